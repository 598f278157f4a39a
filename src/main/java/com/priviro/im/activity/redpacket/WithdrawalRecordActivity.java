/*
 * Shows the user's withdrawal records in a pull-to-refresh list. On start it builds the list, the
 * divider, the swipe layout and the adapter, then asks the presenter for records; each pull sends
 * the same request again. The presenter answers through the contract's success or failure
 * callback: success hands the returned list to the adapter and redraws it, and both callbacks stop
 * the refresh spinner. The views are set up before the first request because both callbacks use
 * the adapter and the swipe layout.
 */
package com.priviro.im.activity.redpacket;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.priviro.bc_base.contract.WithdrawRecordContract;
import com.priviro.bc_base.entity.wallet.WithdrawRecordBean;
import com.priviro.bc_base.presenter.WithdrawRecordPresenter;
import com.priviro.im.R;
import com.priviro.im.activity.redpacket.adapter.WithdrawalRecordAdapter;
import com.valrinor.framework.abs.BaseActivity;
import com.valrinor.framework.view.recyclerview.BasicRecyclerAdapter;
import com.valrinor.framework.view.recyclerview.CustomDividerItemDecoration;
import com.valrinor.framework.view.recyclerview.CustomRecyclerView;
import com.valrinor.framework.view.recyclerview.WrapContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.Nullable;

/**
 * 提现
 */
@Route(path = "/chat/withdrawal_record_activity")
public class WithdrawalRecordActivity extends BaseActivity<WithdrawRecordPresenter<WithdrawRecordContract.View>> implements WithdrawRecordContract.View, SwipeRefreshLayout.OnRefreshListener {
    public CustomRecyclerView listView;
    public BasicRecyclerAdapter<WithdrawRecordBean> basicAdapter;
    public SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Starts empty so the adapter has a list to bind before any data arrives; the success callback
     * replaces this reference with the list the presenter returns.
     */
    List<WithdrawRecordBean> withdrawRecordBeanList = new ArrayList<>();


    @Override
    public int getLayoutResId() {
        return R.layout.activity_withdrawal_record;
    }

    @Override
    protected void initialize() {
        // Views come first: the presenter callbacks use basicAdapter and swipeRefreshLayout, which
        // initView creates.
        initView();
        initData();
    }

    private void initData() {
        // Initial load, with the same arguments as onRefresh, so a pull sends exactly this request
        // again.
        getPresenter().getWithdrawRecord(1, 1000);
    }

    private void initListView() {
        listView = (CustomRecyclerView) findViewById(R.id.rv_list);
        listView.setLayoutManager(new WrapContentLinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false));
        // Nested scrolling is turned off, so the list does not pass its scroll gestures on to a
        // nested-scrolling parent.
        listView.setNestedScrollingEnabled(false);
        CustomDividerItemDecoration itemDecoration = new CustomDividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(getResources().getDrawable(R.drawable.recycler_line));
        listView.addItemDecoration(itemDecoration);
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.srl_refresh);// 下拉刷新控件
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorPrimaryDark), getResources().getColor(R.color.colorPrimary), getResources().getColor(R.color.colorAccent));
        // This activity is the listener, so a pull-down calls onRefresh.
        swipeRefreshLayout.setOnRefreshListener(this);
        // The adapter starts on the empty list; rows appear only after a successful callback.
        basicAdapter = new WithdrawalRecordAdapter(WithdrawalRecordActivity.this, withdrawRecordBeanList);
        listView.setAdapter(basicAdapter);
    }

    private void initView() {
        this.initListView();

    }

    @Override
    public void onRefresh() {
        // Called by SwipeRefreshLayout on a pull; the spinner keeps running until a presenter
        // callback hides it.
        getPresenter().getWithdrawRecord(1, 1000);

    }

    @Override
    public void getWithdrawRecordSuccess(@Nullable List<? extends WithdrawRecordBean> beanList) {
        // A null list is ignored, and the rows already shown stay as they are.
        if (beanList != null) {
            withdrawRecordBeanList = (List<WithdrawRecordBean>) beanList;
            // setDataCoverList replaces the adapter's rows with the new list, and
            // notifyDataSetChanged then redraws every row.
            basicAdapter.setDataCoverList(withdrawRecordBeanList);
            basicAdapter.notifyDataSetChanged();
            hideSwipeRefreshLayout();
        }
    }

    @Override
    public void getWithdrawRecordFailure(@Nullable Exception e) {
        // A failure only stops the spinner; the rows already shown are kept.
        hideSwipeRefreshLayout();
    }

    public void hideSwipeRefreshLayout() {
        // The check means a callback that arrives when no pull is in progress leaves the layout
        // untouched.
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected WithdrawRecordPresenter<WithdrawRecordContract.View> initPresenter() {
        // The presenter gets this activity as its view, so results come back through the two
        // callbacks above.
        return new WithdrawRecordPresenter<WithdrawRecordContract.View>(this);
    }
}
