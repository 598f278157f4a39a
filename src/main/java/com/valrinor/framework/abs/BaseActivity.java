/*
 * Builds the common screen frame that every subclass shares. onCreate inflates a fixed base layout
 * holding an app bar, a toolbar with a back icon, a separate title view and a content frame. It
 * then inflates the subclass layout from getLayoutResId into that frame through data binding and
 * calls initialize last. By then all the frame views and the binding are ready for the subclass to
 * use.
 */
package com.valrinor.framework.abs;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.valrinor.framework.R;
import com.valrinor.framework.abs.contract.BaseContract;
import com.valrinor.framework.abs.presenter.AbsActivity;
import com.valrinor.framework.utils.StatusBarUtil;

/**
 * 描述：activity基类
 **/
public abstract class BaseActivity<PRESENTER extends BaseContract.BasePresenter> extends AbsActivity<PRESENTER> {

    /**
     * Taken from the runtime class, so each subclass gets its own simple name here rather than
     * this base class's name.
     */
    public final String TAG = this.getClass().getSimpleName();
    protected Toolbar actionBar;
    protected TextView titleView;
    public FrameLayout flToolbar;
    public FrameLayout flContent;
    protected View topLine;
    protected CoordinatorLayout rootLayout;
    protected AppBarLayout appBarLayout;

    @Override
    public Bundle getSavedInstanceState() {
        return savedInstanceState;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base);
        appBarLayout = (AppBarLayout) findViewById(R.id.appbar_layout);
        actionBar = (Toolbar) findViewById(R.id.toolbar);
        titleView = (TextView) findViewById(R.id.title);
        flToolbar = (FrameLayout) findViewById(R.id.fl_toolbar);
        flContent = (FrameLayout) findViewById(R.id.fl_content);
        topLine = findViewById(R.id.top_line);
        rootLayout = (CoordinatorLayout) findViewById(R.id.root_layout);
        setSupportActionBar(actionBar);
        // The toolbar's built-in title is hidden and cleared so that only titleView shows the
        // screen title.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        actionBar.setTitle("");
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);
        actionBar.setNavigationIcon(R.mipmap.ic_base_back);
        actionBar.setNavigationOnClickListener(view -> closeActivity());
        // getTitle() supplies the activity's current title as the first text of the custom title
        // view.
        titleView.setText(getTitle());
        // Attached into flContent, and rootDataBinding is set before initialize() so subclasses
        // can read the binding there.
        rootDataBinding = DataBindingUtil.inflate(LayoutInflater.from(this), getLayoutResId(), flContent, true);
        initialize();
    }

    @Override
    public void setTitle(CharSequence title) {
        // Text goes to the custom title view, not the toolbar, so this only works once onCreate
        // has looked up titleView.
        titleView.setText(title);
    }

    protected abstract void initialize();

    public abstract int getLayoutResId();
}
