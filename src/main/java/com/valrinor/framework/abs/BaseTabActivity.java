/*
 * A base activity with a toolbar, a centered title view and a tab strip inside a coordinator and
 * app bar layout, and a content frame into which each subclass inflates its own data-bound layout.
 * onCreate sets the fixed frame layout and makes the toolbar the action bar, with a back icon that
 * calls closeActivity. It shows the activity title in the separate TextView, then inflates
 * getLayoutResId into the content frame. It calls initialize last, so the subclass views and
 * binding already exist when initialize runs.
 */
package com.valrinor.framework.abs;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.valrinor.framework.R;
import com.valrinor.framework.abs.contract.BaseContract;
import com.valrinor.framework.abs.presenter.AbsActivity;
import com.valrinor.framework.utils.DensityUtil;

/**
 * function:带有tablayout的activity
 * 包含了 appBarLayout
 */

public abstract class BaseTabActivity<PRESENTER extends BaseContract.BasePresenter> extends AbsActivity<PRESENTER> {
    public FrameLayout flToolbar;
    protected Toolbar actionBar;
    protected TextView titleView;
    protected TabLayout tabLayout;
    protected View topLine;
    public FrameLayout content;

    protected CoordinatorLayout coordinatorLayout;
    protected AppBarLayout appBarLayout;

    @Override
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
        // Top padding equal to the status bar height makes the toolbar contents start below the
        // status bar.
        flToolbar.setPadding(0, DensityUtil.getStatusBarHeight(this), 0, 0);
        content = (FrameLayout) findViewById(R.id.fl_content);
        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinator_layout);
        topLine = findViewById(R.id.top_line);
        setSupportActionBar(actionBar);
        // The action bar's own title is hidden, and the title is shown in titleView instead.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        actionBar.setTitle("");
        actionBar.setNavigationIcon(R.mipmap.ic_base_back);
        actionBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closeActivity();
            }
        });
        titleView.setText(getTitle());
        appBarLayout = (AppBarLayout) findViewById(R.id.appbar_layout);

        // With attachToParent true, the subclass layout is added into the content frame. The
        // binding is kept in rootDataBinding for subclasses to use.
        rootDataBinding = DataBindingUtil.inflate(LayoutInflater.from(this), getLayoutResId(), content, true);
        initialize();
    }

    public abstract int getLayoutResId();

    protected abstract void initialize();
}
