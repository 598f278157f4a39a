/*
 * Shows and edits one group chat's details, with the group's member list as a recycler and the
 * details panel inflated as that list's header. The member list comes from a data source keyed by
 * the group id and lands in onEndRefresh, which caches it and shows or hides controls by the
 * viewer's role. Group details come from the presenter's groupinfoTask and are drawn in
 * groupinfoSuccess; every later edit, upload or failure calls groupinfoTask again to redraw from
 * the server. Child screens report back through onActivityResult, and other screens reach this one
 * through ObserverManager keys that are registered in onInit and removed in onDestroy.
 */
package com.priviro.contacts.ui.group

import android.content.Intent
import android.content.DialogInterface
import android.databinding.DataBindingUtil
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.priviro.bc_base.ImService.ImRongService
import com.priviro.bc_base.contract.GroupInfoContract
import com.priviro.bc_base.entity.CommonConfig
import com.priviro.bc_base.entity.ListModel
import com.priviro.bc_base.entity.group.Group
import com.priviro.bc_base.entity.group.MemberBean
import com.priviro.bc_base.task.GroupMemberDataSource
import com.priviro.bc_base.utils.AppConfig
import com.priviro.bc_base.utils.Const
import com.priviro.bc_base.utils.StringUtils
import com.priviro.bc_base.utils.gone
import com.priviro.bc_base.utils.visible
import com.priviro.bc_base.view.GroupMenuDialogFragment
import com.priviro.bc_base.view.PictureDialogFragment
import com.priviro.bc_base.view.QrCodeDialogFragment
import com.priviro.contacts.R
import com.priviro.contacts.adapter.GroupContactListAdapter
import com.priviro.contacts.contract.SetGroupInfoContract
import com.priviro.contacts.databinding.ActivityGroupInfoBinding
import com.priviro.contacts.presenter.SetGroupInfoPresenter
import com.valrinor.framework.abs.BaseRecyclerActivity
import com.valrinor.framework.abs.adapter.AbsRecyclerAdapter
import com.valrinor.framework.mvchelper.mvc.IAsyncDataSource
import com.valrinor.framework.mvchelper.mvc.IDataAdapter
import com.valrinor.framework.mvchelper.mvc.OnRefreshEndListener
import com.valrinor.framework.ui.dialog.CustomDialog
import com.valrinor.framework.utils.ToastUtils
import com.valrinor.framework.utils.glid.GlideUtils
import com.valrinor.framework.utils.observer.Observer
import com.valrinor.framework.utils.observer.ObserverManager
import io.rong.imkit.RongIM
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import org.jetbrains.anko.bundleOf

/**
 * Description : 群聊信息页面
 */
