/*
 * An activity showing a plain vertical RecyclerView with no refresh or paging helper. The
 * subclass's adapter is attached directly, and any data loading is left to the subclass.
 * initialize runs onInit, then getAdapter, attaches the adapter to the list, calls addHeadViews
 * and finally registers this activity for item clicks, which reach the itemClicked hook.
 */
package com.valrinor.framework.abs;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;

import com.valrinor.framework.R;
import com.valrinor.framework.abs.adapter.AbsRecyclerAdapter;
import com.valrinor.framework.abs.presenter.BasePresenter;

public abstract class NoRefreshRecyclerActivity<DATA, RESULT_DATA> extends BaseActivity implements AbsRecyclerAdapter.OnItemClickListener {

    protected RecyclerView recyclerView;
    public AbsRecyclerAdapter<DATA, RESULT_DATA> adapter;
    protected FrameLayout flTitle;


    @Override
    public int getLayoutResId() {
        return R.layout.layout_no_refresh_widget_recyclerview;
    }

    @Override
    protected void initialize() {
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        flTitle = (FrameLayout) findViewById(R.id.fl_title);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(linearLayoutManager);
        onInit();
        //初始化Adapter
        adapter = getAdapter();
        recyclerView.setAdapter(adapter);
        // The header hook runs after the adapter is already attached to the RecyclerView, not
        // before as in the refreshable fragment.
        addHeadViews(adapter);
        adapter.addOnItemClickListener(this);
    }
    /**
     * Empty by default; subclasses add header views to the adapter here.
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

    protected abstract AbsRecyclerAdapter<DATA, RESULT_DATA> getAdapter();

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

}
