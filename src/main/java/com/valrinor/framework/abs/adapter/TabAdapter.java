/*
 * Feeds a ViewPager with prebuilt fragments, one page per entry in fragments, and titles each page
 * from the Tag at the same index. The page count comes from fragments alone. tabNames therefore
 * needs at least as many entries, or getPageTitle throws for the extra positions.
 */
package com.valrinor.framework.abs.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.valrinor.framework.abs.AbsV4Fragment;
import com.valrinor.framework.abs.entity.Tag;

import java.util.List;

/**
 * 描述：一个 Tag 对应一页 Fragment，页标题取 Tag 的名称
 **/
public class TabAdapter extends FragmentPagerAdapter {
    private final List<? extends AbsV4Fragment> fragments;
    private final List<? extends Tag> tabNames;

    public TabAdapter(FragmentManager fm, List<? extends AbsV4Fragment> fragments, List<? extends Tag> tabNames) {
        super(fm);
        this.fragments = fragments;
        this.tabNames = tabNames;
    }

    @Override
    public Fragment getItem(int position) {
        // Hands back the same instance every time; FragmentPagerAdapter asks for it only when the
        // page's fragment is not already in the manager.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabNames.get(position).getName();
    }
}
