/*
 * Shows a user's profile page: it loads the user through SetUserInfoPresenter, renders the result
 * in userInfoSuccess and offers chat, card sharing, remark, chat-file, chat-record and
 * notification actions. When opened with action "view_group_member", it also looks up the group
 * roles of both the target and the current user in GroupMemberDao and shows matching mute,
 * revoke-admin and kick controls. Presenter results come back through the SetUserInfoContract.View
 * callbacks, which update labels, reload the profile or close the page. From initialize until
 * onDestroy it listens on the ObserverManager keys "delete_friend_list" and "black_setting", and
 * closes or reloads when the value equals userId.
 */
package com.priviro.contacts.ui.friend

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.view.Menu
import android.view.MenuItem
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.priviro.TipsMessage
import com.priviro.bc_base.ImService.ImRongService
import com.priviro.bc_base.contract.SetUserInfoContract
import com.priviro.bc_base.entity.User
import com.priviro.bc_base.entity.dao.GroupMemberDao
import com.priviro.bc_base.entity.dao.group.TGroupMember
import com.priviro.bc_base.entity.group.Forbidden
import com.priviro.bc_base.presenter.SetUserInfoPresenter
import com.priviro.bc_base.utils.gone
import com.priviro.bc_base.utils.visible
import com.priviro.contacts.R
import com.priviro.contacts.databinding.ActivityUserDetailsInfoBinding
import com.priviro.contacts.view.ForbiddenFragmentDialog
import com.valrinor.framework.abs.BaseActivity
import com.valrinor.framework.imagepicker.camera.util.LogUtil
import com.valrinor.framework.ui.dialog.CustomDialog
import com.valrinor.framework.utils.ToastUtils
import com.valrinor.framework.utils.glid.GlideUtils
import com.valrinor.framework.utils.observer.Observer
import com.valrinor.framework.utils.observer.ObserverManager
import io.rong.contactcard.message.ContactMessage
import io.rong.imkit.RongIM
import io.rong.imkit.userInfoCache.RongUserInfoManager
import io.rong.imlib.IRongCallback
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import kotlin.jvm.JvmField

/**
 * 用户详情信息页面
 */
