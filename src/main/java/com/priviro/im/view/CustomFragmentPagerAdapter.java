package com.priviro.im.view;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.valrinor.framework.abs.AbsV4Fragment;

import java.util.List;

/** A pager over a fixed list of fragments; the tabs set their own titles. */
public class CustomFragmentPagerAdapter extends FragmentPagerAdapter {
    private final List<AbsV4Fragment> fragments;

    public CustomFragmentPagerAdapter(FragmentManager fm, List<AbsV4Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) { return fragments.get(position); }

    @Override
    public int getCount() { return fragments.size(); }
}
