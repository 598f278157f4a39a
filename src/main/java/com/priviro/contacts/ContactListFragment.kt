/*
 * Shows the user's contacts in an index-bar list, loaded by ContactDataSource and drawn by
 * ContactListAdapter, under a header of shortcuts to invite, mass-messaging, group, friend-request
 * and group-verification screens. It listens on three ObserverManager keys: "update_friend_list"
 * reloads the list, and "new_friend" and "group_new_verify" show or hide views in the header.
 * After each refresh, the result's index letters go to the index bar and its list goes to an
 * optional OnLoadDoneListener. Keys are registered in onInit and addHeadViews, and all three are
 * released in onDestroy.
 */
package com.priviro.contacts

import android.view.View
import android.widget.TextView

import com.alibaba.android.arouter.launcher.ARouter
import com.priviro.bc_base.ImService.ImRongService
import com.priviro.bc_base.entity.ListModel
import com.priviro.bc_base.entity.contact.Contacts
import com.priviro.bc_base.utils.gone
import com.priviro.bc_base.utils.visible
import com.priviro.bc_base.view.AddFriendDialogFragment
import com.priviro.contacts.adapter.ContactListAdapter
import com.priviro.contacts.dataSource.ContactDataSource
import com.valrinor.framework.abs.BaseIndexBarFragment
import com.valrinor.framework.abs.adapter.AbsRecyclerAdapter
import com.valrinor.framework.mvchelper.mvc.IAsyncDataSource
import com.valrinor.framework.mvchelper.mvc.IDataAdapter
import com.valrinor.framework.mvchelper.mvc.OnRefreshEndListener
import com.valrinor.framework.utils.Preferences
import com.valrinor.framework.utils.observer.Observer
import com.valrinor.framework.utils.observer.ObserverManager

import io.rong.imlib.model.Conversation
import kotlinx.android.synthetic.main.head_layout_contact.view.*

class ContactListFragment : BaseIndexBarFragment<Contacts, ListModel<Contacts>>(), Observer<Any>, OnRefreshEndListener<ListModel<Contacts>> {
    // These are the values sent with "new_friend" and "group_new_verify". onEvent shows a view
    // only for "add", so "clear" or any other value hides it.
    companion object {
        const val tips_message_add = "add"
        const val tips_message_clear = "clear"
    }

    interface OnLoadDoneListener {
        fun onloadDone(contactList: List<Contacts>)
    }

    // This holds a single listener, which stays null until setLoadDoneListener is called; a later
    // call replaces the earlier listener.
    private var loadDoneListener: OnLoadDoneListener? = null

    /**
     * 群通知视图
     */
    var tvNewVerify: TextView? = null

    private val mObserver = object : Observer<String> {
        override fun onEvent(key: String?, value: String?) {
            activity?.runOnUiThread {
                when (value) {
                    tips_message_add -> {
                        visible(tvNewMsg)
                    }
                    tips_message_clear -> {
                        gone(tvNewMsg)
                    }
                    else -> gone(tvNewMsg)
                }
            }

        }

    }

    // The fragment must be attached here, because a null activity makes the !! throw.
    override fun getAdapter(): AbsRecyclerAdapter<Contacts, ListModel<Contacts>> = ContactListAdapter(this@ContactListFragment.activity!!)

    override fun getDataSource(): IAsyncDataSource<ListModel<Contacts>> = ContactDataSource()

    override fun onInit() {
        ObserverManager.getInstance().registerObserver("update_friend_list", this)
        setOnStateChangeListener(this)
        recyclerView.apply {
            this.setBackgroundColor(resources.getColor(R.color.home_bg_color))
            this.clipToPadding = false
        }
    }

    // When the result is null, null is passed to setLetters and the load-done listener is skipped.
    override fun onEndRefresh(adapter: IDataAdapter<ListModel<Contacts>>?, result: ListModel<Contacts>?) {
        indexBar.setLetters(result?.index)
        result?.let {
            loadDoneListener?.onloadDone(it.list)
        }
    }

