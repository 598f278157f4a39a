/*
 * Sends one text or one image message to several private contacts and groups at once. The
 * recipient ids come from comma-separated query parameters on the launching intent's data URI, and
 * GroupMemberDao turns them into display names for the header. Pressing commit picks the text or
 * image path from the radio buttons, and both paths give the ids and the payload to
 * MultiSendMessageTask, tagged "text" or "image". Images are picked through a picture dialog once
 * the storage/camera permission is granted. The relayMessageSuccess and relayMessageFailure
 * callbacks report the outcome, and success closes the screen with RESULT_OK.
 */
package com.priviro.im.activity

import android.text.TextUtils
import android.view.View
import com.priviro.bc_base.entity.dao.GroupMemberDao
import com.priviro.bc_base.utils.Const
import com.priviro.bc_base.view.PictureDialogFragment
import com.priviro.im.R
import com.priviro.im.contract.MultiSendChatContract
import com.priviro.im.databinding.ActivityMultiSendChatBinding
import com.priviro.im.presenter.MultiSendChatPresenter
import com.priviro.im.task.MultiSendMessageTask
import com.valrinor.framework.abs.BaseActivity
import com.valrinor.framework.utils.ToastUtils
import com.valrinor.framework.utils.glid.GlideUtils
import com.valrinor.framework.utils.observer.Observer
import io.rong.imkit.RongIM
import io.rong.imkit.manager.SendImageManager
import io.rong.imkit.mention.RongMentionManager
import io.rong.imlib.IRongCallback
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.MentionedInfo
import io.rong.imlib.model.Message
import io.rong.message.TextMessage
import org.jetbrains.anko.bundleOf

/**
 * 消息群发
 */
class MultiSendChatActivity : BaseActivity<MultiSendChatPresenter>(), MultiSendChatContract.View, Observer<String> {

    /***
     * 收件人简集合
     */
    private val mPrivateTargetIds: List<String>? by lazy {
        // Null when the intent has no data URI or no privateTargetId parameter; for example "a,b"
        // gives ["a","b"], and an empty value gives a one-element list holding an empty string.
        intent.data?.getQueryParameter("privateTargetId")?.split(",")
    }

    /**
     * Parses the groupTargetId parameter the same way as the private ids.
     */
    private val mGroupTargetIds: List<String>? by lazy { intent.data?.getQueryParameter("groupTargetId")?.split(",") }

    /***
     * 当前消息选择的图片uri路径
     */
    private var mMsgImageUriList: MutableList<String> = mutableListOf()


    /**
     * Cast of the framework's root binding, done on first access.
     */
    private val binding: ActivityMultiSendChatBinding by lazy { rootDataBinding as ActivityMultiSendChatBinding }

    override fun initPresenter(): MultiSendChatPresenter = MultiSendChatPresenter(this)

    override fun getLayoutResId(): Int = R.layout.activity_multi_send_chat

    override fun initialize() {
        title = "消息群发"
        initAddressee()
        binding.btnSelectImg.setOnClickListener {
            judgePermission(Const.Permission.Key.STORAGE_CAMERA, * Const.Permission.Value.STORAGE_CAMERA)
        }
        binding.tvCommit.setOnClickListener {
            loadingDialog.setLoadingText("发送中...")
            sendMessage()
        }
        // Only switches which input is visible; sendMessage decides the path from
        // rdtText.isChecked alone.
        binding.radioGroupMessageType.setOnCheckedChangeListener { group, checkedId ->
            if (checkedId == R.id.rdt_text) {
                binding.edtMessageContent.visibility = View.VISIBLE
                binding.fltImage.visibility = View.GONE
            } else if (checkedId == R.id.rdt_image) {
                binding.edtMessageContent.visibility = View.GONE
                binding.fltImage.visibility = View.VISIBLE
            }
        }
    }

    private fun initAddressee() {
        // A group id with no stored group is shown as the raw id.
        val groupName = mGroupTargetIds?.joinToString(separator = "、") {
            val mGroup = GroupMemberDao.getInstance().findGroupById(it)
            if (mGroup == null) it else mGroup.group_name!!
        }
        val memberNames = mPrivateTargetIds?.joinToString(separator = "、") {
            val mMember = GroupMemberDao.getInstance().findMemberById(it)
            // Label order is remark name, then nickname, then phone; an id with no stored contact
            // is shown as the id itself.
            mMember?.let { contact ->
                if (!TextUtils.isEmpty(contact.remarkName)) {
                    contact.remarkName
                } else if (!TextUtils.isEmpty(contact.nickName)) {
                    contact.nickName
                } else {
                    contact.phone!!
                }
            } ?: it
        }

        // Groups come first, then contacts, joined by " 、"; for example groups "A" and members
        // "B、C" give "A 、B、C".
        val mTemp = if (!TextUtils.isEmpty(groupName)) {
            if (TextUtils.isEmpty(memberNames)) {
                groupName!!
            } else {
                groupName + " 、" + memberNames!!
            }
        } else {
            memberNames!!
        }
        binding.tvAddressee.text = "发送给:$mTemp"
    }


