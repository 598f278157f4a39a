/*
 * A pull-to-refresh vertical list fragment that loads its first page lazily: data is requested
 * only once the fragment has been initialized and is visible to the user. initialize finds the
 * views, builds the MVC helper around the refresh view, then asks the subclass for onInit, the
 * data source and the adapter, in that order, and hands them to the helper. The first refresh can
 * start from either initialize or setUserVisibleHint, whichever finds both conditions true, and
 * the loaded flag keeps it to one. Adapter item clicks are routed to the itemClicked hook, and the
 * listener setters forward to the helper.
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
import com.valrinor.framework.mvchelper.mvc.OnRefreshEndListener;
import com.valrinor.framework.mvchelper.mvc.OnRefreshStateChangeListener;
import com.valrinor.framework.mvchelper.mvc.OnStateChangeListener;
import com.valrinor.framework.ui.helper.MVCCoolHelper;

/**
 * function：有下拉刷新功能的Recycler Fragment
 */

public abstract class BaseRecyclerFragment<DATA, RESULT_DATA> extends AbsV4Fragment implements AbsRecyclerAdapter.OnItemClickListener {
    protected CoolRefreshView funnyRefreshView;
    protected RecyclerView recyclerView;
    public AbsRecyclerAdapter<DATA, RESULT_DATA> adapter;
    protected FrameLayout flTitle;
    protected FrameLayout flbottom;
    protected IAsyncDataSource<RESULT_DATA> dataSource;
    protected MVCHelper<RESULT_DATA> mvcHelper;
    /**
     * Last value passed to setUserVisibleHint; initialize reads it to decide whether to refresh at
     * once.
     */
    protected boolean isVisibleToUser = false;
    /**
     * Set when the first refresh is started by either path; nothing here resets it, so later
     * visibility changes do not reload.
     */
    protected boolean loaded = false;


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        // A non-null adapter means initialize has run, and mvcHelper is assigned before adapter
        // there. A visible hint that arrives earlier is only recorded, and initialize then does
        // the refresh.
        if (isVisibleToUser && adapter != null && !loaded) {
            mvcHelper.refresh();
            loaded = true;
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.widget_recyclerview;
    }

    @Override
    protected void initialize() {
        recyclerView = (RecyclerView) contentView.findViewById(R.id.recycler_view);
        funnyRefreshView = (CoolRefreshView) contentView.findViewById(R.id.funnyRefreshView);
        flTitle = (FrameLayout) contentView.findViewById(R.id.fl_title);
        flbottom = (FrameLayout) contentView.findViewById(R.id.fl_bottom);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(linearLayoutManager);
        // Tells RecyclerView that its own size does not depend on the adapter contents.
        recyclerView.setHasFixedSize(true);
        funnyRefreshView.setPullHeader(new MaterialHeader(getContext()), true);
        mvcHelper = getMvcHelper(funnyRefreshView);
        // Registering the helper as a lifecycle observer lets it receive this fragment's lifecycle
        // events.
        getLifecycle().addObserver(mvcHelper);
        // onInit runs before getDataSource and getAdapter, so fields it sets can be used by those
        // factories.
        onInit();
        //初始化数据源
        dataSource = getDataSource();
        mvcHelper.setDataSource(dataSource);
        //初始化Adapter
        adapter = getAdapter();
        // Header views are added before the adapter is handed to the helper.
        addHeadViews(adapter);
        mvcHelper.setAdapter2(adapter, adapter);
        //如果不是懒加载的Fragment，则可以在这里做刷新和加载，防止下面监听注册时已经回调
        if (isVisibleToUser) {
            mvcHelper.refresh();
            loaded = true;
        }
        adapter.addOnItemClickListener(this);
    }

    /**
     * Hook for supplying another helper; the default wraps the refresh view in MVCCoolHelper. It
     * is called once, before anything else uses mvcHelper.
     */
    protected MVCHelper<RESULT_DATA> getMvcHelper(CoolRefreshView coolRefreshView) {
        return new MVCCoolHelper<RESULT_DATA>(coolRefreshView);
    }

    /**
     * Empty by default; it is called after getAdapter and before the adapter is set on the helper.
     */
    protected void addHeadViews(AbsRecyclerAdapter<DATA, RESULT_DATA> adapter) {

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
     * Starts a new load whether or not loaded is set. mvcHelper is assigned in initialize, so this
     * must be called only after that.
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
     * 刷新结束回调
     */
    public void setOnStateChangeListener(OnRefreshEndListener<RESULT_DATA> onRefreshEndListener) {
        mvcHelper.setOnStateChangeListener(onRefreshEndListener);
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
