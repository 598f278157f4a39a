/*
 * Lays out the tab views from setTabs in one centred LinearLayout row, reports clicks by tab
 * position, and marks the current tab through its selected state. Each setTabs call drops the
 * earlier tabs and gives every new tab a click handler that reads listener at click time, so the
 * listener may be set before or after the tabs.
 */
package com.valrinor.framework.view.indicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import java.util.List;

/**
 * 描述：tab 横向排成一行、不滚动的指示器
 **/
public class FixedIndicatorView extends LinearLayout implements Indicator {
    private OnTabClickListener listener;

    public FixedIndicatorView(Context context) {
        this(context, null);
    }

    public FixedIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    @Override
    public void setTabs(List<View> tabs) {
        // The given tab views must not already have another parent, because addView throws for a
        // view that has one.
        removeAllViews();
        for (int i = 0; i < tabs.size(); i++) {
            // Each tab keeps its own copy of the index for its click handler.
            final int position = i;
            View tab = tabs.get(i);
            // Replaces any click listener the tab view already had.
            tab.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onTabClick(position);
                }
            });
            addView(tab);
        }
    }

    @Override
    public void setCurrentItem(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            // A position outside the tabs, such as -1, leaves every tab unselected.
            getChildAt(i).setSelected(i == position);
        }
    }

    @Override
    public void setOnTabClickListener(OnTabClickListener listener) {
        this.listener = listener;
    }
}
