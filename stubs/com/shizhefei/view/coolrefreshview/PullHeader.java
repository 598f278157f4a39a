/*
 * Stand-in for shizhefei CoolRefreshView's PullHeader: makes the view shown while refreshing.
 */
package com.shizhefei.view.coolrefreshview;

import android.view.View;

public interface PullHeader {
    View createHeaderView(CoolRefreshView refreshView);
}
