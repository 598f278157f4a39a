/*
 * Searches a contact list handed in through the intent and acts on the chosen contact. Each query
 * rebuilds a filtered list that the adapter shares, and a click either forwards the selected
 * messages or opens the contact's details. The activity registers for the forward_message key in
 * init and unregisters in onDestroy. Any notification on that key finishes it, including the ones
 * it sends itself after forwarding.
 */
package com.priviro.contacts.ui.search

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.support.v7.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.priviro.bc_base.ImService.ImRongService
import com.priviro.bc_base.entity.UserInfo
import com.priviro.contacts.adapter.SearchContactListAdapter
import com.valrinor.framework.abs.adapter.AbsRecyclerAdapter
import com.valrinor.framework.ui.dialog.CustomDialog
import com.valrinor.framework.utils.observer.Observer
import com.valrinor.framework.utils.observer.ObserverManager
import io.rong.contactcard.activities.ContactDetailActivity
import io.rong.contactcard.message.ContactMessage
import io.rong.imkit.RongIM
import io.rong.imkit.userInfoCache.RongUserInfoManager
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message

@Route(path = "/contacts/contact_search_activity")
class ContactSearchActivity : SearchActivity(), Observer<String>, AbsRecyclerAdapter.OnItemClickListener {

    /**
     * This is the same list instance the adapter displays, so query mutates it in place and then
     * notifies the adapter.
     */
    private var adapterContactsList: ArrayList<UserInfo>? = null
    private var allContactsList: ArrayList<UserInfo>? = null
    private var action: String? = null
    private var forwardSelectMsgs: ArrayList<Message>? = null


    override fun init() {
        allContactsList = intent.getParcelableArrayListExtra("contactsList")
        forwardSelectMsgs = intent.getParcelableArrayListExtra("selectList")
        action = intent.getStringExtra("action")
        adapterContactsList = ArrayList()
        ObserverManager.getInstance().registerObserver("forward_message", this)
    }

    /**
     * Requires init to have run first, because casting a null list to List throws.
     */
    override fun getAdapter(): RecyclerView.Adapter<*>? =
            SearchContactListAdapter(this, adapterContactsList as List<UserInfo>).apply { addOnItemClickListener(this@ContactSearchActivity) }

    /**
     * Any value on forward_message closes the search, so a forward completed here or elsewhere
     * dismisses it.
     */
    override fun onEvent(key: String?, value: String?) {
        finish()
    }

    override fun query(query: String?) {
        // Cleared first, so an empty or null query shows no results rather than the full list.
        adapterContactsList?.clear()
        if (!query.isNullOrEmpty()) {
            allContactsList?.forEach {
                // Case-sensitive substring match on nickname or remark, and a null nickname
                // throws. For query "an", nickname "Dan" matches, as does remark "Brian", but
                // "Anna" does not.
                if (it.nickname!!.contains(query!!) || it.remark?.contains(query) == true) {
                    adapterContactsList?.add(it)
                }
            }
        }
        mAdapter?.notifyDataSetChanged()
    }


    override fun onItemClick(vh: AbsRecyclerAdapter.BaseViewHolder<*>?, position: Int) {
        val contacts = (mAdapter as SearchContactListAdapter).getData()[position]
        // Only in forward mode. Any other action, including none, opens the user details page.
        if ("forward_message" == action) {
            // Only the first selected message decides the path. A contact card goes to the card
            // detail screen, whose result comes back under request code 315.
            val messageContent = forwardSelectMsgs!![0].content
            if (messageContent is ContactMessage) {
                val intent = Intent(this, ContactDetailActivity::class.java)
                intent.putExtra("contact", io.rong.imlib.model.UserInfo(messageContent.id, messageContent.name, Uri.parse(messageContent.imgUrl)))
                intent.putExtra("conversationType", Conversation.ConversationType.PRIVATE)
                intent.putExtra("targetId", contacts.userId!!)
                intent.putExtra("title", (contacts.remark ?: contacts.nickname)!!)
                intent.putExtra("action", "forward_message")
                startActivityForResult(intent, 315)
            } else {
                CustomDialog.Builder(this)
                        .setMessage("您确定要转发该信息?")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定", DialogInterface.OnClickListener { _, _ ->
                            val currentUserInfo: io.rong.imlib.model.UserInfo? = RongUserInfoManager.getInstance().getUserInfo(RongIMClient.getInstance().currentUserId)
                            // Every selected message is stamped with the current user as sender
                            // before sending. The push text prefixes the current user's name, or
                            // nothing if that user is unknown.
                            forwardSelectMsgs?.forEach {
                                var messageContent = it.content
                                messageContent.userInfo = currentUserInfo;
                                it.senderUserId = RongIMClient.getInstance().currentUserId
                                ARouter.getInstance().navigation(ImRongService::class.java).sendMessage(contacts.userId!!, Conversation.ConversationType.PRIVATE, messageContent, "${if (currentUserInfo == null) "" else currentUserInfo.name}转发了一条消息")
                            }
                            // Notifying here triggers onEvent, which finishes this activity while
                            // the conversation opens.
                            ObserverManager.getInstance().notifyObserver("forward_message", contacts.userId!!)
                            ARouter.getInstance().navigation(ImRongService::class.java).startConversation(this, Conversation.ConversationType.PRIVATE, contacts.userId!!, (contacts.remark
                                    ?: contacts.nickname)!!, null)

                        }).create().show()
            }

        } else {
            ARouter.getInstance().build("/contacts/userInfo_details_activity")
                    .withString("userId", contacts.userId)
                    .withString("userName", contacts.remark ?: contacts.nickname)
                    .navigation()
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        if (requestCode == 315) {
            // A missing type extra throws. On success the conversation is opened, and the same
            // notification closes this screen.
            val type = (data?.getSerializableExtra("type") ?: throw TypeCastException("null cannot be cast to non-null type io.rong.imlib.model.Conversation.ConversationType")) as Conversation.ConversationType
            val targetId = data.getStringExtra("targetId")
            val title = data.getStringExtra("title")
            RongIM.getInstance().startConversation(this, type, targetId, title)
            ObserverManager.getInstance().notifyObserver("forward_message", targetId)
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Stops the observer manager from calling finish on this destroyed instance.
        ObserverManager.getInstance().unregisterObserver("forward_message", this)
    }
}
