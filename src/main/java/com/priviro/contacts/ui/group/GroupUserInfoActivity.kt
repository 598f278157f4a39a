/*
 * Shows one group member's profile and the admin actions the local user may take on that member.
 * initialize reads the injected ids, loads both the viewed member and the local user from
 * GroupMemberDao, sets button visibility from their roles, wires three click handlers to presenter
 * calls and requests the group's mute list. Presenter results come back through the View
 * callbacks. These update the name, avatar and mute label or, after a demotion or kick, notify
 * "refresh_group_member" observers and close the screen.
 */
package com.priviro.contacts.ui.group

import android.view.View
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.priviro.bc_base.entity.User
import com.priviro.bc_base.entity.dao.GroupMemberDao
import com.priviro.bc_base.entity.dao.group.TGroupMember
import com.priviro.bc_base.entity.group.Forbidden
import com.priviro.bc_base.utils.gone
import com.priviro.bc_base.utils.visible
import com.priviro.contacts.R
import com.priviro.contacts.contract.GroupMemberManagerContract
import com.priviro.contacts.databinding.ActivityGroupUserinfoBinding
import com.priviro.contacts.presenter.GroupMemberManagerPresenter
import com.priviro.contacts.view.ForbiddenFragmentDialog
import com.priviro.TipsMessage
import com.valrinor.framework.abs.BaseActivity
import com.valrinor.framework.imagepicker.camera.util.LogUtil
import com.valrinor.framework.ui.dialog.CustomDialog
import com.valrinor.framework.utils.ToastUtils
import com.valrinor.framework.utils.glid.GlideUtils
import com.valrinor.framework.utils.observer.ObserverManager
import io.rong.imkit.RongIM
import io.rong.imkit.userInfoCache.RongUserInfoManager
import io.rong.imlib.IRongCallback
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.imlib.model.UserInfo

@Route(path = "/contacts/group_member_activity")
class GroupUserInfoActivity : BaseActivity<GroupMemberManagerPresenter>(), GroupMemberManagerContract.View {

    /**
     * Lazy, so the cast happens on first use inside initialize rather than when the activity is
     * constructed.
     */
    private  val binding by lazy {
        rootDataBinding as ActivityGroupUserinfoBinding
    }

    /**
     * Filled by ARouter injection from the intent extra of the same name, and becomes null when
     * that extra is missing despite the empty default.
     */
    @Autowired
    @JvmField
    var userId: String? = ""//用户Id
    @Autowired
    @JvmField
    var groupId: String? = ""//群组Id
    /**
     * Null when the DAO has no matching row; the click handlers read groupUserName through !!, so
     * they need this row present.
     */
    var userGroupMember: TGroupMember? = null//群成员bean

    override fun initPresenter(): GroupMemberManagerPresenter? {
        return GroupMemberManagerPresenter(this)
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_group_userinfo
    }