    // Leaves out the contact whose user id is "1"
    override fun filter(data: Contacts?): Boolean {
        // String?.equals is true only on an exact match, so a null item or a null user id is kept,
        // as is every id except "1".
        return data?.userId.equals("1").not()
    }

    override fun getListData(): List<Contacts>? = adapter.data?.list

    override fun addHeadViews(adapter: AbsRecyclerAdapter<Contacts, ListModel<Contacts>>) {
        val head = View.inflate(activity, R.layout.head_layout_contact, null)
        // tvNewVerify stays null until this runs, and onEvent's "group_new_verify" branch acts on
        // it.
        tvNewVerify = head.findViewById(R.id.tv_new_group_msg)
        adapter.addHeaderView(head)
        head.tv_invite_friend.setOnClickListener {
            AddFriendDialogFragment().show(fragmentManager)
        }
        head.tv_mass_texting.setOnClickListener {
            ARouter.getInstance().build("/contacts/select_addressee_activity")
                    .withString("action", "select_addressee").navigation()
        }
        head.tv_group_contact.setOnClickListener {
            ARouter.getInstance().build("/contacts/group_list_activity")
                    .navigation()
        }
        head.tv_new_friend.setOnClickListener {
            // This fragment also observes "new_friend", so posting "clear" hides its own
            // new-friend view through onEvent before the request screen opens.
            ObserverManager.getInstance().notifyObserver("new_friend", ContactListFragment.tips_message_clear)
            ARouter.getInstance().build("/chat/friend_apply_record_activity")
                    .navigation()
        }
        head.tv_new_group.setOnClickListener {
            ObserverManager.getInstance().notifyObserver("group_new_verify", ContactListFragment.tips_message_clear)
            ARouter.getInstance().build("/chat/group_join_verify_record_activity")
                    .navigation()
        }
        // These keys are registered here rather than in onInit, so these events reach onEvent only
        // after the header views exist.
        ObserverManager.getInstance().registerObserver("new_friend",this as Observer<Any>)
        ObserverManager.getInstance().registerObserver("group_new_verify",this as Observer<Any>)
        setNewMsgTxt(head.tv_new_msg)
        // The stored "isShow" flag (default false) shows the new-message view when the header is
        // built, before any "new_friend" event arrives.
        if (Preferences.getBoolean("isShow", false))
            visible(head.tv_new_msg)
    }

    override fun itemClicked(vh: AbsRecyclerAdapter.BaseViewHolder<*>?, position: Int) {
        // The position indexes the adapter's list directly. userId must be non-null, and nickname
        // must be too when remark is null, or the !! throws. The chat title is the remark if set,
        // otherwise the nickname.
        val contacts = adapter.data.list[position]
        ARouter.getInstance().navigation(ImRongService::class.java).startConversation(activity, Conversation.ConversationType.PRIVATE, contacts.userId!!, contacts.remark
                ?: contacts.nickname!!, null)
    }

    fun setLoadDoneListener(loadDoneListener: OnLoadDoneListener) {
        this.loadDoneListener = loadDoneListener
    }

    override fun onDestroy() {
        super.onDestroy()
        ObserverManager.getInstance().unregisterObserver("update_friend_list", this as Observer<Any>)
        ObserverManager.getInstance().unregisterObserver("new_friend",this as Observer<Any>)
        ObserverManager.getInstance().unregisterObserver("group_new_verify",this as Observer<Any>)
    }

    // Keys other than the three below are ignored, and "update_friend_list" reloads the list
    // whatever value it carries.
    override fun onEvent(key: String?, value: Any?) {
        when (key) {
            "new_friend" -> {
                if(value!=null && value == "add")
                    visible(tvNewMsg)
                else
                    gone(tvNewMsg)
            }
            "group_new_verify" -> {
                if(value!=null && value=="add")
                    visible(tvNewVerify)
                else
                    gone(tvNewVerify)
            }

            "update_friend_list" -> refresh()
        }
    }



}
