/*
 * The same pull-to-refresh list as the lazy fragment, but it loads at once: initialize always
 * calls refresh after wiring, with no check of visibility. The setup order is views, layout
 * manager, then the helper built around the refresh view and registered with the lifecycle. After
 * that come onInit, the data source, the adapter, the refresh and finally the click listener. This
 * variant has no header hook, no bottom frame and no setHasFixedSize. Item clicks go to
 * itemClicked, and the state listener setters forward to the helper.
 */
package com.valrinor.framework.abs;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;

import com.shizhefei.view.coolrefreshview.CoolRefreshView;
import com.shizhefei.view.coolrefreshview.header.MaterialHeader;
import com.valrinor.framework.R;
import com.valrinor.framework.abs.adapter.AbsRecyclerAdapter;
import com.valrinor.framework.abs.presenter.BasePresenter;
import com.valrinor.framework.mvchelper.mvc.IAsyncDataSource;
import com.valrinor.framework.mvchelper.mvc.MVCHelper;
import com.valrinor.framework.mvchelper.mvc.OnLoadMoreStateChangeListener;
import com.valrinor.framework.mvchelper.mvc.OnRefreshStateChangeListener;
import com.valrinor.framework.mvchelper.mvc.OnStateChangeListener;
import com.valrinor.framework.ui.helper.MVCCoolHelper;

/**
 * function： 可下拉刷新、非懒加载的recyclerview
 */

public abstract class NoLzyRecyclerFragment<DATA, RESULT_DATA> extends AbsV4Fragment implements AbsRecyclerAdapter.OnItemClickListener {
    protected CoolRefreshView funnyRefreshView;
    protected RecyclerView recyclerView;
    public AbsRecyclerAdapter<DATA, RESULT_DATA> adapter;
    protected FrameLayout flTitle;
    protected IAsyncDataSource<RESULT_DATA> dataSource;
    protected MVCHelper<RESULT_DATA> mvcHelper;


    @Override
    public int getLayoutResId() {
        return R.layout.widget_recyclerview;
    }

    @Override
    protected void initialize() {
        recyclerView = (RecyclerView) contentView.findViewById(R.id.recycler_view);
        funnyRefreshView = (CoolRefreshView) contentView.findViewById(R.id.funnyRefreshView);
        flTitle = (FrameLayout) contentView.findViewById(R.id.fl_title);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(linearLayoutManager);
        // The header is built with the activity as its Context.
        funnyRefreshView.setPullHeader(new MaterialHeader(getActivity()), true);
        mvcHelper = getMvcHelper(funnyRefreshView);
        getLifecycle().addObserver(mvcHelper);
        // onInit runs before getDataSource and getAdapter, so the factories can use what it sets
        // up.
        onInit();
        //初始化数据源
        dataSource = getDataSource();
        mvcHelper.setDataSource(dataSource);
        //初始化Adapter
        adapter = getAdapter();
        mvcHelper.setAdapter2(adapter, adapter);
        //如果不是懒加载的Fragment，则可以在这里做刷新和加载，防止下面监听注册时已经回调
        mvcHelper.refresh();
        adapter.addOnItemClickListener(this);
    }

    /**
     * Hook for supplying another helper; the default wraps the refresh view in MVCCoolHelper.
     */
    protected MVCHelper<RESULT_DATA> getMvcHelper(CoolRefreshView coolRefreshView) {
        return new MVCCoolHelper<RESULT_DATA>(coolRefreshView);
    }

    @Override
    public void onItemClick(AbsRecyclerAdapter.BaseViewHolder viewHolder, int position) {
        itemClicked(viewHolder, position);
    }

    /**
     * Empty by default; it receives the holder and position exactly as the adapter reported them.
     */
    protected void itemClicked(AbsRecyclerAdapter.BaseViewHolder viewHolder, int position) {

    }

    protected abstract void onInit();

    protected abstract IAsyncDataSource<RESULT_DATA> getDataSource();

    protected abstract AbsRecyclerAdapter<DATA, RESULT_DATA> getAdapter();

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    /**
     * Starts a new load. mvcHelper is assigned in initialize, so this must be called only after
     * that.
     */
    public void refresh() {
        mvcHelper.refresh();
    }

    /**
     * 通用刷新状态回调
     */
    public void setOnStateChangeListener(OnStateChangeListener<RESULT_DATA> onStateChangeListener) {
        mvcHelper.setOnStateChangeListener(onStateChangeListener);
    }

    /**
     * 下拉刷新状态回调
     */
    public void setOnStateChangeListener(OnRefreshStateChangeListener<RESULT_DATA> onRefreshStateChangeListener) {
        mvcHelper.setOnStateChangeListener(onRefreshStateChangeListener);
    }

    /**
     * 上拉加载更多状态回调
     */
    public void setOnStateChangeListener(OnLoadMoreStateChangeListener<RESULT_DATA> onLoadMoreStateChangeListener) {
        mvcHelper.setOnStateChangeListener(onLoadMoreStateChangeListener);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