    override fun initialize() {
        // Injection has to run first because every later line reads userId and groupId; a missing
        // extra leaves them null and the !! calls below throw.
        ARouter.getInstance().inject(this)
        // Asynchronous fetch; its result arrives in userInfoSuccess and overwrites the title, name
        // and avatar set from the local row below.
        presenter.userInfoTask(userId!!)
        userGroupMember = GroupMemberDao.getInstance().findGroupMemberById(groupId!!, userId!!)//当前群成员
        val member =
                GroupMemberDao.getInstance().findGroupMemberById(groupId!!, RongIM.getInstance().currentUserId!!)//本机成员
        title = userGroupMember?.groupUserName
        binding.tvName.text = userGroupMember?.groupUserName
        GlideUtils.loadCircleImage(this, userGroupMember?.groupUserPhoto, binding.ivHeader)
        //如果群成员角色为群主则设置按钮不显示
        if (userGroupMember?.role == 1) {
            gone(binding.llForbidden)
            gone(binding.tvRemoveGroup)
            gone(binding.tvRevokeAdmin)
        }
        //本机为群主，对方为管理员  >>>>>> 踢人，撤销管理员，添加禁言 >>>>显示
        if (userGroupMember?.role == 2 && member?.role == 1) {
            visible(binding.llForbidden)
            visible(binding.tvRemoveGroup)
            visible(binding.tvRevokeAdmin)
        }
        //对方为管理员，本机也为管理员  >>>>>> 踢人，撤销管理员，添加禁言 >>>>隐藏
        if (userGroupMember?.role==2){
            // With the check above, a viewed role 2 is handled only when the local role is 1 or 2;
            // any other local role, or a missing local row, leaves the three controls at their
            // layout default.
            if (member?.role==2){
                gone(binding.llForbidden)
                gone(binding.tvRemoveGroup)
                gone(binding.tvRevokeAdmin)
            }

        }
        //对方为普通成员  >>>>踢人，禁言>>>显示，撤销管理员>>>隐藏
        if (userGroupMember?.role==3){
            visible(binding.llForbidden)
            visible(binding.tvRemoveGroup)
        gone(binding.tvRevokeAdmin)
        }
        binding.llForbidden.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val dialog = ForbiddenFragmentDialog()
                dialog.show(
                    fragmentManager
                )
                // Choice 0 lifts the mute; any other choice index goes to forbidden as its decimal
                // string, e.g. 3 becomes "3".
                dialog.setForbiddenResultListener { which ->
                    if (which == 0) {
                        presenter.delForbidden(groupId!!, userId!!)//取消禁言
                    } else {
                        presenter.forbidden(groupId!!, userId!!, userGroupMember?.groupUserName!!, which.toString())
                    }
                }
            }
        })
        binding.tvRevokeAdmin.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Demotion runs only from the positive button of this confirmation dialog, and its
                // success returns in deleteAdminSuccess.
                CustomDialog.Builder(this@GroupUserInfoActivity)
                        .setTitle("移除管理员")
                        .setMessage("确定要移除该管理员吗？")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定") { dialog, which ->
                            presenter.deleteAdmin(groupId!!, userId!!, userGroupMember?.groupUserName!!)//去除管理员

                        }.create().show()
            }

        })
        binding.tvRemoveGroup.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                CustomDialog.Builder(this@GroupUserInfoActivity)
                        .setTitle("踢出群成员")
                        .setMessage("确定要踢出选中的成员吗？")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定") { dialog, which ->
                            val user: UserInfo? =
                                    RongUserInfoManager.getInstance().getUserInfo(RongIM.getInstance().currentUserId)
                            // The local user's display name comes from the Rong user cache and
                            // falls back to an empty string when the cache has no entry; success
                            // returns in kickoutSuccess.
                            presenter.kickout(
                                    groupId!!,
                                    user?.name ?: "",
                                    userGroupMember?.groupUserName!!,
                                    userId!!
                            )
                        }.create().show()
            }
        })

        // The mute list for the whole group comes back in forbiddenListSuccess, which marks this
        // member if their entry is still running.
        presenter.forbiddenState(groupId!!)

    }

    override fun userInfoSuccess(user: User?) {
        // A remark takes priority over the nickname; when both are null the title and name become
        // null.
        title = user?.remark ?: user?.nickname
        binding.tvName.text =
                user?.remark ?: user?.nickname
        GlideUtils.loadCircleImage(this, user?.photo, binding.ivHeader)
        binding.tvDesc.text = user?.introduction

    }

    /**
     * On failure the values already shown from the local member row stay in place.
     */
    override fun userInfoFailure(e: Exception) {

    }

    override fun deleteAdminSuccess() {
        // Observers keyed "refresh_group_member" receive the group id before this screen finishes.
        ObserverManager.getInstance().notifyObserver("refresh_group_member", groupId)
        ToastUtils.show("移除成功")
        finish()
    }

    /**
     * The observer notice, toast and finish run right after sendMessage is called, without waiting
     * for its callbacks, so the screen closes whether or not sending succeeds.
     */
    override fun kickoutSuccess() {
        //发送融云消息
        val tipsMessage = TipsMessage.obtain(
                userId,
                "2", groupId
        )
        // The tip goes to the removed user as a private message once the kick
        // succeeded; the callbacks only log.
        RongIM.getInstance().sendMessage(
                Message.obtain(
                        userId,
                        Conversation.ConversationType.PRIVATE, tipsMessage
                ), "踢出群组", null,
                object : IRongCallback.ISendMessageCallback {
                    override fun onAttached(message: Message) {
                        LogUtil.d(message.toString())
                    }

                    override fun onSuccess(message: Message) {
                        LogUtil.d(message.toString())
                    }

                    override fun onError(
                            message: Message,
                            errorCode: RongIMClient.ErrorCode
                    ) {
                        LogUtil.d(message.toString())
                    }
                })
        ObserverManager.getInstance().notifyObserver("refresh_group_member", groupId)
        ToastUtils.show("移除成功")
        finish()
    }

    override fun forbiddenSuccess() {
        ToastUtils.show("设置成功")
        // The label is set without reading the mute list again, and delForbiddenSuccess clears it.
        binding.tvForbiddenState.text = "禁言中"
    }

    override fun delForbiddenSuccess() {
        ToastUtils.show("设置成功")
        binding.tvForbiddenState.text = ""
    }

    /**
     * Entries for this user have their time read as seconds and compared with the current
     * milliseconds divided by 1000, e.g. time "1000" against 999500 ms (999 s) shows the label. An
     * expired entry never clears it, and an entry lacking userId or time throws at the !!.
     */
    override fun forbiddenListSuccess(data: List<Forbidden>?) {
        data?.forEach {
            if (it.userId!! == userId) {
                if (it.time!!.toLong() > System.currentTimeMillis()/1000) {
                    binding.tvForbiddenState.text = "禁言中"
                }
            }
        }
    }
}