    /***
     * 发送图片消息
     */
    private fun sendImageMessage() {
        // Every picked image is kept in the list, but only the most recent one is sent.
        if (mMsgImageUriList.isEmpty()) {
            ToastUtils.show("请先选择好图片")
        } else {
            MultiSendMessageTask(this)
                    .sendMultiMessage(mPrivateTargetIds, mGroupTargetIds, "image", mMsgImageUriList.last())
        }
    }

    /***
     * 消息发送接口
     */
    private fun sendImageMessage(uri: String?) {
        if (mPrivateTargetIds != null && mPrivateTargetIds!!.isNotEmpty())
            mPrivateTargetIds?.forEach {
                sendImageMessage(it, uri!!, Conversation.ConversationType.PRIVATE)
            }
        if (mGroupTargetIds != null && mGroupTargetIds!!.isNotEmpty())
            mGroupTargetIds?.forEach {
                sendImageMessage(it, uri!!, Conversation.ConversationType.GROUP)
            }
    }

    private fun sendImageMessage(targetId: String, uri: String, type: Conversation.ConversationType) {
        SendImageManager.getInstance().sendImages(type, targetId, emptyList(), false)
        RongIMClient.getInstance().sendTypingStatus(type, targetId, "RC:ImgMsg")
    }

    private fun sendMessage() {
        // Any state other than the text button being checked leads to the image path.
        if (binding.rdtText.isChecked) {
            sendTextMessage()
        } else {
            sendImageMessage()
        }
    }

    private fun sendTextMessage() {
        val msgContent = binding.edtMessageContent.text.toString()
        // Only an empty string is rejected here, so whitespace-only content is still sent.
        if (msgContent.isEmpty()) {
            ToastUtils.show("请输入需要消息内容")
        } else {
            MultiSendMessageTask(this)
                    .sendMultiMessage(mPrivateTargetIds, mGroupTargetIds, "text", msgContent)
        }
    }

    /***
     * 消息发送接口
     */
    private fun sendTextMessage(msgContent: String, type: Conversation.ConversationType, targetId: String) {
        val txtMessage = TextMessage.obtain(msgContent)
        var message: Message? = null
        // Mention info held by RongMentionManager is attached only when it returns non-null.
        val mentionedInfo: MentionedInfo? = RongMentionManager.getInstance().onSendButtonClick()
        if (null != mentionedInfo) {
            txtMessage.mentionedInfo = mentionedInfo
        }
        message = Message.obtain(targetId, type, txtMessage)

        RongIM.getInstance().sendMessage(message, null, null, null as IRongCallback.ISendMessageCallback?)
    }

    override fun requestPermissionSuccess(requestCode: Int) {
        if (requestCode == Const.Permission.Key.STORAGE_CAMERA) {    //选择图片
            val fragment = PictureDialogFragment().apply {
                arguments = bundleOf(Pair("isCrop", false))
            }
            fragment.setPicturePhotoPathLinstener {
                val uri = "file://$it"
                mMsgImageUriList.add(uri)
                GlideUtils.loadImage(this@MultiSendChatActivity, uri, binding.ivMessageImg)
            }
            fragment.show(supportFragmentManager, "pictureDialogFragment")
        }
    }

    override fun onEvent(key: String?, value: String?) {

    }

    override fun uploadSuccess(paths: List<String>?) {
        if (paths != null && !paths.isEmpty()) {

        }
    }

    override fun uploadFailure(e: Exception?) {
        ToastUtils.show("图片上传失败,请重新选择图片")
    }

    /**
     * RESULT_OK tells the launching screen the send went through before this screen closes.
     */
    override fun relayMessageSuccess() {
        ToastUtils.show("消息发送成功")
        setResult(RESULT_OK)
        finish()
    }

    /**
     * The screen stays open, so the user can try again with the same input.
     */
    override fun relayMessageFailure() {
        ToastUtils.show("消息发送失败")
    }
}
