/*
 * A fragment with a plain vertical RecyclerView, reached through the data binding of its layout
 * instead of findViewById. initialize casts rootDataBinding to the generated binding class, sets
 * the layout manager, runs onInit, attaches the adapter from getAdapter and registers item clicks,
 * which reach itemClicked. There is no refresh or paging; the subclass loads the data.
 */
package com.valrinor.framework.abs;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;

import com.valrinor.framework.R;
import com.valrinor.framework.abs.adapter.AbsRecyclerAdapter;
import com.valrinor.framework.abs.presenter.BasePresenter;
import com.valrinor.framework.databinding.LayoutNoRefreshWidgetRecyclerviewBinding;

/**
 * function： 无下拉刷新 无上拉加载的recyclerview
 */
public abstract class NoRefreshRecyclerFragment<DATA, RESULT_DATA> extends AbsV4Fragment implements AbsRecyclerAdapter.OnItemClickListener {


    public AbsRecyclerAdapter<DATA, RESULT_DATA> adapter;
    protected LayoutNoRefreshWidgetRecyclerviewBinding binding;


    @Override
    protected void initialize() {
        // The cast holds only while getLayoutResId returns the matching layout; a subclass
        // returning another layout would get a ClassCastException here.
        binding = (LayoutNoRefreshWidgetRecyclerviewBinding) rootDataBinding;
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        // onInit runs before getAdapter, so the adapter factory can use what it sets up.
        onInit();
        //初始化Adapter
        adapter = getAdapter();
        binding.recyclerView.setAdapter(adapter);
        adapter.addOnItemClickListener(this);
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

    @Override
    public int getLayoutResId() {
        return R.layout.layout_no_refresh_widget_recyclerview;
    }

    protected abstract void onInit();

    protected abstract AbsRecyclerAdapter<DATA, RESULT_DATA> getAdapter();

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }
}
