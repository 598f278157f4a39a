/*
 * Lets the user find an IM conversation by the display name of its group or private contact, then
 * either opens it or forwards previously selected messages into it. init starts an asynchronous
 * load of the conversations into allConversationList. query copies the matches into
 * adapterConversationList and refreshes the adapter. A tap on a result is routed by the action
 * extra. Each forward ends with a "forward_message" notification through ObserverManager; this
 * activity listens on that key itself, so the notification finishes it, and onDestroy removes the
 * registration made in init.
 */
package com.priviro.contacts.ui.search

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.Toast

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.priviro.bc_base.ImService.ImRongService
import com.priviro.contacts.adapter.ConversationRecyclerAdapter
import com.valrinor.framework.ui.dialog.CustomDialog
import com.valrinor.framework.utils.observer.Observer
import com.valrinor.framework.utils.observer.ObserverManager

import io.rong.contactcard.activities.ContactDetailActivity
import io.rong.contactcard.message.ContactMessage
import io.rong.imkit.RongIM
import io.rong.imkit.model.UIConversation
import io.rong.imkit.userInfoCache.RongUserInfoManager
import io.rong.imkit.widget.adapter.ConversationListAdapter
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.imlib.model.UserInfo

/**
 * @description 会话列表搜索界面
 */
@Route(path = "/contacts/search_conversation_activity")
class ConversationSearchActivity : SearchActivity(), ConversationListAdapter.OnPortraitItemClick, Observer<String> {

    private val conversationTypes = arrayOf(Conversation.ConversationType.PRIVATE,
            Conversation.ConversationType.GROUP, Conversation.ConversationType.DISCUSSION, Conversation.ConversationType.SYSTEM,
            Conversation.ConversationType.CUSTOMER_SERVICE, Conversation.ConversationType.CHATROOM, Conversation.ConversationType.PUBLIC_SERVICE,
            Conversation.ConversationType.APP_PUBLIC_SERVICE, Conversation.ConversationType.ENCRYPTED)

    /**
     * Holds every loaded conversation. It is filled only by the asynchronous callback and stays
     * empty until that callback succeeds.
     */
    private var allConversationList: ArrayList<UIConversation>? = null
    /**
     * Holds the current matches for the query. This is the list passed to the adapter in
     * getAdapter, and query rebuilds it in place.
     */
    private var adapterConversationList: ArrayList<UIConversation>? = null

    /**
     * When this equals "forward_message", a tap forwards forwardSelectMsgs instead of just opening
     * the conversation.
     */
    private var action: String? = null
    private var forwardSelectMsgs: ArrayList<Message>? = null

    /**
     * SearchActivity.onCreate calls this before getAdapter, so both lists must be created here for
     * the adapter to receive a non-null list.
     */
    override fun init() {
        allConversationList = ArrayList()
        adapterConversationList = ArrayList()
        getConversationList(conversationTypes)
        action = intent.getStringExtra("action")
        forwardSelectMsgs = intent.getParcelableArrayListExtra("selectList")
        ObserverManager.getInstance().registerObserver("forward_message", this)
    }

    /**
     * Any "forward_message" notification closes this screen, whatever its value, including the
     * ones this activity sends after forwarding.
     */
    override fun onEvent(key: String?, value: String?) {
        finish()
    }

    override fun getAdapter(): RecyclerView.Adapter<*> {
        val adapter = ConversationRecyclerAdapter(this, adapterConversationList)
        adapter.onPortraitItemClick = this@ConversationSearchActivity
        return adapter
    }

    /**
     * Old matches are cleared first, so a null or empty query shows an empty list. Otherwise a
     * group matches when its cached name contains the query, and a private chat matches when the
     * cached user name does; for example "an" matches a group named "Plan". Matching is
     * case-sensitive, conversations with no cached info are skipped, and other conversation types
     * never match.
     */
    override fun query(query: String?) {
        adapterConversationList?.clear()
        if (query.isNullOrEmpty()) {
            mAdapter?.notifyDataSetChanged()
            return
        }
        allConversationList?.forEach {
            if (it.conversationType == Conversation.ConversationType.GROUP) {
                val group = RongUserInfoManager.getInstance().getGroupInfo(it.conversationTargetId)
                if (group != null && group.name.contains(query)) {
                    adapterConversationList?.add(it)
                }
            } else if (it.conversationType == Conversation.ConversationType.PRIVATE) {
                val userInfo = RongUserInfoManager.getInstance().getUserInfo(it.conversationTargetId)
                if (userInfo != null && userInfo.name.contains(query)) {
                    adapterConversationList?.add(it)
                }
            }
        }
        mAdapter?.notifyDataSetChanged()
    }

