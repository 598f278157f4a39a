/*
 * Extends the Rong conversation list so that tapping a conversation forwards the messages passed
 * in under the "selectList" argument. onCreateView reads the selection and the current user's info
 * before the list is built. onViewCreated then adds a search header that hands the same selection
 * to a search screen. On a tap, a grouped conversation type opens its sub-list. Otherwise, if the
 * first selected message is a contact card, a contact detail screen is started for a result; if
 * not, a confirmation dialog sends each message, notifies "forward_message" observers and opens
 * the target conversation.
 */
package com.priviro.im.fragment.forword

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.RelativeLayout

import com.alibaba.android.arouter.launcher.ARouter
import com.priviro.bc_base.ImService.ImRongService
import com.priviro.bc_base.utils.gone
import com.priviro.im.R
import com.priviro.im.adapter.ConversationListAdapterEx
import com.valrinor.framework.ui.dialog.CustomDialog
import com.valrinor.framework.utils.observer.ObserverManager

import io.rong.contactcard.activities.ContactDetailActivity
import io.rong.contactcard.message.ContactMessage
import io.rong.imkit.RongIM
import io.rong.imkit.fragment.ConversationListFragment
import io.rong.imkit.model.UIConversation
import io.rong.imkit.userInfoCache.RongUserInfoManager
import io.rong.imkit.widget.adapter.ConversationListAdapter
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.imlib.model.UserInfo

class ForwardConversationListFragment : ConversationListFragment() {
    /**
     * Messages to forward, read from the "selectList" argument. Only the first element decides
     * whether the contact-card path or the dialog path is taken.
     */
    private var forwardSelectMsgs: ArrayList<Message>? = null
    private var headerView: View? = null
    private lateinit var rcList: ListView
    /**
     * Current user's info from the Rong user cache, stamped onto each forwarded content. It can be
     * null if the user is not cached.
     */
    private var sendUserInfo: UserInfo? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Read before the list is built so that every later click and header tap sees the
        // selection.
        forwardSelectMsgs = arguments?.getParcelableArrayList("selectList")
        sendUserInfo = RongUserInfoManager.getInstance()
            .getUserInfo(RongIMClient.getInstance().currentUserId)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rcList = view.findViewById(R.id.rc_list)
        // Inflated against rcList for its layout params but not attached (false), because
        // addHeaderView attaches it.
        headerView = layoutInflater.inflate(R.layout.header_msgs_forward_conversation,rcList,false)
        rcList.addHeaderView(headerView)
        // The empty view is hidden and detached so the ListView does not hide itself, header
        // included, when there are no conversations.
        val emptyView = rcList.emptyView
        emptyView?.gone()
        rcList.emptyView = null
        headerView?.apply {
            findViewById<RelativeLayout>(R.id.rl_search)?.setOnClickListener {
                // Passes the same selection and the "forward_message" action so the search screen
                // can finish the forward itself.
                ARouter.getInstance().build("/contacts/search_conversation_activity")
                    .withParcelableArrayList("selectList",forwardSelectMsgs)
                    .withString("action","forward_message")
                    .navigation()
            }
        }
    }

    /**
     * Supplies the app's adapter subclass in place of the library default.
     */
    override fun onResolveAdapter(context: Context): ConversationListAdapter {
        return ConversationListAdapterEx(context)
    }

    override fun onPortraitItemClick(v: View, data: UIConversation) {
        val conversationType = data.conversationType

        // A true gather state means conversations of this type are grouped, so the sub-list opens
        // instead of forwarding.
        if (getGatherState(conversationType)) {
            RongIM.getInstance().startSubConversationList(
                    activity!!, conversationType)
        } else {
            // A contact card is forwarded through the detail screen; any other content goes
            // through the confirmation dialog.
            val message = forwardSelectMsgs!![0]
            val content = message.content
            if (content is ContactMessage) {
                val intent = Intent(activity, ContactDetailActivity::class.java)
                intent.putExtra("contact", UserInfo(content.id,content.name, Uri.parse(content.imgUrl)))
                intent.putExtra("conversationType", conversationType)
                intent.putExtra("targetId", data.conversationTargetId!!)
                intent.putExtra("title", data.uIConversationTitle)
                intent.putExtra("action","forward_message")
                // Request code 315 is matched in onActivityResult to open the chosen conversation.
                startActivityForResult(intent,315)
            } else {
                CustomDialog.Builder(context)
                    .setMessage("您确定要转发该信息?")
                    .setNegativeButton("取消", null)
                    .setPositiveButton("确定") { _, _ ->
                        data.unReadMessageCount = 0
                        forwardSelectMsgs?.forEach {msg->
                            val messageContent = msg.content
                            // Each content gets the current user's info and sender id, so it is
                            // sent as coming from the forwarder.
                            messageContent.setUserInfo(sendUserInfo)
                            msg.senderUserId = RongIMClient.getInstance().currentUserId
                            // Falls back to an empty string when no user info is cached; the name
                            // prefixes the text passed as the fourth argument.
                            var createName = if (sendUserInfo == null) "" else sendUserInfo?.name
                            ARouter.getInstance().navigation(ImRongService::class.java)
                                .sendMessage(data.conversationTargetId!!,conversationType,messageContent,createName+"转发了一条消息")
                        }
                        // Observers are notified once, after every message has been handed to the
                        // send service.
                        ObserverManager.getInstance().notifyObserver("forward_message",data.conversationTargetId!!)
                        RongIM.getInstance().startConversation(activity!!, conversationType, data.conversationTargetId,data.uIConversationTitle)
                    }.create().show()
            }

        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK (-1) continues; a cancelled detail screen leaves this list open.
        if(resultCode != -1){
            return
        }
        if(requestCode == 315){
            // The detail screen must return "type", "targetId" and "title" extras.
            val conversationType = data?.getSerializableExtra("type") as Conversation.ConversationType
            val targetId = data.getStringExtra("targetId")
            val title = data.getStringExtra("title")
            RongIM.getInstance().startConversation(activity, conversationType, targetId,title)
            ObserverManager.getInstance().notifyObserver("forward_message",targetId)
        }
    }
}
