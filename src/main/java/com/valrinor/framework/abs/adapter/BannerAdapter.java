/*
 * Supplies a view pager with one indicator tab and one full-size image page per element of
 * bannerAdList, leaving image loading and click handling to subclasses. Tabs are inflated from the
 * layout resource tabIndicator; pages are ImageViews stretched with FIT_XY and filled by
 * setViewData.
 */
package com.valrinor.framework.abs.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.valrinor.framework.view.indicator.IndicatorViewPager;

import java.util.List;

/**
 * banner轮播视图adapter
 * 实现自己的方法即可处理业务问题
 */

public abstract class BannerAdapter<T> extends IndicatorViewPager.IndicatorViewPagerAdapter {

    private List<T> bannerAdList;
    /**
     * Layout resource ID inflated for each indicator tab.
     */
    private int tabIndicator;

    public BannerAdapter(List<T> bannerAdList, int tabIndicator) {
        this.bannerAdList = bannerAdList;
        this.tabIndicator = tabIndicator;
    }

    @Override
    public View getViewForTab(int position, View convertView, ViewGroup container) {
        // A recycled tab view is returned unchanged; only a missing one is inflated.
        if (convertView == null) {
            convertView = LayoutInflater.from(container.getContext()).inflate(tabIndicator, container, false);
        }
        return convertView;
    }

    @Override
    public View getViewForPage(final int position, View convertView, ViewGroup container) {
        if (convertView == null) {
            convertView = new ImageView(container.getContext());
            convertView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            ((ImageView) convertView).setScaleType(ImageView.ScaleType.FIT_XY);
        }
        // Runs on every call, reused views included, so a recycled page shows the image for the
        // position asked for; the click listener is likewise replaced each time so it reports the
        // current position.
        setViewData((ImageView) convertView, bannerAdList.get(position));
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemOnClick(v, position);
            }
        });
        return convertView;
    }


    @Override
    public int getCount() {
        // The list is not copied, so the page count follows the caller's list.
        return bannerAdList.size();
    }

    public abstract void itemOnClick(View v, int position);

    public abstract void setViewData(ImageView imageView, T t);

}
