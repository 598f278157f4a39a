/*
 * Shows a group's join requests in a pull-to-refresh list and lets the user agree to or refuse
 * each one. On start and on every pull-down, the activity asks the presenter for the list, and the
 * presenter answers through the success or failure callbacks. An agree or refuse tap stores the
 * chosen record in mDataBean and the action in mCurrentType before calling the presenter. The
 * success callback then reads both fields to pick a toast, sends a tips message to the applicant,
 * resets the action and reloads the list.
 */
package com.priviro.im.activity

import android.support.v4.widget.SwipeRefreshLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.priviro.TipsMessage
import com.priviro.bc_base.entity.GroupJoinVerifyBean
import com.priviro.im.R
import com.priviro.im.adapter.GroupJoinVerifyRecordAdapter
import com.priviro.im.contract.GroupJoinVerifyRecordContract
import com.priviro.im.databinding.ActivityGroupJoinVerifyBinding
import com.priviro.im.presenter.GroupJoinVerifyRecordPresenter
import com.valrinor.framework.abs.BaseActivity
import com.valrinor.framework.imagepicker.camera.util.LogUtil
import com.valrinor.framework.utils.ToastUtils
import com.valrinor.framework.view.recyclerview.WrapContentLinearLayoutManager
import io.rong.imkit.RongIM
import io.rong.imlib.IRongCallback
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message

/**
 * 群申请记录列表
 */
@Route(path = "/chat/group_join_verify_record_activity")
class GroupJoinVerifyRecordActivity : BaseActivity<GroupJoinVerifyRecordPresenter>(), GroupJoinVerifyRecordContract.View, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Holds the record from the last agree or refuse tap; setTipsMsg reads its group_id and cuid
     * after the presenter succeeds, and it is never cleared.
     */
    private var mDataBean: GroupJoinVerifyBean? = null
    /**
     * 当前类型(2:同意 3:拒绝)
     */
    private var mCurrentType: Int = 1

    private val binding: ActivityGroupJoinVerifyBinding by lazy {
        rootDataBinding as ActivityGroupJoinVerifyBinding
    }
    /**
     * Shared by reference with the adapter, and refilled in place on each load, so the adapter and
     * the click handlers index the same items.
     */
    private val mGroupJoinVerifyBeanList: MutableList<GroupJoinVerifyBean> = mutableListOf()
    private val mAdapter: GroupJoinVerifyRecordAdapter by lazy {
        GroupJoinVerifyRecordAdapter(this, mGroupJoinVerifyBeanList)
    }

    override fun initPresenter(): GroupJoinVerifyRecordPresenter {
        return GroupJoinVerifyRecordPresenter(this)
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_group_join_verify
    }

    override fun initialize() {
        setTitle("群验证")
        binding.rvList.apply {
            // 1 = vertical orientation
            layoutManager = WrapContentLinearLayoutManager(this@GroupJoinVerifyRecordActivity, 1, false)
            isNestedScrollingEnabled = false
        }
        binding.srlRefresh.apply {
            setColorSchemeColors(
                    resources.getColor(R.color.colorPrimaryDark),
                    resources.getColor(R.color.colorPrimary),
                    resources.getColor(R.color.colorAccent))
            setOnRefreshListener(this@GroupJoinVerifyRecordActivity)
        }
        mAdapter.setGroupJoinVerifyListener(object : GroupJoinVerifyRecordAdapter.IGroupJoinVerifyListener {

            // The position is an index into mGroupJoinVerifyBeanList; the !! throws if that
            // record's id is null.
            override fun onRefuse(position: Int) {
                mDataBean = mGroupJoinVerifyBeanList[position]
                mCurrentType = 3
                presenter.handleGroupJoin(mDataBean?.id!!, mCurrentType)
            }

            override fun onAgree(position: Int) {
                mDataBean = mGroupJoinVerifyBeanList[position]
                mCurrentType = 2
                presenter.handleGroupJoin(mDataBean?.id!!, mCurrentType)
            }
        })
        binding.rvList.adapter = mAdapter
        // Uses the same arguments as onRefresh, so the first load and each pull-down request
        // identical data.
        presenter.getGroupJoinVerifyList(1, 1000)
    }

    override fun onRefresh() {
        presenter.getGroupJoinVerifyList(1, 1000)
    }

    override fun applyGroupJoinVerifyListSuccess(dataList: List<GroupJoinVerifyBean>?) {
        // A null list keeps the previous items on screen and only stops the spinner, while an
        // empty list clears them.
        if (null == dataList) {
            hideSwipeRefreshLayout()
            return
        }
        mGroupJoinVerifyBeanList.clear()
        mGroupJoinVerifyBeanList.addAll(dataList)
        mAdapter.setDataCoverList(mGroupJoinVerifyBeanList)
        hideSwipeRefreshLayout()
    }

    override fun applyGroupJoinVerifyListFailure(exception: Exception?) {
        hideSwipeRefreshLayout()
    }

    override fun handleGroupJoinApplySuccess() {
        // This reads mCurrentType before the reset below, so the toast matches the tapped action.
        when (mCurrentType) {
            2 -> ToastUtils.show("已同意")
            3 -> ToastUtils.show("已拒绝")
        }
        // The tips message goes out before the reload, while mDataBean still holds the handled
        // record.
        setTipsMsg()
        mCurrentType = 0
        // Reloads so the handled request shows its new state.
        onRefresh()
    }

    override fun handleGroupJoinApplyFailure(exception: Exception?) {
        // On failure the list is not reloaded and mCurrentType keeps the tapped action.
        ToastUtils.show("请求失败")
    }

    /**
     * 隐藏
     */
    private fun hideSwipeRefreshLayout() {
        binding.srlRefresh.apply {
            // Only a running spinner is stopped, so loads that no pull-down started change nothing
            // here.
            if (isRefreshing) {
                isRefreshing = false
            }
        }
    }

    private fun setTipsMsg() {
        // The tips message carries the handled record's group_id and is sent as a private message
        // to its cuid.
        val message = TipsMessage.obtain(mDataBean?.group_id, "1", "")
        RongIM.getInstance().sendMessage(
                Message.obtain(mDataBean?.cuid, Conversation.ConversationType.PRIVATE, message),
                "群邀请请求",
                null,
                object : IRongCallback.ISendMessageCallback {
                    // Each callback only logs the message, so the send result never changes the
                    // screen.
                    override fun onAttached(message: Message) {
                        LogUtil.d(message.toString())
                    }

                    override fun onSuccess(message: Message) {
                        LogUtil.d(message.toString())
                    }

                    override fun onError(message: Message, errorCode: RongIMClient.ErrorCode) {
                        LogUtil.d(message.toString())
                    }

                })
    }
}
