/*
 * Stand-in for shizhefei CoolRefreshView's MaterialHeader: a spinning progress circle as the pull header.
 */
package com.shizhefei.view.coolrefreshview.header;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;

import com.shizhefei.view.coolrefreshview.CoolRefreshView;
import com.shizhefei.view.coolrefreshview.PullHeader;

public class MaterialHeader extends ProgressBar implements PullHeader {
    public MaterialHeader(Context context) {
        super(context);
        setIndeterminate(true);
    }

    @Override
    public View createHeaderView(CoolRefreshView refreshView) {
        return this;
    }
}
