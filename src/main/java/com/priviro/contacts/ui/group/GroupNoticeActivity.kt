/*
 * Screen for editing a group's notice or introduction, chosen by the routed "type" extra.
 * initialize injects the extras and sets the title. It enables the field unless role is 3, and
 * rebuilds the options menu on each text change. The submit item appears only when the text is
 * non-empty, differs from the original content and role is not 3. Choosing an item sends the text
 * to the presenter. On success the screen returns it as a result. For a notice it also caches the
 * text, notifies observers and posts a system message to the group conversation before finishing.
 */
package com.priviro.contacts.ui.group

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.priviro.RCSysMessage
import com.priviro.bc_base.entity.group.Group
import com.priviro.contacts.R
import com.priviro.contacts.contract.SetGroupInfoContract
import com.priviro.contacts.databinding.ActivityGroupNoticeBinding
import com.priviro.contacts.presenter.SetGroupInfoPresenter
import com.valrinor.framework.abs.BaseActivity
import com.valrinor.framework.imagepicker.camera.util.LogUtil
import com.valrinor.framework.utils.Preferences
import com.valrinor.framework.utils.SimpleTextWatcher
import com.valrinor.framework.utils.ToastUtils
import com.valrinor.framework.utils.observer.ObserverManager
import io.rong.imkit.RongIM
import io.rong.imlib.IRongCallback
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import kotlin.jvm.JvmField

@Route(path = "/contacts/group_notice_activity")
class GroupNoticeActivity : BaseActivity<SetGroupInfoPresenter>(), SetGroupInfoContract.View {
    override fun groupinfoSuccess(groupInfo: Group) {

    }

    override fun uploadSuccess(paths: MutableList<String>?) {

    }

    override fun exitGroupFailure(exception: java.lang.Exception) {

    }

    override fun groupinfoFailure(exception: java.lang.Exception) {

    }

    override fun uploadFailure(e: java.lang.Exception?) {

    }

    /**
     * Presenter callback after a successful save; the failure callbacks in this class do nothing.
     */
    override fun setGroupInfoSuccess() {
        ToastUtils.show("修改成功")
        val intent = Intent()

        // The result carries the untrimmed text, while the cached and broadcast notice below is
        // trimmed.
        setResult(Activity.RESULT_OK, intent.putExtra("content", binding.etGroupNotice.text.toString()))
        if (type == "notice") {
            val groupNotice = binding.etGroupNotice.text.toString().trim()
            // Throws if no groupId extra was routed in.
            Preferences.setGroupNotice(groupId!!, groupNotice)
            ObserverManager.getInstance().notifyObserver("refresh_group_info", groupId)

            // Group members learn of the change through this custom message, with the new notice
            // text in its extra.
            val noticeMessage = RCSysMessage.obtain("UPDATE_GROUP_NOTICE")
            noticeMessage.extra = groupNotice

            // The second argument is the push text. The callbacks only log, so a failed send does
            // not stop finish below.
            RongIM.getInstance().sendMessage(Message.obtain(groupId, io.rong.imlib.model.Conversation.ConversationType.GROUP, noticeMessage), "更新群公告", null, object : IRongCallback.ISendMessageCallback {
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
        finish()
    }

    @Autowired
    @JvmField
    var groupId: String? = null

    @Autowired
    @JvmField
    var ids: String? = null

    @Autowired
    @JvmField
    var type: String? = null

    @Autowired
    @JvmField
    var userName: String? = null

    /**
     * Defaults to 3, and the injector passes this value as getIntExtra's fallback, so a missing
     * "role" extra leaves the field read-only.
     */
    @Autowired
    @JvmField
    var role: Int? = 3

    /**
     * The injector overwrites this with getStringExtra, which yields null when the extra is
     * absent; onPrepareOptionsMenu turns that back into "".
     */
    @Autowired
    @JvmField
    var content: String? = ""

    private val binding by lazy { rootDataBinding as ActivityGroupNoticeBinding }
    override fun getLayoutResId() = R.layout.activity_group_notice

    override fun initialize() {
        ARouter.getInstance().inject(this)
        when (type) {
            "notice" -> {
                title = "群公告"

            }
            "introduce" -> {
                title = "群介绍"

            }
        }
        // Role 3 makes the field read-only; null or any other value allows editing.
        binding.etGroupNotice.isEnabled = role == null || role != 3
        binding.etGroupNotice.addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                invalidateOptionsMenu()
            }
        })
        // Set after the watcher is attached, so this also triggers a menu rebuild. The text then
        // equals content, so no submit item appears yet.
        binding.etGroupNotice.setText(content)

    }

    override fun initPresenter() = SetGroupInfoPresenter(this)

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        // The menu is rebuilt on every invalidation, so clearing first keeps the submit item from
        // piling up.
        menu?.clear()
        val notice = binding.etGroupNotice.text.toString()
        if (content == null) content = ""
        // Example: content "Hello" and text "Hello!" shows submit; editing back to "Hello" or to
        // empty hides it.
        if (!TextUtils.isEmpty(notice) && !content.equals(notice)) {
            if (role == null || role != 3) {
                val add = menu?.add(
                        100,
                        101,
                        0, "提交"
                )
                add?.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
            }
        }
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        val notice = binding.etGroupNotice.text.toString()

        // Empty text only shows a toast and consumes the event without calling the presenter.
        if (notice.isEmpty()) {
            ToastUtils.show("请输入内容")
            return true
        }
        when (type) {
            "notice" -> {

                // The notice goes in the seventh argument and the other optional fields stay null;
                // ids and userName must have been routed in.
                presenter.setGroupInfo(groupId!!, ids!!, userName!!, null, null, null, notice, null)
            }
            "introduce" -> {

                // The introduction goes in the sixth argument instead.
                presenter.setGroupInfo(groupId!!, ids!!, userName!!, null, null, notice, null, null)
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun exitGroupSuccess() {
    }

    override fun setGroupInfoFailure(exception: Exception) {
    }
}
