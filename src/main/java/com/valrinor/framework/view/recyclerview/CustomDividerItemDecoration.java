/*
 * A DividerItemDecoration that adds nothing of its own; the orientation argument chooses
 * horizontal or vertical dividers.
 */
package com.valrinor.framework.view.recyclerview;

import android.content.Context;
import android.support.v7.widget.DividerItemDecoration;

/**
 * 描述：列表分割线，setDrawable 设置样式
 **/
public class CustomDividerItemDecoration extends DividerItemDecoration {

    public CustomDividerItemDecoration(Context context, int orientation) {
        super(context, orientation);
    }
}
