/*
 * Runs a group's admin settings screen. Five switches start from "0"/"1" strings that ARouter
 * injects. Toggling a switch sends 1 or 0 through the presenter, and if the call fails the switch
 * is flipped back with isEnable cleared so the revert sends nothing. The admin, kick and
 * assignment links open other screens for a result, and a RESULT_OK reply sends
 * "refresh_group_member" through ObserverManager. Dissolving the group needs a confirmation
 * dialog; on success the screen clears the group's RongIM conversation and returns to the main
 * screen. Some successes also post an RCSysMessage to the group or send "refresh_group_info".
 */
package com.priviro.contacts.ui.group

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.priviro.RCSysMessage
import com.priviro.contacts.R
import com.priviro.contacts.contract.GroupManagerContract
import com.priviro.contacts.databinding.ActivityGroupManagerBinding
import com.priviro.contacts.presenter.GroupManagerPresenter
import com.valrinor.framework.abs.BaseActivity
import com.valrinor.framework.ui.dialog.CustomDialog
import com.valrinor.framework.utils.ToastUtils
import com.valrinor.framework.utils.observer.ObserverManager
import com.valrinor.framework.imagepicker.camera.util.LogUtil
import io.rong.imkit.RongIM
import io.rong.imlib.IRongCallback
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import kotlin.jvm.JvmField

@Route(path = "/contacts/group_manager_activity")
class GroupManagerActivity : BaseActivity<GroupManagerPresenter>(), GroupManagerContract.View {
    /**
     * These request codes tell onActivityResult which child screen returned; they must differ from
     * each other.
     */
    companion object {
        const val REQUEST_CODE_SET_ADMIN: Int = 2341
        const val REQUEST_CODE_ASSIGNMENT: Int = 2342
        const val REQUEST_CODE_KICK: Int = 2343
    }

    /**
     * Cast on first use; it is only read from initialize and later callbacks, after the base class
     * holds the root binding.
     */
    private val binding by lazy {
        rootDataBinding as ActivityGroupManagerBinding
    }

    /**
     * These defaults are replaced by the injector's getStringExtra results, so a missing extra
     * becomes null, not "" or "0".
     */
    @Autowired
    @JvmField
    var groupId: String? = ""

    @Autowired
    @JvmField
    var userName: String? = ""

    @Autowired
    @JvmField
    var groupName: String? = ""

    /**
     * A null or "0" value leaves its switch off, because only the exact string "1" turns a switch
     * on.
     */
    @Autowired
    @JvmField
    var ordNoticeTop: String? = "0"

    @Autowired
    @JvmField
    var joinVerify: String? = "0"

    @Autowired
    @JvmField
    var forbidden: String? = "0"

    @Autowired
    @JvmField
    var lookGroupMember: String? = "0"

    @Autowired
    @JvmField
    var configPacketWhiteList: String? = "0"

    // false while a failed switch is being reverted, so the listeners don't send it again
    var isEnable: Boolean? = true

    override fun initPresenter(): GroupManagerPresenter = GroupManagerPresenter(this)

    override fun getLayoutResId(): Int = R.layout.activity_group_manager

