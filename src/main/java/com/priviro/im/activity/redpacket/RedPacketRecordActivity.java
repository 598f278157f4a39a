/*
 * Lists the user's red-packet records in a RecyclerView with swipe-to-refresh. initView creates
 * the adapter over an initially empty list, then initData requests the log from the presenter.
 * Each pull-to-refresh repeats that same request. A successful result replaces the adapter's data,
 * and both success and failure stop the refresh spinner.
 */
package com.priviro.im.activity.redpacket;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.priviro.bc_base.contract.RedPacketRecordContract;
import com.priviro.bc_base.entity.wallet.RedPacketRecordEntity;
import com.priviro.bc_base.presenter.RedPacketRecrodPresenter;
import com.priviro.im.R;
import com.priviro.im.activity.redpacket.adapter.RedPacketRecordAdapter;
import com.valrinor.framework.abs.BaseActivity;
import com.valrinor.framework.view.recyclerview.BasicRecyclerAdapter;
import com.valrinor.framework.view.recyclerview.CustomRecyclerView;
import com.valrinor.framework.view.recyclerview.WrapContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.Nullable;

@Route(path = "/chat/redpacket_record_activity")
public class RedPacketRecordActivity extends BaseActivity<RedPacketRecrodPresenter<RedPacketRecordContract.View>>
        implements RedPacketRecordContract.View, SwipeRefreshLayout.OnRefreshListener {
    public BasicRecyclerAdapter<RedPacketRecordEntity> basicAdapter;
    public CustomRecyclerView listView;
    public SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Starts empty so the adapter can be created before any data arrives, and is replaced by the
     * presenter's list on each success.
     */
    List<RedPacketRecordEntity> recordEntityArrayList = new ArrayList<>();

    @Override
    protected RedPacketRecrodPresenter<RedPacketRecordContract.View> initPresenter() {
        return new RedPacketRecrodPresenter<>(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_redpacket_record;
    }

    @Override
    protected void initialize() {
        // The adapter must exist before the request starts, since the success callback calls into
        // basicAdapter.
        initView();
        initData();
    }

    private void initData() {
        // Refresh sends these same arguments, so a refresh reloads the full first request rather
        // than a further page.
        getPresenter().myRedPacketLog(1, 1, 1000);
    }

    private void initListView() {
        listView = findViewById(R.id.rv_list);
        listView.setLayoutManager(new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Nested scrolling is turned off so the list's scroll gestures stay with the swipe-refresh
        // container.
        listView.setNestedScrollingEnabled(false);
        swipeRefreshLayout = findViewById(R.id.srl_refresh);
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorPrimaryDark),
                getResources().getColor(R.color.colorPrimary), getResources().getColor(R.color.colorAccent));
        swipeRefreshLayout.setOnRefreshListener(this);
        basicAdapter = new RedPacketRecordAdapter(this, recordEntityArrayList);
        listView.setAdapter(basicAdapter);
    }

    private void initView() {
        initListView();
    }

    @Override
    public void myRedPacketLogSuccess(List<? extends RedPacketRecordEntity> redPacketRecordEntityList) {
        // A null result changes nothing and leaves the refresh spinner running.
        if (redPacketRecordEntityList != null) {
            // The field is pointed at the presenter's list instead of copying it; the unchecked
            // cast is only read through.
            recordEntityArrayList = (List<RedPacketRecordEntity>) redPacketRecordEntityList;
            basicAdapter.setDataCoverList(recordEntityArrayList);
            basicAdapter.notifyDataSetChanged();
            hideSwipeRefreshLayout();
        }
    }


    @Override
    public void myRedPacketLogFailed(@Nullable Exception exception) {
        hideSwipeRefreshLayout();
    }

    @Override
    public void onRefresh() {
        getPresenter().myRedPacketLog(1, 1, 1000);
    }

    /**
     * Called by both result callbacks; it only resets the spinner when a pull is actually in
     * progress.
     */
    public void hideSwipeRefreshLayout() {
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

}
