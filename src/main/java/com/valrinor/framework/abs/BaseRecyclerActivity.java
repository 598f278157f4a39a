/*
 * Shows a RecyclerView list in a pull-to-refresh view, with optional title and bottom frames
 * around it, inside BaseActivity's content frame. initialize sets the layout manager from an
 * overridable factory and builds the load helper as a lifecycle observer. It creates the adapter
 * and then runs onInit. After that it takes the data source, lets subclasses add header views,
 * hands the adapter to the helper and starts the first load. Last, it registers this activity for
 * item clicks and long clicks, which are forwarded to the itemClicked and itemLongClicked hooks.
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
import com.valrinor.framework.abs.contract.BaseContract;
import com.valrinor.framework.mvchelper.mvc.IAsyncDataSource;
import com.valrinor.framework.mvchelper.mvc.OnLoadMoreStateChangeListener;
import com.valrinor.framework.mvchelper.mvc.OnRefreshEndListener;
import com.valrinor.framework.mvchelper.mvc.OnRefreshStateChangeListener;
import com.valrinor.framework.mvchelper.mvc.OnStateChangeListener;
import com.valrinor.framework.ui.helper.MVCCoolHelper;

/**
 * 描述：RecyclerView基类
 **/
public abstract class BaseRecyclerActivity<DATA, RESULT_DATA, PRESENTER extends BaseContract.BasePresenter> extends BaseActivity<PRESENTER> implements AbsRecyclerAdapter.OnItemClickListener, AbsRecyclerAdapter.OnItemLongClickListener {

    protected RecyclerView recyclerView;
    protected IAsyncDataSource<RESULT_DATA> dataSource;
    protected CoolRefreshView coolRefreshView;
    public AbsRecyclerAdapter<DATA, RESULT_DATA> adapter;
    protected MVCCoolHelper<RESULT_DATA> mvcHelper;
    /**
     * Frames from widget_recyclerview that subclasses can fill with extra title or bottom content.
     */
    protected FrameLayout flTitle;
    protected FrameLayout flBottom;

    @Override
    public int getLayoutResId() {
        return R.layout.widget_recyclerview;
    }

    @Override
    protected void initialize() {
        coolRefreshView = (CoolRefreshView) findViewById(R.id.funnyRefreshView);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        flTitle = (FrameLayout) findViewById(R.id.fl_title);
        flBottom = (FrameLayout) findViewById(R.id.fl_bottom);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Uses getLayoutManager, so subclasses can replace the default vertical linear layout.
        recyclerView.setLayoutManager(getLayoutManager());
        coolRefreshView.setPullHeader(new MaterialHeader(this), true);
        mvcHelper = getMvcHelper(coolRefreshView);
        // Lets the helper receive this activity's lifecycle events.
        getLifecycle().addObserver(mvcHelper);
        // The adapter is created before onInit here, so onInit can already configure it; the data
        // source is requested only after onInit.
        adapter = getAdapter();
        onInit();
        mvcHelper.setDataSource(dataSource = getDataSource());
        // Headers are added before the adapter reaches the helper and before the first load.
        addHeadViews(adapter);
        // The same adapter object fills both parameters.
        mvcHelper.setAdapter2(adapter, adapter);
        mvcHelper.refresh();
        adapter.addOnItemClickListener(this);
        adapter.addOnItemLongClickListener(this);
    }

    /**
     * Empty hook; override it to add header views to the adapter before the first load.
     */
    protected void addHeadViews(AbsRecyclerAdapter<DATA, RESULT_DATA> adapter) {

    }

    protected abstract void onInit();

    protected abstract IAsyncDataSource<RESULT_DATA> getDataSource();

    protected abstract AbsRecyclerAdapter<DATA, RESULT_DATA> getAdapter();

    /**
     * Override to supply another helper built on the same refresh view.
     */
    protected MVCCoolHelper<RESULT_DATA> getMvcHelper(CoolRefreshView coolRefreshView) {
        return new MVCCoolHelper<>(coolRefreshView);
    }

    /**
     * Default layout manager: a vertical LinearLayoutManager.
     */
    protected RecyclerView.LayoutManager getLayoutManager() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        return layoutManager;
    }

    protected void itemClicked(AbsRecyclerAdapter.BaseViewHolder viewHolder, int position) {
    }

    @Override
    public void onItemClick(AbsRecyclerAdapter.BaseViewHolder viewHolder, int position) {
        itemClicked(viewHolder, position);
    }

    protected void itemLongClicked(AbsRecyclerAdapter.BaseViewHolder viewHolder, int position) {
    }

    @Override
    public void onItemLongClick(AbsRecyclerAdapter.BaseViewHolder viewHolder, int position) {
        itemLongClicked(viewHolder, position);
    }


    /**
     * Starts a new load through the helper, using the same data source as the first load.
     */
    public void refresh() {
        mvcHelper.refresh();
    }

    public void setOnStateChangeListener(OnStateChangeListener<RESULT_DATA> l) {
        mvcHelper.setOnStateChangeListener(l);
    }

    public void setOnStateChangeListener(OnRefreshStateChangeListener<RESULT_DATA> l) {
        mvcHelper.setOnStateChangeListener(l);
    }

    public void setOnStateChangeListener(OnRefreshEndListener<RESULT_DATA> l) {
        mvcHelper.setOnStateChangeListener(l);
    }

    public void setOnStateChangeListener(OnLoadMoreStateChangeListener<RESULT_DATA> l) {
        mvcHelper.setOnStateChangeListener(l);
    }

    @Override
    protected PRESENTER initPresenter() {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


}