    override fun initialize() {
        // Must run first, because every switch below reads the injected fields to set its starting
        // state.
        ARouter.getInstance().inject(this)
        // The result comes back through onActivityResult under REQUEST_CODE_SET_ADMIN.
        binding.tvAdmin.setOnClickListener {
            ARouter.getInstance()
                .build("/contacts/set_group_admin_activity")
                .withString("action", "set_group_admin")
                .withString("groupId", this.groupId)
                .withString("userName", this.userName)
                .withString("groupName", this.groupName)
                .navigation(this@GroupManagerActivity, REQUEST_CODE_SET_ADMIN)
        }
        binding.tvKick.setOnClickListener {
            ARouter.getInstance()
                .build("/contacts/choose_friend_activity")
                .withString("action", "kick_group_member")
                .withString("groupId", this.groupId)
                .withString("userName", this.userName)
                .withString("groupName", this.groupName)
                .navigation(this@GroupManagerActivity, REQUEST_CODE_KICK)
        }
        binding.tvAssignment.setOnClickListener {
            ARouter.getInstance()
                .build("/contacts/choose_friend_activity")
                .withString("action", "group_assignment")
                .withString("groupId", this.groupId)
                .withString("userName", this.userName)
                .withString("groupName", this.groupName)
                .navigation(this@GroupManagerActivity, REQUEST_CODE_ASSIGNMENT)
        }
        binding.tvDissolve.setOnClickListener {
            CustomDialog.Builder(this@GroupManagerActivity)
                .setTitle("解散群")
                .setMessage("群解散后无法恢复，确定要解散该群吗？")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定") { _, _ ->
                    this@GroupManagerActivity.presenter.dissolutionGroup(
                        this@GroupManagerActivity.groupId!!, this@GroupManagerActivity.userName
                    )
                }
                .create()
                .show()
        }
        // The state is set before the listener is attached, so the starting value sends no
        // request. For example, joinVerify "1" only checks the box.
        binding.cbGroupVerify?.isChecked = "1" == this.joinVerify
        // A checked switch sends 1 and an unchecked one sends 0. Nothing is sent while isEnable is
        // false, which happens during a revert.
        binding.cbGroupVerify.setOnCheckedChangeListener { _, isChecked ->
            if (this.isEnable!!) {
                if (isChecked) {
                    presenter.groupJoinVerify(this.groupId!!, 1)
                } else {
                    presenter.groupJoinVerify(this.groupId!!, 0)
                }
            }
        }
        binding.cbMsgTop.isChecked = "1" == this.ordNoticeTop
        binding.cbMsgTop.setOnCheckedChangeListener { _, isChecked ->
            if (this.isEnable!!) {
                if (isChecked) {
                    presenter.lordNoticeTop(this.groupId!!, 1)
                } else {
                    presenter.lordNoticeTop(this.groupId!!, 0)
                }
            }
        }
        binding.cbMsgForbidden.isChecked = "1" == this.forbidden
        binding.cbMsgForbidden.setOnCheckedChangeListener { _, isChecked ->
            if (this.isEnable!!) {
                if (isChecked) {
                    presenter.forbidden(this.groupId!!, 1)
                } else {
                    presenter.forbidden(this.groupId!!, 0)
                }
            }
        }
        binding.cbLookGroupMember.isChecked = "1" == this.lookGroupMember
        binding.cbLookGroupMember.setOnCheckedChangeListener { _, isChecked ->
            if (this.isEnable!!) {
                if (isChecked) {
                    presenter.lookGroupMember(this.groupId!!, 1)
                } else {
                    presenter.lookGroupMember(this.groupId!!, 0)
                }
            }
        }
        binding.cbPacketWhiteList.isChecked = "1" == this.configPacketWhiteList

        // Besides sending 1 or 0, this switch shows or hides the whitelist settings link.
        binding.cbPacketWhiteList.setOnCheckedChangeListener { _, isChecked ->
            if (isEnable!!) {
                if (isChecked) {
                    presenter.configPacketWhiteList(this.groupId!!, 1)
                    binding.tvConfigPacketWhiteList.visibility = View.VISIBLE
                } else {
                    presenter.configPacketWhiteList(this.groupId!!, 0)
                    binding.tvConfigPacketWhiteList.visibility = View.GONE
                }
            }
        }
        // Needed because the listener was attached after the state was set and did not run for the
        // starting value.
        if (binding.cbPacketWhiteList.isChecked) {
            binding.tvConfigPacketWhiteList.visibility = View.VISIBLE
        }