@Route(path = "/contacts/userInfo_details_activity")
class UserInfoDetailsActivity :
    BaseActivity<SetUserInfoPresenter>(),
    SetUserInfoContract.View, Observer<String> {
    /**
     * Casts rootDataBinding on first access; the cast throws unless the layout produced an
     * ActivityUserDetailsInfoBinding.
     */
    private val binding: ActivityUserDetailsInfoBinding by lazy { rootDataBinding as ActivityUserDetailsInfoBinding }
    /**
     * Filled from the "userId" intent extra by the ARouter inject call at the start of initialize;
     * many later calls use userId!!, so launching without it fails.
     */
    @JvmField
    @Autowired
    var userId: String? = null//用户id

    /**
     * Compared with "view_group_member" in initialize to decide whether the group controls are set
     * up.
     */
    @JvmField
    @Autowired
    var action: String? = ""//操作

    /**
     * Needed only on the group path, where initGroupPart and the group presenter calls read it
     * with !!.
     */
    @JvmField
    @Autowired
    var groupId: String? = ""//群id

    /**
     * Both membership rows stay null unless initGroupPart runs and the DAO finds a row; a null row
     * matches none of the role checks.
     */
    internal var userGroupMember: TGroupMember? = null//用户群组信息
    private var mineGroupMember: TGroupMember? = null//用户群组信息
    /**
     * Set only by userInfoSuccess; every click handler that needs profile data returns early while
     * it is null.
     */
    var user: User? = null//目标用户信息
    override fun getLayoutResId() = R.layout.activity_user_details_info
    override fun initPresenter() = SetUserInfoPresenter(this)
    /**
     * Later checks override earlier ones, so the last matching block decides. Example: a role-3
     * target seen by a role-3 member first gets mute and kick shown, then all hidden. A role-2
     * target seen by role 1 shows all three controls, and a role-3 target seen by role 1 or 2
     * shows mute and kick but not revoke-admin.
     */
    private fun initGroupPart() {
        userGroupMember = GroupMemberDao.getInstance().findGroupMemberById(groupId!!, userId!!)
        mineGroupMember = GroupMemberDao.getInstance().findGroupMemberById(groupId!!, RongIM.getInstance().currentUserId)
        if (userGroupMember?.role == 1) {//目标用户为群主
            //用户不显示禁言View，目标用户不显示移除管理员，目标用户不显示移除群
            gone(binding.llForbidden)
            gone(binding.tvRemoveGroup)
            gone(binding.tvRevokeAdmin)
        }
        if (userGroupMember?.role == 2) {//目标用户为管理员
            if (mineGroupMember?.role == 1) {//用户是群主
                visible(binding.llForbidden)
                visible(binding.tvRemoveGroup)
                visible(binding.tvRevokeAdmin)
            }
        }
        if (userGroupMember?.role == 2) {//目标用户为管理员
            if (mineGroupMember?.role == 2) {//用户是管理员
                //用户不显示禁言View，目标用户不显示移除管理员，目标用户不显示移除群
                gone(binding.llForbidden)
                gone(binding.tvRemoveGroup)
                gone(binding.tvRevokeAdmin)
            }
        }

        if (userGroupMember?.role == 3) {//目标用户为正常成员
            visible(binding.llForbidden)
            visible(binding.tvRemoveGroup)
            gone(binding.tvRevokeAdmin)
        }
        // Also hides the friend layout; userInfoSuccess checks for role 3 so that it does not show
        // the layout again.
        if (mineGroupMember?.role == 3) {//用户为正常成员
            //用户不显示禁言View，目标用户不显示移除管理员，目标用户不显示移除群
            gone(binding.llFriendLayout)
            gone(binding.llForbidden)
            gone(binding.tvRemoveGroup)
            gone(binding.tvRevokeAdmin)
        }
        //禁言
        binding.llForbidden.setOnClickListener {
            val forbiddenFragmentDialog = ForbiddenFragmentDialog()
            forbiddenFragmentDialog.show(fragmentManager)
            // A result of 0 lifts the mute; any other value is passed as text to
            // presenter.forbidden as the mute setting.
            forbiddenFragmentDialog.setForbiddenResultListener {
                if (0 == it) {
                    presenter.delForbidden(groupId!!, userId!!)
                } else {
                    // groupUserName!! requires the target's membership row to exist, and the
                    // revoke-admin and kick calls below need the same.
                    presenter.forbidden(groupId!!, userId!!, userGroupMember?.groupUserName!!, it.toString())
                }
            }
        }
        //删除管理员
        binding.tvRevokeAdmin.setOnClickListener {
            CustomDialog.Builder(this)
                    .setTitle("移除管理员")
                    .setMessage("确定要移除该管理员吗？")
                    .setNegativeButton("取消", null)
                    .setPositiveButton("确定") { _, _ ->
                        presenter.deleteAdmin(groupId!!, userId!!, userGroupMember?.groupUserName!!)
                    }
                    .create()
                    .show()
        }
        //禁言列表请求
        presenter.forbiddenState(groupId!!)
        //从群组移除成员
        binding.tvRemoveGroup.setOnClickListener {
            CustomDialog.Builder(this)
                    .setTitle("踢出群成员")
                    .setMessage("确定要踢出选中的成员吗？")
                    .setNegativeButton("取消", null)
                    .setPositiveButton("确定") { _, _ ->
                        val currentUserId = RongIM.getInstance().currentUserId
                        // The current user's display name goes to kickOut, with "" when the cache
                        // has no entry; the notice to the removed user is sent later in
                        // kickOutSuccess.
                        val userInfo = RongUserInfoManager.getInstance().getUserInfo(currentUserId)
                        //创建  群主移除群成员 消息体
                        if (groupId != null && userId != null) {
                            // The kick is requested on the server first. Once it succeeds, the
                            // removed user gets a private notice that carries the group id.
                            presenter.kickOut(groupId!!, userInfo?.name ?: "", userGroupMember?.groupUserName!!, userId!!)
                        } else {
                            ToastUtils.show("数据异常，踢人失败.")
                        }
                    }
                    .create()
                    .show()
        }
    }

    @SuppressLint("WrongConstant")
    override fun initialize() {
        // Must run before anything reads userId, action or groupId.
        ARouter.getInstance().inject(this)
        //群聊展示群主功能
        if ("view_group_member" == action) {
            initGroupPart()
            binding.llGroupPart.visibility = View.VISIBLE
        }
        binding.btnSendMessage.setOnClickListener {
            if (user == null) return@setOnClickListener
            // Uses the remark as the conversation title, or the nickname otherwise, which must
            // then be non-null.
            ARouter.getInstance().navigation(ImRongService::class.java).startConversation(this@UserInfoDetailsActivity, Conversation.ConversationType.PRIVATE, userId!!, user?.remark
                    ?: user?.nickname!!, null, true)
        }
        //分享名片
        binding.tvShareCard.setOnClickListener {
            if (user == null) return@setOnClickListener
            val userInfo = RongUserInfoManager.getInstance().getUserInfo(RongIMClient.getInstance().getCurrentUserId())
            val uName = if (userInfo == null) "" else userInfo.name
            // The card describes the target user, with the current user as its sender; it is
            // wrapped in a private Message and handed to the forward screen as a one-element
            // "selectList".
            val contactMessage = ContactMessage.obtain(userId, user?.nickname, user?.photo, RongIMClient.getInstance().getCurrentUserId(), uName, "")
            ARouter.getInstance().build("/chat/forward_activity").withParcelableArrayList("selectList", arrayListOf(Message.obtain(RongIMClient.getInstance().getCurrentUserId(), Conversation.ConversationType.PRIVATE, contactMessage))).navigation()
        }

        //获取消息免打扰状态
        RongIM.getInstance().getConversationNotificationStatus(
                Conversation.ConversationType.PRIVATE, userId,
                object : RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>() {
                    // isSelected true means notifications are on: DO_NOT_DISTURB clears it and any
                    // other status sets it. An error leaves the view's initial state.
                    override fun onSuccess(status: Conversation.ConversationNotificationStatus?) {
                        binding.cbNoticeState.isSelected = if (status == Conversation.ConversationNotificationStatus.DO_NOT_DISTURB) false else true
                    }

                    override fun onError(errorCode: RongIMClient.ErrorCode?) {
                    }
                })

        //设置通知免打扰状态
        binding.cbNoticeState.setOnClickListener {
            // Reads the state before the request: selected asks for DO_NOT_DISTURB and unselected
            // asks for NOTIFY. Example: selected, request DO_NOT_DISTURB, status DO_NOT_DISTURB
            // returned, so isSelected becomes false.
            val selected = it.isSelected
            showLoading()
            RongIM.getInstance().setConversationNotificationStatus(
                    Conversation.ConversationType.PRIVATE,
                    userId,
                    if (selected) Conversation.ConversationNotificationStatus.DO_NOT_DISTURB else Conversation.ConversationNotificationStatus.NOTIFY,
                    object : RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus?>() {
                        override fun onSuccess(status: Conversation.ConversationNotificationStatus?) {
                            it.isSelected = if (status == Conversation.ConversationNotificationStatus.DO_NOT_DISTURB) false else true
                            dismissLoading()
                        }

                        // On failure only the loading indicator is dismissed, so the toggle keeps
                        // its old state.
                        override fun onError(E: RongIMClient.ErrorCode?) {
                            dismissLoading()
                        }
                    })
        }

        //聊天文件
        binding.tvChatFile.setOnClickListener {
            if (user == null) return@setOnClickListener
            // onActivityResult takes no action for this request code or the chat-record one.
            ARouter.getInstance()
                    .build("/chat/chat_picture_activity")
                    .withString("mTargetId", userId)
                    .withString("conversationType", Conversation.ConversationType.PRIVATE.toString())
                    .navigation(this, REQUEST_CODE_FILE)
        }
        //聊天记录
        binding.tvChatRecord.setOnClickListener {
            if (user == null) return@setOnClickListener
            ARouter.getInstance()
                    .build("/chat/search_chat_record_activity")
                    .withString("mTargetId", userId)
                    .withString("conversationType", Conversation.ConversationType.PRIVATE.toString())
                    .navigation(this, REQUEST_CODE_CHAT_RECORD)
        }
        //备注 和标签
        binding.tvRemark.setOnClickListener {
            if (user == null) return@setOnClickListener
            // A RESULT_OK return with REQUEST_CODE_REMARK makes onActivityResult reload the
            // profile.
            ARouter.getInstance()
                    .build("/contacts/user_remark_activity")
                    .withString("userId", userId)
                    .withString("remark", user?.remark)
                    .navigation(this, REQUEST_CODE_REMARK)
        }
        //delete record
        binding.tvDeleteRecordChat.setOnClickListener {
            if (user == null) return@setOnClickListener
            clearChatRecord(userId!!)
        }
        binding.btnAddFriend.setOnClickListener {
            if (user == null) return@setOnClickListener
            // A RESULT_OK return makes onActivityResult close this page.
            ARouter.getInstance()
                    .build("/contacts/add_friend_activity")
                    .withParcelable("userInfo", user)
                    .navigation(this, REQUEST_CODE_ADDFRIEND)
        }
        // Loads the profile; the answer arrives in userInfoSuccess or userInfoFailure.
        presenter.userInfoTask(userId!!)
        // Both registrations are undone in onDestroy.
        ObserverManager.getInstance().registerObserver("delete_friend_list", this)
        ObserverManager.getInstance().registerObserver("black_setting", this)
    }

    /**
     * After confirmation, runs two steps in order: cleanHistoryMessages with 0 as its third
     * argument, then clearMessages only if that succeeded. If both succeed it shows a toast and
     * closes the page; a failure at either step leaves the page open.
     */
    private fun clearChatRecord(uid: String) {
        CustomDialog.Builder(this)
                .setTitle("清除聊天记录")
                .setMessage("清除聊天记录后无法恢复,您确定要清除吗？")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定") { _, _ ->
                    ARouter.getInstance().navigation(ImRongService::class.java).cleanHistoryMessages(Conversation.ConversationType.PRIVATE, uid, 0) {
                        if (it) {
                            ARouter.getInstance().navigation(ImRongService::class.java)
                                    .clearMessages(Conversation.ConversationType.PRIVATE, uid) {
                                        if (it) {
                                            ToastUtils.show("清除成功")
                                            finish()
                                        } else {
                                            ToastUtils.show("清除失败")
                                        }
                                    }
                        } else {
                            ToastUtils.show("清除失败")
                        }
                    }
                }
                .create()
                .show()
    }

    /**
     *  消息监听
     * */
    override fun onEvent(key: String?, value: String?) {
        // Each key acts only when its value equals userId.
        when (key) {
            "delete_friend_list" -> {
                if (value.equals(userId)) {
                    //删除好友
                    finish()
                }
            }
            "black_setting" -> {
                //黑名单 && 举报状态改变。
                if (value.equals(userId)) presenter.userInfoTask(userId!!, false)
            }
        }
    }

    /**
     * Rebuilt whenever the menu is invalidated, which userInfoSuccess does after storing the user.
     * The single icon item is added only for a friend whose userId is contained in "1,2"; contains
     * is a substring test, so the ids "1" and "2" never get it.
     */
    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        menu?.clear()
        user?.run {
            if (is_myFriend == 1 && !"1,2".contains(userId!!)) {
                menu?.add("")!!
                        .setIcon(R.mipmap.icon_menu)
                        .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
            }
        }
        return super.onPrepareOptionsMenu(menu)
    }

    /**
     * Any selected item opens the more-settings screen with the report and block flags, both read
     * with !!, so they must be non-null.
     */
    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        ARouter.getInstance().build("/contacts/more_setting_activity")
                .withString("userId", userId!!)
                .withInt("is_report", user?.is_report!!)
                .withInt("is_block", user?.is_block!!)
                .navigation()
        return true
    }

    /**
     * A null result is ignored and keeps any earlier profile.
     */
    override fun userInfoSuccess(user: User?) {
        user ?: return
        this.user = user
        invalidateOptionsMenu()

        if (user.is_myFriend == 0) {//不是好友
            visible(binding.btnAddFriend)
            gone(binding.btnSendMessage)
            gone(binding.llFriendLayout)
        } else {//是好友
            gone(binding.btnAddFriend)
            visible(binding.btnSendMessage)
            // Keeps the friend layout hidden for an ordinary group member; outside the group path
            // mineGroupMember is null, so the layout is shown.
            if (mineGroupMember?.role != 3) {
                visible(binding.llFriendLayout)
            }
        }
        // Same substring test as onPrepareOptionsMenu: ids "1" and "2" never get the add-friend
        // button.
        if ("1,2".contains(user.userId!!)) {
            gone(binding.btnAddFriend)
        }

        GlideUtils.loadCircleImage(this, user.photo, binding.ivHeader)
        binding.tvName.text = user.remark ?: user.nickname

        // Shows "ID:" followed by the code, or nothing when the code is null or empty.
        val account = if (user.user_unique_code.isNullOrEmpty()) "" else "ID:${user.user_unique_code}"
        binding.tvAccount.text = account
        binding.tvDesc.text = "个性签名：${user.introduction}"
        // Types 2 to 4 compare endTime, in seconds, with the current time in seconds: while
        // endTime lies ahead the matching closed label shows, and afterwards "开". Example: type 3,
        // endTime 5000 and now 4000 s give "关闭8小时"; at 6000 s it shows "开". Type 5 always shows
        // "关闭" and other types show "开".
        binding.systemNoticeState.text = when (user.type) {
            2 -> if (user.endTime!!.toLong() > System.currentTimeMillis() / 1000) "关闭1小时" else "开"
            3 -> if (user.endTime!!.toLong() > System.currentTimeMillis() / 1000) "关闭8小时" else "开"
            4 -> if (user.endTime!!.toLong() > System.currentTimeMillis() / 1000) "关闭2天" else "开"
            5 -> "关闭"
            else -> "开"
        }
    }

    override fun userInfoFailure(e: Exception) {}
    /**
     * Confirms the change and reloads the profile so the notice label is redrawn.
     */
    override fun userNoticeSuccess() {
        ToastUtils.show("设置成功")
        presenter.userInfoTask(userId!!, false)
    }

    override fun userNoticeFailure(e: Exception) {}
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result other than RESULT_OK is ignored.
        when (resultCode) {
            Activity.RESULT_OK -> {
            }
            else -> {
                return
            }
        }
        if (REQUEST_CODE_REMARK == requestCode) {
            //重新拉取用户数据
            presenter.userInfoTask(userId!!, false)
        }
        if (REQUEST_CODE_ADDFRIEND == requestCode) {
            //发起好友邀请
            finish()
        }
    }

    //管理员移除管理员
    override fun deleteAdminSuccess() {
        // Tells "refresh_group_member" observers which group changed, then closes the page.
        ObserverManager.getInstance().notifyObserver("refresh_group_member", groupId)
        ToastUtils.show("移除成功")
        finish()
    }

    /**
     * Sends the removed user a private TipsMessage carrying "2" and the group id. The send
     * callbacks only log, and the page refreshes group members and closes without waiting for
     * delivery.
     */
    override fun kickOutSuccess() {//移除成员成功
        //给对方发送被踢通知
        val tipsMessage = TipsMessage.obtain(userId!!, "2", groupId)
        RongIM.getInstance().sendMessage(Message.obtain(userId!!, Conversation.ConversationType.PRIVATE, tipsMessage), "踢出群组", null, object : IRongCallback.ISendMessageCallback {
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
        ObserverManager.getInstance().notifyObserver("refresh_group_member", groupId)
        ToastUtils.show("移除成功")
        finish()
    }

    override fun forbiddenSuccess() {//禁言
        ToastUtils.show("设置成功")
        // Set here from presenter results; forbiddenListSuccess may set the same label from the
        // mute list.
        binding.tvForbiddenState.text = "禁言中"
    }

    override fun delForbiddenSuccess() {//解除禁言
        ToastUtils.show("设置成功")
        binding.tvForbiddenState.text = ""
    }

    /**
     * Marks the target as muted when an entry has its userId and a time, in seconds, later than
     * now; expired entries leave the label unchanged. Example: time 5000 at 4000 s shows "禁言中".
     */
    override fun forbiddenListSuccess(data: List<Forbidden>?) {
        data?.run {
            forEach {
                if (it.userId?.equals(userId)!!) {
                    if (it.time!!.toLong() > System.currentTimeMillis() / 1000) {
                        binding.tvForbiddenState.text = "禁言中"
                    }
                }
            }
        }
    }

    /**
     * Removes the two observers registered in initialize so that events stop reaching a destroyed
     * page.
     */
    override fun onDestroy() {
        super.onDestroy()
        ObserverManager.getInstance().unregisterObserver("delete_friend_list", this)
        ObserverManager.getInstance().unregisterObserver("black_setting", this)
    }

    /**
     * Request codes are consecutive: 2251 for files, 2252 for records, 2253 for remark and 2254
     * for add friend.
     */
    companion object {
        const val REQUEST_CODE_FILE = 2251
        const val REQUEST_CODE_CHAT_RECORD = REQUEST_CODE_FILE + 1
        const val REQUEST_CODE_REMARK = REQUEST_CODE_FILE + 2
        const val REQUEST_CODE_ADDFRIEND = REQUEST_CODE_FILE + 3
    }
}
