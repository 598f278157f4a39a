/*
 * Shows per-friend settings for the user whose id arrives in the launching intent: a block
 * checkbox, a report entry and a delete button. Each control sends a request through
 * UserManagerPresenter, which answers through the View callbacks below. Those callbacks update the
 * checkbox, show toasts, tidy the RongIM chat and broadcast changes through ObserverManager. The
 * route fields must be injected at the start of initialize, before any of them is read.
 */
package com.priviro.contacts.ui.friend

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.priviro.TipsMessage
import com.priviro.bc_base.utils.AppConfig
import com.priviro.contacts.R
import com.priviro.contacts.contract.UserManagerContract
import com.priviro.contacts.databinding.ActivityMoreSettingBinding
import com.priviro.contacts.presenter.UserManagerPresenter
import com.priviro.contacts.view.ReportDialogFragment
import com.valrinor.framework.abs.BaseActivity
import com.valrinor.framework.imagepicker.camera.util.LogUtil
import com.valrinor.framework.ui.dialog.CustomDialog
import com.valrinor.framework.utils.ToastUtils
import com.valrinor.framework.utils.observer.ObserverManager
import io.rong.imkit.RongIM
import io.rong.imlib.IRongCallback
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import kotlin.jvm.JvmField

/**
 * @describe:  设置
 */
@Route(path = "/contacts/more_setting_activity")
class MoreSettingActivity : BaseActivity<UserManagerPresenter>(), UserManagerContract.View {

    @Autowired
    @JvmField
    var is_report: Int? = 0

    /**
     * Filled from the "is_block" extra. A value of 1 means blocked and checks the box; any other
     * value, including null, leaves it unchecked.
     */
    @Autowired(name = "is_block")
    @JvmField
    var is_black: Int? = 0


    /**
     * Target user id for every presenter call and RongIM operation; it becomes null if the intent
     * has no "userId" extra.
     */
    @Autowired(name = "userId")
    @JvmField
    var userId: String? = ""

    /**
     * Set only while blackSettingFailure restores the checkbox, so the listener ignores that
     * programmatic change instead of sending another block request.
     */
    private var revertingBlack = false

    private val binding: ActivityMoreSettingBinding by lazy {
        rootDataBinding as ActivityMoreSettingBinding
    }

    override fun initPresenter(): UserManagerPresenter = UserManagerPresenter(this)

    override fun getLayoutResId(): Int = R.layout.activity_more_setting

    override fun initialize() {
        // Must run first, because the checkbox state and every listener read the injected fields.
        ARouter.getInstance().inject(this)

        binding.cbBlack.isChecked = is_black == 1

        // A user tap toggles the box at once and sends 1 (block) or 0 (unblock). The box is
        // confirmed or rolled back only when the presenter answers.
        binding.cbBlack.setOnCheckedChangeListener { _, isChecked ->
            if (revertingBlack) {
                return@setOnCheckedChangeListener
            }
            if (isChecked) {
                presenter.blackSetting(userId, 1)
            } else {
                presenter.blackSetting(userId, 0)
            }
        }

        binding.teReport.setOnClickListener {
            // 举报
            val reportDialog = ReportDialogFragment()
            // The chosen reason string goes straight to report, which passes it to the presenter
            // together with userId.
            reportDialog.setOnItemSelectListener { reason: String ->
                report(reason)
            }
            reportDialog.show(this@MoreSettingActivity.fragmentManager)


        }

        binding.tvDeleteFriend.setOnClickListener {  // 删除好友
            // Deletion is requested only after the user confirms; cancelling does nothing.
            CustomDialog.Builder(this@MoreSettingActivity).setTitle("删除好友").setMessage("您确定要删除该好友?").setNegativeButton("取消", null).setPositiveButton("确定", DialogInterface.OnClickListener { dialog, which ->
                presenter.deleteFriend(userId)
            }).create().show()
        }
    }

    fun report(reason: String) {
        presenter.report(userId, reason)
    }

    /**
     * Stores the confirmed value and syncs the box. Because the tap already set the box to this
     * value, the listener normally does not fire again. Observers of "black_setting" receive the
     * user id.
     */
    override fun blackSettingfSuccess(isBlack: Int) {
        ToastUtils.show("设置成功")
        this.is_black = isBlack
        binding.cbBlack.isChecked = is_black == 1
        ObserverManager.getInstance().notifyObserver("black_setting", userId)
    }

    /**
     * Rolls the box back to the last confirmed is_black; for example, a failed block of an
     * unblocked friend unchecks it again. The flag keeps this change from reaching the listener.
     */
    override fun blackSettingFailure(exception: Exception) {
        revertingBlack = true
        binding.cbBlack.isChecked = is_black == 1
        revertingBlack = false
    }

    override fun reportSuccess() {
        ToastUtils.show("举报成功")
    }

    override fun reportFailure(exception: Exception) {
    }

    override fun deleteFriendSuccess() {
        ToastUtils.show("移除成功")
        // Clears the local private chat history first, and removes the conversation only if
        // clearing succeeds. Errors are ignored.
        RongIM.getInstance().clearMessages(Conversation.ConversationType.PRIVATE, userId, object : RongIMClient.ResultCallback<Boolean?>() {
            override fun onSuccess(aBoolean: Boolean?) {
                RongIM.getInstance().removeConversation(Conversation.ConversationType.PRIVATE, userId, null)
            }

            override fun onError(errorCode: RongIMClient.ErrorCode) {}
        })
        // Sends the removed friend a TipsMessage carrying the current user's id and type "4"; the
        // send callbacks only log.
        val message = TipsMessage.obtain(AppConfig.getInstance().user.userId, "4", "")
        RongIM.getInstance().sendMessage(Message.obtain(userId, Conversation.ConversationType.PRIVATE, message), "", null, object : IRongCallback.ISendMessageCallback {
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

        // Both friend lists are told about the removal, and the screen closes right away without
        // waiting for the RongIM callbacks above.
        ObserverManager.getInstance().notifyObserver("delete_friend_list", userId)
        ObserverManager.getInstance().notifyObserver("update_friend_list", userId)
        finish()
    }

    override fun deleteFriendFailure(exception: Exception) {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only RESULT_OK with request code 241 is handled. The reason then comes from the
        // "report_content" extra and is reported the same way as a dialog choice.
        when (resultCode) {
            Activity.RESULT_OK -> when (requestCode) {

                241 -> {
                    report(data?.getStringExtra("report_content")!!)
                }
            }
        }
    }

}