        // This screen receives the id under "group_id", unlike the other routes, which use
        // "groupId".
        binding.tvConfigPacketWhiteList.setOnClickListener {
            ARouter.getInstance().build("/contacts/red_packet_white_list_activity")
                .withString("group_id",groupId)
                .navigation()
        }
    }

    @SuppressLint("WrongConstant")
    override fun dissolutionGroupSuccess() {
        ToastUtils.show("解散成功")
        // The conversation is removed only after its messages are cleared successfully, and a
        // clearing error is ignored.
        RongIM.getInstance().clearMessages(Conversation.ConversationType.GROUP, this.groupId,
            object : RongIMClient.ResultCallback<Boolean?>() {
                override fun onSuccess(aBoolean: Boolean?) {
                    RongIM.getInstance().removeConversation(
                        Conversation.ConversationType.GROUP,
                        this@GroupManagerActivity.groupId,
                        null
                    )
                }

                override fun onError(e: RongIMClient.ErrorCode) {
                }
            })
        // This runs without waiting for the RongIM callbacks. CLEAR_TOP with SINGLE_TOP brings
        // back the existing main activity and closes the screens above it, including this one.
        ARouter.getInstance().build("/app/main_activity")
            .withString("action", "dissolution_group")
            .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            .navigation()
    }

    override fun dissolutionGroupFailure(exception: Exception) {
    }

    override fun groupJoinVerifySuccess(type: Int) {
        ToastUtils.show("设置成功")
        // Tells group members the new verify state as "1" or "0" in the message extra.
        sendRCSysMessage("UPDATE_GROUP_VERIFY_MSG", "更新群验证状态", type.toString())
    }

    /**
     * Reverts the switch the user just changed. For example, if the user checked it and the call
     * failed, check is true, the box is set to false with isEnable false so no new request goes
     * out, and then listening resumes.
     */
    override fun groupJoinVerifyFailure(exception: Exception) {
        val check = binding.cbGroupVerify.isChecked
        this.isEnable = false
        binding.cbGroupVerify.isChecked = !check
        this.isEnable = true
    }

    override fun lookGroupMemberSuccess(type: Int) {
        ToastUtils.show("设置成功")
    }

    override fun lookGroupMemberFailure(exception: Exception) {
        val check = binding.cbLookGroupMember.isChecked
        this.isEnable = false
        binding.cbLookGroupMember.isChecked = !check
        this.isEnable = true
    }

    override fun configPacketWhiteListSuccess(type: Int) {
        ToastUtils.show("设置成功")
    }

    override fun configPacketWhiteListFailure(exception: Exception) {
        val check = binding.cbPacketWhiteList.isChecked
        this.isEnable = false
        binding.cbPacketWhiteList.isChecked = !check
        // The listener is muted during the revert, so the link visibility is set here to match the
        // restored state !check.
        binding.tvConfigPacketWhiteList.visibility = if (!check) View.VISIBLE else View.GONE
        this.isEnable = true
    }

    /**
     * Other observers of "refresh_group_info" are told to reload this group.
     */
    override fun forbiddenSuccess(is_banned: Int?) {
        ToastUtils.show("设置成功")
        ObserverManager.getInstance().notifyObserver("refresh_group_info",
            this.groupId)
    }

    override fun forbiddenFailure(exception: Exception) {
        val check = binding.cbMsgForbidden.isChecked
        this.isEnable = false
        binding.cbMsgForbidden.isChecked = !check
        this.isEnable = true
    }

    override fun lordNoticeTopSuccess(isTop: Int) {
        ToastUtils.show("设置成功")
        ObserverManager.getInstance().notifyObserver("refresh_group_info",
            this.groupId)
        // Posts the new pinned state to the group after the refresh notice.
        sendRCSysMessage("UPDATE_GROUP_ADMIN_MSG", "更新群主消息置顶", isTop.toString())
    }

    /**
     * Wraps msgContent as the extra of an RCSysMessage and sends it to this group's conversation
     * with pushContent as the push text. Each callback only logs, so a failed send is not shown to
     * the user.
     */
    private fun sendRCSysMessage(msgType: String, pushContent: String, msgContent: String) {
        val imMessage = RCSysMessage.obtain(msgType).apply {
            extra = msgContent
        }
        RongIM.getInstance().sendMessage(
            Message.obtain(this.groupId, Conversation.ConversationType.GROUP, imMessage),
            pushContent, null,
            object : IRongCallback.ISendMessageCallback {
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

    override fun lordNoticeTopFailure(exception: Exception) {
        val check = binding.cbMsgTop.isChecked
        this.isEnable = false
        binding.cbMsgTop.isChecked = !check
        this.isEnable = true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled child screen triggers no refresh.
        if (resultCode != Activity.RESULT_OK) {
            return
        } else {
            when (requestCode) {
                REQUEST_CODE_SET_ADMIN -> ObserverManager.getInstance()
                    .notifyObserver("refresh_group_member", this.groupId)

                REQUEST_CODE_KICK -> ObserverManager.getInstance()
                    .notifyObserver("refresh_group_member", this.groupId)

                // After a successful assignment the member list is refreshed and this screen
                // closes.
                REQUEST_CODE_ASSIGNMENT -> {
                    ObserverManager.getInstance()
                        .notifyObserver("refresh_group_member", this.groupId)
                    finish()
                }
            }
        }
    }

}
