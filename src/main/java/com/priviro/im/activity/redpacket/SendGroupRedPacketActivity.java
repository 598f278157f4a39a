/*
 * Hosts the group red-packet options as two pager tabs, a lucky-packet page and an
 * exclusive-packet page. Each page is a fragment whose arguments carry the TargetId extra of the
 * launching Intent, and a CustomFragmentPagerAdapter over fragmentList supplies the pages to the
 * ViewPager.
 */
package com.priviro.im.activity.redpacket;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.priviro.im.R;
import com.priviro.im.fragment.redpacket.ExclusiveRedPacketFragment;
import com.priviro.im.fragment.redpacket.SimpleRedPacketFragment;
import com.priviro.im.view.CustomFragmentPagerAdapter;
import com.valrinor.framework.abs.AbsV4Fragment;
import com.valrinor.framework.abs.BaseActivity;
import com.valrinor.framework.abs.contract.BaseContract;

import java.util.ArrayList;

/**
 * 群发红包(拼手气红包和专属红包)
 */
@Route(path = "/chat/send_group_red_packet_activity")
public class SendGroupRedPacketActivity extends BaseActivity {
    private ArrayList<AbsV4Fragment> fragmentList = new ArrayList<>();
    private CustomFragmentPagerAdapter pagerAdapter;
    private TabLayout tabLayout;
    private ViewPager viewPager;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_send_group_redpacket;
    }

    @Override
    protected void initialize() {
        initView();
    }

    private void initView() {

        tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        viewPager = (ViewPager) findViewById(R.id.viewPager);

        Intent intent = getIntent();
        String content = intent.getStringExtra("TargetId");
        // One Bundle is shared as the arguments of both fragments, and it carries only TargetId.
        Bundle bundle = new Bundle();
        bundle.putString("TargetId", content);

        tabLayout.addTab(tabLayout.newTab());
        SimpleRedPacketFragment redPacketFragment1 = new SimpleRedPacketFragment();
        redPacketFragment1.setArguments(bundle);
        fragmentList.add(redPacketFragment1);

        tabLayout.addTab(tabLayout.newTab());
        ExclusiveRedPacketFragment redPacketFragment2 = new ExclusiveRedPacketFragment();
        redPacketFragment2.setArguments(bundle);
        fragmentList.add(redPacketFragment2);

        tabLayout.setupWithViewPager(viewPager, false);
        pagerAdapter = new CustomFragmentPagerAdapter(getSupportFragmentManager(), fragmentList);
        viewPager.setAdapter(pagerAdapter);
        // Titles are set after setAdapter because a TabLayout linked by setupWithViewPager
        // rebuilds its tabs from the adapter once one is attached.
        tabLayout.getTabAt(0).setText(getResources().getString(R.string.red_luck_packet));
        tabLayout.getTabAt(1).setText(getResources().getString(R.string.exclusive_red_packet));
    }

    @Override
    protected BaseContract.BasePresenter initPresenter() {
        return null;
    }

}
