/*
 * Lists incoming friend applications and lets the user agree or refuse each one. initialize builds
 * the recycler, pull-to-refresh and adapter, then requests the list; every load result replaces
 * the adapter's data. Agree or refuse stores the tapped entry in dataBean and the action in
 * currentType before calling handleFriendApply, and handleFriendApplySuccess reads those fields
 * back. That callback toasts, notifies "update_friend_list" observers on agree, sends a
 * TipsMessage to the applicant and reloads the list. Because request and response share these
 * fields, a second tap before the first answer overwrites what the callback will read.
 */
package com.priviro.im.activity.redpacket;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.OrientationHelper;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.priviro.TipsMessage;
import com.priviro.bc_base.contract.FriendApplyRecordContract;
import com.priviro.bc_base.entity.FriendApplyRecordBean;
import com.priviro.bc_base.presenter.FriendApplyRecordPresenter;
import com.priviro.im.R;
import com.priviro.im.activity.redpacket.adapter.FriendApplyRecordAdapter;
import com.valrinor.framework.abs.BaseActivity;
import com.valrinor.framework.imagepicker.camera.util.LogUtil;
import com.valrinor.framework.utils.ToastUtils;
import com.valrinor.framework.utils.observer.ObserverManager;
import com.valrinor.framework.view.recyclerview.CustomRecyclerView;
import com.valrinor.framework.view.recyclerview.WrapContentLinearLayoutManager;

import io.rong.imkit.RongIM;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.Nullable;

@Route(path = "/chat/friend_apply_record_activity")
public class FriendApplyRecordActivity extends BaseActivity<FriendApplyRecordPresenter<FriendApplyRecordContract.View>>
        implements FriendApplyRecordContract.View, SwipeRefreshLayout.OnRefreshListener {

    public CustomRecyclerView listView;
    public SwipeRefreshLayout swipeRefreshLayout;
    public FriendApplyRecordAdapter adapter;
    /**
     * Replaced wholesale in applyFriendListSuccess; the adapter listener indexes into this field,
     * so taps read whichever list was loaded last.
     */
    List<FriendApplyRecordBean> FriendApplyRecordBeanList = new ArrayList<>();
    private FriendApplyRecordBean dataBean;
    // 2 = agree, 3 = refuse
    int currentType = 0;


    @Override
    protected FriendApplyRecordPresenter<FriendApplyRecordContract.View> initPresenter() {
        return new FriendApplyRecordPresenter<>(this);
    }

    @Override
    public int getLayoutResId() {
        // Reuses the withdrawal record layout, which supplies the rv_list and srl_refresh views
        // bound below.
        return R.layout.activity_withdrawal_record;
    }

    @Override
    protected void initialize() {
        initView();
        initData();
    }

    private void initData() {
        // Same request that onRefresh sends, so the first load and a pull-to-refresh behave
        // identically.
        getPresenter().applyFriendList(1, 1000);
    }


    private void initListView() {
        listView = (CustomRecyclerView) findViewById(R.id.rv_list);
        listView.setLayoutManager(new WrapContentLinearLayoutManager(this, OrientationHelper.VERTICAL, false));
        // Lets the recycler scroll itself rather than a parent, so the refresh gesture only
        // triggers at the top.
        listView.setNestedScrollingEnabled(false);
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.srl_refresh);
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorPrimaryDark)
                , getResources().getColor(R.color.colorPrimary), getResources().getColor(R.color.colorAccent));
        swipeRefreshLayout.setOnRefreshListener(this);
        adapter = new FriendApplyRecordAdapter(this, FriendApplyRecordBeanList);
        adapter.setFriendHandlerListener(new FriendApplyRecordAdapter.IFriendHandlerListener() {
            @Override
            public void onRefuse(int position) {
                // Position indexes the activity's list; if it is outside the loaded list, get
                // throws IndexOutOfBoundsException.
                dataBean = FriendApplyRecordBeanList.get(position);
                if (dataBean != null) {
                    currentType = 3;
                    getPresenter().handleFriendApply(dataBean.getId(), currentType);
                }
            }

            @Override
            public void onAgree(int position) {
                dataBean = FriendApplyRecordBeanList.get(position);
                if (dataBean != null) {
                    currentType = 2;
                    // Only agree records the applicant's cuid; it is later sent to observers so a
                    // friend list can add that user.
                    currentAddUserId = dataBean.getCuid();
                    getPresenter().handleFriendApply(dataBean.getId(), currentType);
                }
            }
        });


        listView.setAdapter(adapter);
    }

    /**
     * Still holds the last agreed user after a refuse, but it is only read when currentType is 2.
     */
    String currentAddUserId;

    private void setTipsMsg() {
        // Relies on dataBean from the last tap; the tip goes to that applicant's uid as a private
        // conversation, for both agree and refuse.
        TipsMessage content = TipsMessage.obtain(dataBean.getUid(), "1", "");
        RongIM.getInstance()
                .sendMessage(io.rong.imlib.model.Message.obtain(dataBean.getUid(), Conversation.ConversationType.PRIVATE, content), "好友请求", null, new IRongCallback.ISendMessageCallback() {
                            @Override
                            public void onAttached(io.rong.imlib.model.Message message) {
                                LogUtil.d(message.toString());
                            }

                            @Override
                            public void onSuccess(io.rong.imlib.model.Message message) {
                                LogUtil.d(message.toString());
                            }

                            @Override
                            public void onError(io.rong.imlib.model.Message message, RongIMClient.ErrorCode errorCode) {
                                LogUtil.d(message.toString());
                            }
                        }

                );
    }

    private void initView() {
        initListView();
    }


    @Override
    public void onRefresh() {
        getPresenter().applyFriendList(1, 1000);
    }

    public void hideSwipeRefreshLayout() {
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void applyFriendListSuccess(@Nullable List<? extends FriendApplyRecordBean> data) {
        if (data != null) {
            // Unchecked cast of the wildcard list; the adapter is handed the same reference, so
            // both see the same list.
            FriendApplyRecordBeanList = (List<FriendApplyRecordBean>) data;
            adapter.setDataCoverList(FriendApplyRecordBeanList);
            adapter.notifyDataSetChanged();
            // Only cleared inside the null check, so a null result leaves the refresh spinner
            // running.
            hideSwipeRefreshLayout();
        }

    }

    @Override
    public void applyFriendListFailure(@Nullable Exception data) {
        hideSwipeRefreshLayout();
    }

    @Override
    public void handleFriendApplySuccess() {
        // Any other value, such as 0, shows no toast but still sends the tip and reloads.
        if (currentType == 2) {
            ToastUtils.show("已同意");
            ObserverManager.getInstance().notifyObserver("update_friend_list", currentAddUserId);
        } else if (currentType == 3) {
            ToastUtils.show("已拒绝");

        }
        setTipsMsg();
        currentType = 0;
        // Reloads so the handled application shows its new state.
        onRefresh();
    }

    /**
     * Nothing is reset on failure; currentType and dataBean stay as set until the next tap
     * overwrites them.
     */
    @Override
    public void handleFriendApplyFailure(@Nullable Exception data) {

    }

}