@Route(path = "/contacts/group_info_activity")
class GroupInfoActivity : BaseRecyclerActivity<MemberBean, ListModel<MemberBean>,
        SetGroupInfoPresenter>(), GroupInfoContract.View, SetGroupInfoContract.View,
        OnRefreshEndListener<ListModel<MemberBean>>, Observer<String> {

    /**
     * Request codes that tell onActivityResult which child screen returned; the group-admin and
     * invite-friend screens both use REQUEST_CODE_INVITE, so either one leads to a member refresh,
     * while the file and chat-record codes have no branch there.
     */
    companion object {
        const val REQUEST_CODE_NOTICE = 2321
        const val REQUEST_CODE_INTRODUCE = 2322
        const val REQUEST_CODE_INVITE = 2323
        const val REQUEST_CODE_FILE = 2324
        const val REQUEST_CODE_CHAT_RECORD = 2325
        const val REQUEST_CODE_NAME = 2326
        const val REQUEST_CODE_VIEW_GROUP_MEMBER = 2327
    }

    /**
     * Stays null until addHeadViews inflates the header, so every view access goes through a safe
     * call.
     */
    private var binding: ActivityGroupInfoBinding? = null

    /**
     * Read once from the launching intent's "groupId" extra; it keys the data source, every
     * presenter call, the chat calls and the observer value checks in onEvent.
     */
    internal val groupId by lazy { intent.getStringExtra("groupId") }
    /**
     * The viewer's own membership, read from the "currentMember" extra; its type decides what is
     * allowed, and remark falling back to nickname is used as the display name sent to edit
     * screens.
     */
    private val currentMember: MemberBean? by lazy { intent.getParcelableExtra<Parcelable>("currentMember") as MemberBean }
    /**
     * Last group details from groupinfoSuccess, also patched in place when the notice or
     * introduction editors return, so reopening an editor passes the new text.
     */
    private var groupInfo: Group? = null
    internal val mPresenter: SetGroupInfoPresenter by lazy { presenter as SetGroupInfoPresenter }
    /**
     * Filled only by onEndRefresh; getMemberById searches it, so role lookups give null until the
     * first load finishes.
     */
    private var groupMemberList: MutableList<MemberBean>? = null

    /**
     * Assigned in onInit from the logged-in user and later force-unwrapped by the options menu.
     */
    var userId: String? = null

    override fun getAdapter(): AbsRecyclerAdapter<MemberBean, ListModel<MemberBean>> {
        return GroupContactListAdapter(this, "GroupInfo")
    }

    override fun getDataSource(): IAsyncDataSource<ListModel<MemberBean>> {
        // Gives the list helper a member source for this group; its results come back through
        // onEndRefresh.
        return GroupMemberDataSource(groupId) as IAsyncDataSource<ListModel<MemberBean>>
    }

    override fun initPresenter(): SetGroupInfoPresenter = SetGroupInfoPresenter(this)

    /**
     * Builds the header before any data is loaded, so views already exist when results arrive.
     */
    override fun addHeadViews(adapter: AbsRecyclerAdapter<MemberBean, ListModel<MemberBean>>?) {
        // The layout is inflated with attachToParent false because the adapter adds it as a header
        // view itself.
        binding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.activity_group_info,
                recyclerView, false)
        // Must run after binding is assigned, since each listener is attached through binding and
        // would silently be skipped otherwise.
        initEvent()
        adapter?.addHeaderView(binding?.root)
        // Automatic load-more is turned off, so the member list is loaded only by refreshes.
        mvcHelper.isAutoLoadMore = false
    }

    override fun onInit() {
        // Passes this activity, which implements onEndRefresh, as the state listener.
        setOnStateChangeListener(this)
        userId = AppConfig.getInstance().getUser().userId
        // The false argument is passed on every group-details reload in this class.
        mPresenter.groupinfoTask(groupId, false)
        // These five keys must match the five removed in onDestroy, or the manager keeps a
        // reference to a finished activity.
        ObserverManager.getInstance().registerObserver("refresh_group_member", this)//刷新成员请求
        ObserverManager.getInstance().registerObserver("dissolution_group", this)//群解散操作
        ObserverManager.getInstance().registerObserver("refresh_group_info", this)//刷新群信息
        ObserverManager.getInstance().registerObserver("forward_message", this)//转发消息
        ObserverManager.getInstance().registerObserver("exit_group", this)//退出群聊
    }

    /**
     * Forwarding closes the page for any value, while dissolution and exit close it only when the
     * value equals this groupId. exitGroupSuccess posts "exit_group" with groupId, so a successful
     * exit returns here and finishes the page.
     */
    override fun onEvent(key: String?, value: String?) {
        when (key) {
            "refresh_group_member" -> refresh()
            "forward_message" -> finish()
            "dissolution_group" -> if (value == groupId) finish()
            "refresh_group_info" -> mPresenter.groupinfoTask(groupId, false)
            "exit_group" -> if (value == groupId) finish()
        }
    }

    /**
     * Sets the notification toggle from chat state and binds every header click, mostly routing to
     * child screens for a result.
     */
    private fun initEvent() {
        //获取免打扰状态
        RongIM.getInstance().getConversationNotificationStatus(Conversation.ConversationType.GROUP, groupId, object : RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>() {
            override fun onSuccess(conversationNotificationStatus: Conversation.ConversationNotificationStatus?) {
                // In this toggle, selected means notifications are on, so do-not-disturb shows it
                // unselected.
                if (conversationNotificationStatus == Conversation.ConversationNotificationStatus.DO_NOT_DISTURB) {
                    binding?.cbNoticeState?.isSelected = false
                } else {
                    binding?.cbNoticeState?.isSelected = true
                }
            }

            // On error the toggle keeps its default state.
            override fun onError(errorCode: RongIMClient.ErrorCode?) {}
        })
        //免打扰
        binding?.cbNoticeState?.setOnClickListener {
            // The current state is read before the change: a selected (notifying) toggle asks for
            // DO_NOT_DISTURB, and an unselected one asks for NOTIFY.
            val selected = it.isSelected
            showLoading()
            RongIM.getInstance().setConversationNotificationStatus(Conversation.ConversationType.GROUP,
                    groupId, if (selected) Conversation.ConversationNotificationStatus.DO_NOT_DISTURB else Conversation.ConversationNotificationStatus.NOTIFY,
                    object : RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>() {
                        override fun onSuccess(conversationNotificationStatus: Conversation.ConversationNotificationStatus?) {
                            // The toggle is redrawn only from the status the chat client confirms,
                            // so a failed call leaves it as it was.
                            it.isSelected = conversationNotificationStatus != Conversation.ConversationNotificationStatus.DO_NOT_DISTURB
                            dismissLoading()
                        }

                        override fun onError(errorCode: RongIMClient.ErrorCode?) {
                            dismissLoading()
                        }
                    })
        }
        //群公告
        binding?.rlGroupNotice?.setOnClickListener {
            // Every role-dependent click is ignored when no current member was passed in.
            if (currentMember != null) {
                // Type 3, shown as the ordinary role in onEndRefresh, may only read the notice, so
                // an empty notice leaves nothing to open.
                if (currentMember?.type == 3 && groupInfo?.notice.isNullOrEmpty()) {
                    return@setOnClickListener
                }
                ARouter.getInstance().build("/contacts/group_notice_activity")
                        .withString("type", "notice")
                        .withString("content", groupInfo?.notice)
                        .withString("ids", getIds())
                        .withString("groupId", groupId)
                        .withInt("role", currentMember?.type!!)
                        .withString("userName", currentMember?.remark
                                ?: currentMember?.nickname!!)
                        .navigation(this@GroupInfoActivity, REQUEST_CODE_NOTICE)
            }
        }
        //群成员
        binding?.rlGroupMember?.setOnClickListener {
            // The ordinary flag and the see_member_allow value, where "1" maps to true, let the
            // member screen limit what it shows.
            if (currentMember != null) {
                ARouter.getInstance().
                        build("/contacts/choose_friend_activity")
                        .withString("groupId", groupId)
                        .withString("action", "view_group_member")
                        .withBoolean("ordinary", currentMember?.type == 3)
                        .withString("groupName", groupInfo?.group_name)
                        .withBoolean("seeMemberAllow", groupInfo?.see_member_allow == "1")
                        .navigation(this@GroupInfoActivity, REQUEST_CODE_VIEW_GROUP_MEMBER)
            }
        }
        //群简介
        binding?.rlGroupIntroduce?.setOnClickListener {
            if (currentMember != null) {
                // Same rule as the notice: an ordinary member with an empty introduction gets no
                // screen.
                if (currentMember?.type == 3 && groupInfo?.introduction.isNullOrEmpty()) {
                    return@setOnClickListener
                }
                ARouter.getInstance().build("/contacts/group_notice_activity")
                        .withString("type", "introduce")
                        .withString("content", groupInfo?.introduction)
                        .withString("ids", getIds())
                        .withString("groupId", groupId)
                        .withInt("role", currentMember?.type!!)
                        .withString("userName", currentMember?.remark
                                ?: currentMember?.nickname!!)
                        .navigation(this@GroupInfoActivity, REQUEST_CODE_INTRODUCE)
            }
        }
        //群管理
        binding?.rlGroupAdmin?.setOnClickListener {
            // Settings are passed as the raw strings from groupInfo; on return REQUEST_CODE_INVITE
            // triggers refresh().
            if (currentMember != null) {
                ARouter.getInstance().build("/contacts/group_manager_activity")
                        .withString("groupId", groupId)
                        .withString("userName", currentMember?.nickname)
                        .withString("groupName", groupInfo?.group_name)
                        .withString("ordNoticeTop", groupInfo?.is_top)
                        .withString("forbidden", groupInfo?.is_banned)
                        .withString("joinVerify", groupInfo?.join_verify)
                        .withString("lookGroupMember", groupInfo?.see_member_allow)
                        .withString("configPacketWhiteList", groupInfo?.redpacket_limit)
                        .navigation(this@GroupInfoActivity, REQUEST_CODE_INVITE)
            }
        }
        //群二维码
        binding?.rlGroupQrCode?.setOnClickListener {
            if (currentMember != null) {
                // The QR name and share address both use the group id after
                // StringUtils.clearPrefixById, and the address also carries the member's nickname
                // and CommonConfig.OSS.RONG_IM_PREFIX.
                val qrCodeDialogFragment = QrCodeDialogFragment()
                qrCodeDialogFragment.arguments = bundleOf(
                        "photo" to groupInfo?.photo,
                        "qrCodeName" to "user_${StringUtils.clearPrefixById(groupId)}_qr_code",
                        "url" to "http://share.example/Public/Share/app.html?source=priviro&type=2&id=${StringUtils.clearPrefixById(groupId)}&name=${currentMember?.nickname}&appType=${CommonConfig.OSS.RONG_IM_PREFIX}")
                qrCodeDialogFragment.show(supportFragmentManager)
            }
        }
        //邀请好友
        binding?.llInviteFriend?.setOnClickListener {
            if (currentMember != null) {
                ARouter.getInstance().build("/contacts/choose_friend_activity")
                        .withString("action", "invite_group_member")
                        .withString("groupId", groupId)
                        .withString("userName", currentMember?.nickname)
                        .withString("groupName", groupInfo?.group_name)
                        .navigation(this@GroupInfoActivity, REQUEST_CODE_INVITE)
            }
        }
        //聊天文件
        binding?.rlChatFile?.setOnClickListener {
            ARouter.getInstance()
                    .build("/chat/chat_picture_activity")
                    .withString("mTargetId", groupId)
                    .withString("conversationType", Conversation.ConversationType.GROUP.toString())
                    .navigation(this@GroupInfoActivity, REQUEST_CODE_FILE)
        }
        //查找聊天记录
        binding?.rlChatRecord?.setOnClickListener {
            ARouter.getInstance().build("/chat/search_chat_record_activity")
                    .withString("mTargetId", groupId)
                    .withString("conversationType", Conversation.ConversationType.GROUP.toString())
                    .navigation(this@GroupInfoActivity, REQUEST_CODE_CHAT_RECORD)
        }
        //更改群头像
        binding?.rlUpdateHead?.setOnClickListener {
            // Only asks for storage and camera permission; picking the photo continues in
            // requestPermissionSuccess.
            judgePermission(Const.Permission.Key.STORAGE_CAMERA, *Const.Permission.Value.STORAGE_CAMERA)
        }
        //更改昵称
        binding?.llNickName?.setOnClickListener {
            // The name field is enabled only for owners and admins in onEndRefresh, so this
            // listener mainly serves those roles.
            if (currentMember != null) {
                ARouter.getInstance().build("/contacts/group_name_activity")
                        .withString("content", groupInfo?.group_name)
                        .withString("ids", getIds())
                        .withString("groupId", groupId)
                        .withString("userName", currentMember?.remark
                                ?: currentMember?.nickname!!)
                        .navigation(this@GroupInfoActivity, REQUEST_CODE_NAME)
            }
        }
    }

    /**
     * Runs once permission is granted: the picker crops to a square, using 1000 by 1000 as the
     * aspect ratio and 300 by 300 as the output size.
     */
    override fun requestPermissionSuccess(requestCode: Int) {
        val pictureDialogFragment = PictureDialogFragment()
        pictureDialogFragment.arguments = bundleOf("isCrop" to true, "aspectX" to 1000, "aspectY" to 1000, "width" to 300, "height" to 300)
        pictureDialogFragment.setPicturePhotoPathLinstener {
            val photoUrl = "file://$it"
            GlideUtils.loadCircleImage(this, photoUrl, binding?.ivGroupHead)
            mPresenter.upload(arrayListOf(it))
        }
        pictureDialogFragment.show(supportFragmentManager, "pictureDialogFragment")
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // A single icon item with empty text, so any tap reaches onOptionsItemSelected.
        val item = menu.add("")
        item.setIcon(R.mipmap.icon_menu)
        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Opens the group menu for every item, sending the viewer's role taken from the loaded member
     * list; before the first refresh that role is null.
     */
    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        val groupMenuDialogFragment = GroupMenuDialogFragment()
        groupMenuDialogFragment.arguments = bundleOf("role" to getMemberById(userId!!)?.type)
        groupMenuDialogFragment.setOnGroupMenuListener {
                    // Choice 1 clears history; every other choice means leaving the group.
                    if (it == 1) {
                        CustomDialog.Builder(this)
                                .setTitle("清除聊天记录")
                                .setMessage("清除聊天记录后无法恢复,您确定要清除吗？")
                                .setNegativeButton("取消", null)
                                .setPositiveButton("确定", DialogInterface.OnClickListener { _, _ ->
                                    ARouter.getInstance()
                                            .navigation(ImRongService::class.java)
                                            .cleanHistoryMessages(Conversation.ConversationType.GROUP,
                                                    groupId, 0) {
                                                // Remote history is cleared first, and local
                                                // messages only after that succeeds; the page closes
                                                // only when both succeed, and either failure shows
                                                // the same failure toast.
                                                if (it) {
                                                    ARouter.getInstance()
                                                            .navigation(ImRongService::class.java)
                                                            .clearMessages(Conversation.ConversationType.GROUP,
                                                                    groupId) {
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
                                }).create()
                                .show()
                    } else {
                        CustomDialog.Builder(this)
                                .setTitle("退出群组")
                                .setMessage("您确定要退出该群组吗？")
                                .setNegativeButton("取消", null)
                                .setPositiveButton("确定", DialogInterface.OnClickListener { _, _ ->
                                    mPresenter.exitGroup(groupId, getNames(), getMemberById(userId!!)?.nickname, userId!!)
                                }).create()
                                .show()
                    }
                }
        groupMenuDialogFragment.show(fragmentManager)
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed child screens change nothing.
        if (resultCode != RESULT_OK) {
            return
        }
        when (requestCode) {
        //群公告
            REQUEST_CODE_NOTICE -> {
                // The editor returns the saved text under "content"; it updates both the label and
                // the cached groupInfo.
                val notice = data?.getStringExtra("content")
                binding?.tvGroupNotice?.text = notice
                groupInfo?.notice = notice
            }
        //群简介
            REQUEST_CODE_INTRODUCE -> {
                val introduction = data?.getStringExtra("content")
                binding?.tvGroupIntroduce?.text = introduction
                groupInfo?.introduction = introduction
            }
        //群管理
            REQUEST_CODE_INVITE -> {
                refresh()
            }
        //群昵称
            REQUEST_CODE_NAME -> {
                // Only the label changes here; groupInfo.group_name keeps the old name until the
                // next reload.
                binding?.tvGroupName?.text = data?.getStringExtra("content")
            }
        //查看群成员
            REQUEST_CODE_VIEW_GROUP_MEMBER -> {
                ToastUtils.show("查看群成员success")
            }
        }
    }

    /**
     * A null result leaves the count, cache and controls unchanged. The count is the size of the
     * loaded list, for example 12 members gives "12".
     */
    override fun onEndRefresh(adapter: IDataAdapter<ListModel<MemberBean>>?, result: ListModel<MemberBean>?) {
        if (result != null) {
            this.groupMemberList = result.list
            binding?.tvGroupNum?.text = groupMemberList?.size.toString()
            //群主
            if (currentMember != null && currentMember!!.type == 1) {
                binding?.rlGroupQrCode.visible()
                binding?.llInviteFriend.visible()
                binding?.rlGroupAdmin.visible()
                binding?.llNickName?.isEnabled = true
                binding?.rlUpdateHead?.visible()
                binding?.ivUpdateName?.visible()
            } else {
                // Admin and QR rows are hidden for every non-owner; invite stays visible for all
                // roles, and only type 2 keeps rename and photo change.
                binding?.rlGroupAdmin.gone()
                binding?.rlGroupQrCode.gone()
                if (currentMember != null && currentMember!!.type == 2) {
                    //管理员
                    binding?.llInviteFriend.visible()
                    binding?.llNickName?.isEnabled = true
                    binding?.rlUpdateHead?.visible()
                    binding?.ivUpdateName?.visible()
                } else {
                    //普通成员
                    binding?.llInviteFriend.visible()
                    binding?.llNickName?.isEnabled = false
                    binding?.rlUpdateHead?.gone()
                    binding?.ivUpdateName?.gone()
                }
            }
        }
    }

    /**
     * Only non-ordinary members open a member's detail page; the position indexes the adapter's
     * data list directly.
     */
    override fun onItemClick(vh: AbsRecyclerAdapter.BaseViewHolder<*>?, position: Int) {
        if (currentMember == null) {
            return
        }
        if (currentMember?.type != 3) {
            ARouter.getInstance().build("/contacts/group_member_activity")
                    .withString("userId", adapter.data.list[position].userId)
                    .withString("groupId", groupId)
                    .navigation()
        }

    }

    override fun groupinfoSuccess(groupInfo: Group) {
        // Cached for the click handlers and the result handlers.
        this.groupInfo = groupInfo
        binding?.apply {
            GlideUtils.loadCircleImage(this@GroupInfoActivity, groupInfo.photo, ivGroupHead)
            tvGroupName.text = groupInfo.group_name
            tvGroupIntroduce.text = groupInfo.introduction
            tvGroupNotice.text = groupInfo.notice
            // For mute types 2 to 4, endTime is seconds since the epoch: with now at 5000 seconds
            // and endTime "5600", type 2 shows the one-hour label, and once the time passes it
            // shows the on label. Type 5 is always off, and any other type shows on.
            systemNoticeState.text = when (groupInfo.type) {
                2 -> if (groupInfo.endTime!!.toLong() > System.currentTimeMillis() / 1000) "关闭1小时" else "开"
                3 -> if (groupInfo.endTime!!.toLong() > System.currentTimeMillis() / 1000) "关闭8小时" else "开"
                4 -> if (groupInfo.endTime!!.toLong() > System.currentTimeMillis() / 1000) "关闭2天" else "开"
                5 -> "关闭"
                else -> "开"
            }
        }
    }

    /**
     * Reloads the details rather than patching them, so the header shows what the server saved.
     */
    override fun setGroupInfoSuccess() {
        mPresenter.groupinfoTask(groupId, false)
    }

    override fun exitGroupSuccess() {
        ToastUtils.show("退出成功")
        ObserverManager.getInstance().notifyObserver("exit_group", groupId)
    }

    override fun uploadSuccess(paths: MutableList<String>?) {
        // Only the first uploaded path becomes the group photo; an empty list does nothing.
        if (paths!!.size > 0) {
            mPresenter.setGroupInfo(groupId, getIds(), currentMember?.remark
                    ?: currentMember?.nickname!!, null, paths[0])
        }
    }

    /**
     * The reload replaces the local preview set in requestPermissionSuccess with the stored photo.
     */
    override fun uploadFailure(e: Exception?) {
        ToastUtils.show("图片上传失败")
        mPresenter.groupinfoTask(groupId, false)
    }

    /**
     * Joins the loaded members' userIds with commas and drops the trailing one: members a and b
     * give "a,b,", which becomes "a,b"; an empty list gives "".
     */
    private fun getIds(): String {
        val ids = StringBuilder()
        adapter.data.list.forEach {
            ids.append("${it.userId},")
        }
        if (ids.length > 1) {
            ids.delete(ids.length - 1, ids.length)
        }

        return ids.toString()
    }

    /**
     * Same joining as getIds, but with nicknames, passed to the presenter when the viewer leaves.
     */
    internal fun getNames(): String {
        val names = StringBuilder()
        adapter.data.list.forEach {
            names.append("${it.nickname},")
        }
        if (names.length > 1) {
            names.delete(names.length - 1, names.length)
        }

        return names.toString()
    }

    /**
     * Linear search of the cached member list; it returns the first match, or null before the
     * first load or when the id is absent.
     */
    internal fun getMemberById(userId: String): MemberBean? {
        if (groupMemberList == null) {
            return null
        }
        for (item in groupMemberList!!) {
            if (item.userId == userId) {
                return item
            }
        }
        return null
    }

    override fun onDestroy() {
        super.onDestroy()
        ObserverManager.getInstance().unregisterObserver("refresh_group_member", this)//刷新成员请求
        ObserverManager.getInstance().unregisterObserver("dissolution_group", this)//群解散操作
        ObserverManager.getInstance().unregisterObserver("refresh_group_info", this)//刷新群信息
        ObserverManager.getInstance().unregisterObserver("forward_message", this)//转发消息
        ObserverManager.getInstance().unregisterObserver("exit_group", this)//退出群聊
    }

    /**
     * Exit and group info load failures are ignored without any message.
     */
    override fun exitGroupFailure(exception: Exception) {
    }

    /**
     * A failed details load leaves the header showing its previous values.
     */
    override fun groupinfoFailure(exception: Exception) {
    }

    /**
     * Reloading after a failed save restores the header, including a photo preview that was never
     * stored.
     */
    override fun setGroupInfoFailure(exception: Exception) {
        mPresenter.groupinfoTask(groupId, false)
    }

}