    /**
     * The load is asynchronous, so a query typed before onSuccess runs finds allConversationList
     * empty and returns nothing.
     */
    private fun getConversationList(conversationTypes: Array<Conversation.ConversationType>) {
        RongIMClient.getInstance().getConversationList(object : RongIMClient.ResultCallback<List<Conversation>>() {

            override fun onSuccess(conversations: List<Conversation>?) {
                if (conversations != null) {
                    makeUiConversationList(conversations)
                }
            }

            // On failure allConversationList stays empty, so every query returns no results.
            override fun onError(e: RongIMClient.ErrorCode) {
                // 加载失败时提示用户
                runOnUiThread {
                    Toast.makeText(this@ConversationSearchActivity, "会话列表加载失败", Toast.LENGTH_SHORT).show()
                }
            }
        }, *conversationTypes)
    }

    /**
     * The list is cleared before refilling, so a repeated load replaces the entries rather than
     * appending duplicates.
     */
    private fun makeUiConversationList(conversationList: List<Conversation>) {
        allConversationList?.clear()
        for (conversation in conversationList) {
            val uiConversation = UIConversation.obtain(this, conversation, false)
            allConversationList?.add(uiConversation)
        }
    }

    /**
     * Forward mode looks only at the first selected message, so the selectList extra must hold at
     * least one message. A contact card goes to ContactDetailActivity, and its result returns in
     * onActivityResult. Any other content asks for confirmation, then sends each selected message,
     * notifies "forward_message", which closes this screen, and opens the conversation. Without
     * forward mode the tap just opens the conversation.
     */
    override fun onPortraitItemClick(view: View?, data: UIConversation) {
        val conversationType = data.conversationType
        if ("forward_message" == action) {
            val messageContent = forwardSelectMsgs!![0].content
            if (messageContent is ContactMessage) {
                val intent = Intent(this, ContactDetailActivity::class.java)
                intent.putExtra("contact", UserInfo(messageContent.getId(), messageContent.getName(), Uri.parse(messageContent.getImgUrl())))
                intent.putExtra("conversationType", conversationType)
                intent.putExtra("targetId", data.conversationTargetId!!)
                intent.putExtra("title", data.uiConversationTitle)
                intent.putExtra("action", "forward_message")
                startActivityForResult(intent, 0x13B)
            } else {
                CustomDialog.Builder(this).setMessage("您确定要转发该信息?").setNegativeButton("取消", null).setPositiveButton("确定",
                        DialogInterface.OnClickListener { di, it ->
                            data.unReadMessageCount = 0
                            // Each forwarded message is stamped with the current user's info and
                            // id, so it appears as sent by that user. If that user's info is not
                            // cached, the accompanying text starts with an empty name.
                            val instance = RongUserInfoManager.getInstance()
                            val client = RongIMClient.getInstance()
                            val userInfo = instance.getUserInfo(client.currentUserId)
                            forwardSelectMsgs?.forEach {
                                val messageContent = it.content
                                messageContent.userInfo = userInfo
                                val sendClient = RongIMClient.getInstance()
                                it.senderUserId = sendClient.currentUserId
                                val senderName = if (userInfo == null) "" else userInfo.name
                                ARouter.getInstance().navigation(ImRongService::class.java).sendMessage(data.conversationTargetId!!, conversationType,
                                        messageContent, "$senderName" + "转发了一条消息")
                            }
                            ObserverManager.getInstance().notifyObserver("forward_message", data.conversationTargetId!!)
                            ARouter.getInstance().navigation(ImRongService::class.java)
                                    .startConversation(this@ConversationSearchActivity, conversationType, data.conversationTargetId!!, data.uiConversationTitle, null)
                        }).create().show()
            }
        } else {
            ARouter.getInstance().navigation(ImRongService::class.java).startConversation(this, conversationType, data.conversationTargetId!!, data.uiConversationTitle, null)
        }
    }

    /**
     * Returning true consumes the long press without doing anything.
     */
    override fun onPortraitItemLongClick(view: View?, data: UIConversation?): Boolean {
        return true
    }

    /**
     * Only a RESULT_OK reply to the contact-card request is handled. It opens the conversation the
     * card was sent to, using the returned type, id and title, then notifies "forward_message" so
     * this screen closes.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        when (requestCode) {
            0x13B -> {
                val type = data?.getSerializableExtra("type") as Conversation.ConversationType
                val targetId = data?.getStringExtra("targetId")
                val title = data?.getStringExtra("title")
                RongIM.getInstance().startConversation(this, type, targetId, title)
                ObserverManager.getInstance().notifyObserver("forward_message", targetId)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Ends the registration made in init, so later forward notifications no longer reach this
        // activity.
        ObserverManager.getInstance().unregisterObserver("forward_message", this)
    }
}
