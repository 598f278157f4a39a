/*
 * Links an Indicator to a ViewPager in both directions: a tab click sets the pager's current item,
 * and a page change marks the matching tab. Pages and tabs both come from one
 * IndicatorViewPagerAdapter; its inner PagerAdapter feeds the pager, while rebuildTabs asks it for
 * one tab per page. setAdapter points the adapter back at this object, so notifyDataSetChanged can
 * refresh the pages and rebuild the tabs together. The indicator must also be a ViewGroup, since
 * it is cast to one to serve as the tab container.
 */
package com.valrinor.framework.view.indicator;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：把指示器和 ViewPager 连起来：页面与 tab 都由 IndicatorViewPagerAdapter 提供，翻页与点 tab 互相同步
 **/
public class IndicatorViewPager {
    private final Indicator indicator;
    private final ViewPager viewPager;
    private IndicatorViewPagerAdapter adapter;

    public IndicatorViewPager(Indicator indicator, ViewPager viewPager) {
        this.indicator = indicator;
        this.viewPager = viewPager;
        // A tab click only moves the pager; the tab is marked when onPageSelected below fires.
        // Clicking the tab already current changes no page and fires nothing.
        indicator.setOnTabClickListener(viewPager::setCurrentItem);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                indicator.setCurrentItem(position);
            }
        });
    }

    public void setAdapter(IndicatorViewPagerAdapter adapter) {
        this.adapter = adapter;
        // Points the adapter back at this object so its notifyDataSetChanged can rebuild these
        // tabs; handing the same adapter to a second IndicatorViewPager points it there instead.
        adapter.viewPager = this;
        // The pager adapter is set before the rebuild, so getCurrentItem already reflects the new
        // adapter.
        viewPager.setAdapter(adapter.pagerAdapter);
        rebuildTabs();
    }

    public IndicatorViewPagerAdapter getAdapter() {
        return adapter;
    }

    private void rebuildTabs() {
        List<View> tabs = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            // convertView is always null, so each rebuild creates new tab views. A
            // ClassCastException is thrown here if the indicator is not a ViewGroup.
            tabs.add(adapter.getViewForTab(i, null, (ViewGroup) indicator));
        }
        indicator.setTabs(tabs);
        // setTabs resets the children, so selection is restored to match the page now showing.
        indicator.setCurrentItem(viewPager.getCurrentItem());
    }

    public abstract static class IndicatorViewPagerAdapter {
        /**
         * Null until setAdapter, so notifyDataSetChanged before then refreshes only the pages.
         */
        private IndicatorViewPager viewPager;
        private final PagerAdapter pagerAdapter = new PagerAdapter() {
            @Override
            public int getCount() {
                return IndicatorViewPagerAdapter.this.getCount();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // The page view itself serves as the key returned by instantiateItem.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // convertView is always null, so a new page view is built each time the pager asks
                // for one.
                View page = getViewForPage(position, null, container);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public int getItemPosition(Object object) {
                // POSITION_NONE makes the ViewPager drop and rebuild every page on
                // notifyDataSetChanged, so changed data always reaches the pages.
                return POSITION_NONE;
            }
        };

        public abstract int getCount();

        public abstract View getViewForTab(int position, View convertView, ViewGroup container);

        public abstract View getViewForPage(int position, View convertView, ViewGroup container);

        /**
         * 数据变化后重建页面与 tab
         */
        public void notifyDataSetChanged() {
            pagerAdapter.notifyDataSetChanged();
            if (viewPager != null) {
                viewPager.rebuildTabs();
            }
        }
    }
}
