/*
 * Contract for a tab strip that shows one tab per page, marks one as current and reports tab
 * clicks by position.
 */
package com.valrinor.framework.view.indicator;

import android.view.View;

import java.util.List;

/**
 * 描述：页面指示器：每页一个 tab View，当前页的 tab 处于选中状态
 **/
public interface Indicator {
    void setTabs(List<View> tabs);

    void setCurrentItem(int position);

    void setOnTabClickListener(OnTabClickListener listener);

    interface OnTabClickListener {
        void onTabClick(int position);
    }
}
