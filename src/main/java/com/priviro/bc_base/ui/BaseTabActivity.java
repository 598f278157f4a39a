/*
 * Builds a toolbar-topped screen whose pages are fragments in a ViewPager tied to a TabLayout, and
 * leaves the subclass to supply the tabs, pages and tab views. onCreate wires the views of
 * activity_tab_base, then calls initialize() before reading getTabNames() and getFragmentList(),
 * so a subclass can prepare its data there. With isCustomTab false the TabLayout is linked to the
 * pager directly. With it true the tabs come from getTabItemView and are kept in step with the
 * pager by two listeners, one in each direction.
 */
package com.priviro.bc_base.ui;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.valrinor.framework.R;
import com.valrinor.framework.abs.AbsV4Fragment;
import com.valrinor.framework.abs.adapter.TabAdapter;
import com.valrinor.framework.abs.contract.BaseContract;
import com.valrinor.framework.abs.entity.Tag;
import com.valrinor.framework.abs.presenter.AbsActivity;

import java.util.List;

/**
 * @ClassName: BaseTabActivity
 * @Description: 多标签fragment activity
 */
public abstract class BaseTabActivity<PRESENTER extends BaseContract.BasePresenter> extends AbsActivity<PRESENTER> {
	protected Toolbar actionBar;
	protected TextView titleView;
	protected AppBarLayout appBarLayout;
	protected List<? extends AbsV4Fragment> fragmentList;
	protected List<? extends Tag> tabNames;
	protected CoordinatorLayout coordinatorLayout;
	protected View topLine;
	protected TabLayout tabLayout;
	public FrameLayout flToolbar;
	protected ViewPager viewPager;
	/**
	 * Read only once, in onCreate after initialize(), so a subclass must set it in a field
	 * initializer, its constructor or initialize() for it to take effect.
	 */
	protected boolean isCustomTab = false;

	public Bundle getSavedInstanceState() {
		return savedInstanceState;
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tab_base);
		actionBar = (Toolbar) findViewById(R.id.toolbar);
		titleView = (TextView) findViewById(R.id.title);
		tabLayout = (TabLayout) findViewById(R.id.tabs);
		flToolbar = (FrameLayout) findViewById(R.id.fl_toolbar);
		viewPager = (ViewPager) findViewById(R.id.view_pager);
		coordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinator_layout);
		topLine = findViewById(R.id.top_line);

		setSupportActionBar(actionBar);
		// The toolbar's own title is turned off and blanked, and the activity title is shown in
		// titleView instead.
		getSupportActionBar().setDisplayShowTitleEnabled(false);
		actionBar.setTitle("");
		actionBar.setNavigationIcon(R.mipmap.toolbar_back);
		actionBar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				closeActivity();
			}
		});
		titleView.setText(getTitle());
		appBarLayout = (AppBarLayout) findViewById(R.id.appbar_layout);
		//初始化操作
		initialize();
		tabNames = getTabNames();
		fragmentList = getFragmentList();
		//初始化tab数据
		TabAdapter adapter = new TabAdapter(fragmentManager, fragmentList, tabNames);
		viewPager.setAdapter(adapter);
		if (!isCustomTab) {
			tabLayout.setupWithViewPager(viewPager);
			tabLayout.setTabsFromPagerAdapter(adapter);
		} else {
			addCustomTab();
			tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
				@Override
				public void onTabSelected(TabLayout.Tab tab) {
					// Selecting a tab moves the pager to the same index, the reverse of the page
					// listener below.
					viewPager.setCurrentItem(tab.getPosition());
				}

				@Override
				public void onTabUnselected(TabLayout.Tab tab) {

				}

				@Override
				public void onTabReselected(TabLayout.Tab tab) {

				}
			});
			viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
				@Override
				public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
				}

				@Override
				public void onPageSelected(int position) {
					// setScrollPosition only moves the indicator and does not select the tab.
					// The tab is therefore selected as well, so its selected state follows the page.
					tabLayout.setScrollPosition(position, 0f, true);
					TabLayout.Tab tab = tabLayout.getTabAt(position);
					if (tab != null) {
						tab.select();
					}
				}

				@Override
				public void onPageScrollStateChanged(int state) {
				}
			});
		}
	}

	protected void addCustomTab() {
		for (Tag tag : getTabNames()) {
			// getTabNames() is called again here instead of reusing tabNames, so it must return
			// the same tags in the same order as in onCreate for tab positions to match pages.
			// Each tab's TabLayout tag is the tag's id.
			tabLayout.addTab(tabLayout.newTab().setCustomView(getTabItemView(tag)).setTag(tag.getId()));
		}
	}

	protected abstract void initialize();

	protected abstract View getTabItemView(Tag tag);

	protected abstract List<? extends AbsV4Fragment> getFragmentList();

	protected abstract List<? extends Tag> getTabNames();

}
