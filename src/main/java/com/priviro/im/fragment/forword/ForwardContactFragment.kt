/*
 * Lists contacts as forward targets for the messages in the "selectList" argument. A header offers
 * a group list and a contact search, reached through router paths that carry the same selection
 * and the action "forward_message". Tapping a contact branches on the first selected message. A
 * contact card opens ContactDetailActivity under request 315, and an OK result there starts the
 * returned conversation. Any other content asks for confirmation, then sends every selected
 * message's content to the contact as the current user and opens that private chat. Both paths
 * notify "forward_message" observers with the target id.
 */
package com.priviro.im.fragment.forword

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.priviro.bc_base.ImService.ImRongService
import com.priviro.bc_base.entity.ListModel
import com.priviro.bc_base.entity.contact.Contacts
import com.priviro.im.R
import com.priviro.im.adapter.ForwardContactListAdapter
import com.priviro.im.dataSource.ForwardContactDataSource
import com.valrinor.framework.abs.BaseRecyclerFragment
import com.valrinor.framework.abs.adapter.AbsRecyclerAdapter
import com.valrinor.framework.mvchelper.mvc.IAsyncDataSource
import com.valrinor.framework.ui.dialog.CustomDialog
import com.valrinor.framework.utils.observer.ObserverManager
import io.rong.contactcard.activities.ContactDetailActivity
import io.rong.contactcard.message.ContactMessage
import io.rong.imkit.RongIM
import io.rong.imkit.userInfoCache.RongUserInfoManager
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.imlib.model.UserInfo

class ForwardContactFragment : BaseRecyclerFragment<Contacts, ListModel<Contacts>>() {
    /**
     * This stays null until onInit reads the arguments. itemClicked asserts it and reads index 0,
     * so it needs at least one message.
     */
    private var forwardSelectMsgs: ArrayList<Message>? = null

    override fun getAdapter(): AbsRecyclerAdapter<Contacts, ListModel<Contacts>> {
        return ForwardContactListAdapter(activity)
    }

    override fun getDataSource(): IAsyncDataSource<ListModel<Contacts>> {
        return ForwardContactDataSource()
    }

    override fun onInit() {
        isVisibleToUser = true
        forwardSelectMsgs = arguments?.getParcelableArrayList("selectList")
    }

    override fun addHeadViews(adapter: AbsRecyclerAdapter<Contacts, ListModel<Contacts>>) {
        val headView: View = View.inflate(activity, R.layout.head_layout_forward_contact, null)
        adapter.addHeaderView(headView)
        val tvContact: TextView = headView.findViewById(R.id.tv_group_contact)
        tvContact.setOnClickListener {
            ARouter.getInstance().build("/contacts/group_list_activity")
                .withParcelableArrayList("selectList", forwardSelectMsgs)
                .withString("action", "forward_message").navigation()
        }

        val rlSearch = headView.findViewById<RelativeLayout>(R.id.rl_search)
        rlSearch.setOnClickListener {
            ARouter.getInstance().build("/contacts/contact_search_activity")
                .withParcelableArrayList("selectList", forwardSelectMsgs)
                .withParcelableArrayList(
                    "contactsList",
                    adapter.data.list as ArrayList<Contacts>
                )
                .withString("action", "forward_message").navigation()
        }

    }

    override fun itemClicked(vh: AbsRecyclerAdapter.BaseViewHolder<*>?, position: Int) {
        // it is the tapped contact, looked up by position in the adapter's data list.
        adapter.data.list[position].let {
            // Only the first selected message decides which branch runs, even when several are
            // selected.
            val message = forwardSelectMsgs!![0]

            when (message.content) {
                is ContactMessage -> {
                    val contactMessage = message.content as ContactMessage
                    val intent = Intent(activity, ContactDetailActivity::class.java)
                    // The card's id, name and image URL become the UserInfo for the detail screen,
                    // while the tapped contact supplies the target id and title.
                    intent.putExtra(
                        "contact",
                        UserInfo(
                            contactMessage.id,
                            contactMessage.name,
                            Uri.parse(contactMessage.imgUrl)
                        )
                    )
                    intent.putExtra("conversationType", Conversation.ConversationType.PRIVATE)
                    intent.putExtra("targetId", it.userId!!)
                    // The title prefers the remark and falls back to the nickname; if both are
                    // null, the assertion throws.
                    intent.putExtra("title", (it.remark ?: it.nickname)!!)
                    intent.putExtra("action", "forward_message")
                    // The request code 315 is matched in onActivityResult to open the chosen
                    // conversation.
                    startActivityForResult(intent, 315)
                }
                else -> {
                    CustomDialog.Builder(context)
                        .setMessage("您确定要转发该信息?")
                        .setNegativeButton("取消", null)
                        .setPositiveButton(
                            "确定"
                        ) { _: DialogInterface?, _: Int ->
                            val selfUser = RongUserInfoManager.getInstance().getUserInfo(RongIMClient.getInstance().currentUserId)
                            forwardSelectMsgs?.forEach { msg ->
                                val content = msg.content
                                // Each message's content is changed in place to carry the current
                                // user's info, so the forwarded copy shows this user as its
                                // sender.
                                content.userInfo = selfUser
                                msg.senderUserId = RongIMClient.getInstance().currentUserId
                                // The push text is the user's name followed by a fixed suffix, for
                                // example "Alice" plus that suffix.
                                val userName = if (selfUser == null) "" else selfUser.name
                                ARouter.getInstance()
                                    .navigation(ImRongService::class.java)
                                    .sendMessage(
                                        it.userId!!,
                                        Conversation.ConversationType.PRIVATE,
                                        content,
                                        userName + "转发了一条消息"
                                    )
                            }
                            // Observers are notified after the send calls have been issued for
                            // every message, with the contact's id as the payload.
                            ObserverManager.getInstance()
                                .notifyObserver("forward_message", it.userId!!)
                            // The private chat with the contact is then opened, titled with the
                            // remark or else the nickname.
                            ARouter.getInstance()
                                .navigation(ImRongService::class.java)
                                .startConversation(
                                    activity,
                                    Conversation.ConversationType.PRIVATE,
                                    it.userId!!,
                                    (it.remark ?: it.nickname)!!,
                                    null
                                )
                        }
                        .create().show()
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results that are not OK, such as a cancelled detail screen, are ignored.
        if (resultCode != Activity.RESULT_OK) {
            return
        }

        if (requestCode == 315) {
            // The detail screen must return the conversation type under "type", along with
            // "targetId" and "title".
            val conversationType =
                data?.getSerializableExtra("type") as Conversation.ConversationType
            val targetId = data?.getStringExtra("targetId")
            val title = data?.getStringExtra("title")
            RongIM.getInstance()
                .startConversation(activity, conversationType, targetId, title)

            // The same "forward_message" notice as in the confirmation branch is sent, here with
            // the id returned by the detail screen.
            ObserverManager.getInstance().notifyObserver("forward_message", targetId)
        }
    }

}
