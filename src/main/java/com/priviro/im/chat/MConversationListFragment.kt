/*
 * Extends the Rong IM conversation list to supply its own adapter, tint the list background, keep
 * group-invite messages from reaching the list, and remove conversations when the app-wide
 * observer reports a group kick or a friend deletion. onCreate builds the adapter and registers
 * for "group_kicking" and "delete_friend", and onDestroy unregisters the same two keys, so any key
 * added to one must be added to the other. onResolveAdapter hands the base class the adapter made
 * in onCreate, and onEvent searches that same adapter.
 */
package com.priviro.im.chat

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ListView

import com.priviro.im.R
import com.priviro.im.adapter.ConversationListAdapterEx
import com.valrinor.framework.utils.observer.Observer
import com.valrinor.framework.utils.observer.ObserverManager

import io.rong.imkit.RongIM
import io.rong.imkit.fragment.ConversationListFragment
import io.rong.imkit.fragment.IHistoryDataResultCallback
import io.rong.imkit.model.Event
import io.rong.imkit.widget.adapter.ConversationListAdapter
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message

class MConversationListFragment : ConversationListFragment(), Observer<String> {

    /**
     * Created in onCreate. It is returned to the base class by onResolveAdapter and passed to
     * ChatUtil.getUIConversation when a group kick arrives.
     */
    private var conversationListAdapterEx: ConversationListAdapterEx? = null
    private lateinit var rcList: ListView
    private var mRemoveType = 1

    private val sysMessageConversation = Conversation.obtain(Conversation.ConversationType.PRIVATE, "1,2", "系统消息")
    private val noticeMessageConversation = Conversation.obtain(Conversation.ConversationType.SYSTEM, "1,2", "公告消息")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // context!! throws if the fragment is not attached when onCreate runs.
        conversationListAdapterEx = ConversationListAdapterEx(context!!)
        ObserverManager.getInstance().registerObserver("group_kicking", this)
        ObserverManager.getInstance().registerObserver("delete_friend", this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Assumes the inflated layout holds rc_list as a ListView; any other view type makes this
        // cast throw.
        rcList = view.findViewById<View>(R.id.rc_list) as ListView
        rcList.setBackgroundColor(resources.getColor(R.color.home_bg_color))
    }


    override fun getConversationList(conversationTypes: Array<Conversation.ConversationType>?, callback: IHistoryDataResultCallback<List<Conversation>>?, isLoadMore: Boolean) {
        // Only delegates to the base class, so loading and paging behave exactly as in
        // ConversationListFragment.
        super.getConversationList(conversationTypes, callback, isLoadMore)
    }

    /**
     * 接收实时或离线消息。
     *
     * @param event 消息实体和 left。
     */
    public override fun onEventMainThread(event: Event.OnReceiveMessageEvent) {
        // Messages that ChatUtil.isGroupInvite accepts are dropped here, so the base class never
        // updates the list for them.
        if (!ChatUtil.isGroupInvite(event.message)) {
            super.onEventMainThread(event)
        }
    }

    /**
     * 更新对应的会话
     *
     * @param message 消息
     */
    override fun onEventMainThread(message: Message) {
        super.onEventMainThread(message)
    }

    /**
     * resolve ui adapter
     *
     * @param context  context
     * @return ConversationListAdapter
     */
    override fun onResolveAdapter(context: Context): ConversationListAdapter {
        // Throws if the base class asks for the adapter before onCreate has created it.
        return conversationListAdapterEx!!
    }

    override fun onDestroy() {
        super.onDestroy()
        ObserverManager.getInstance().unregisterObserver("group_kicking", this)
        ObserverManager.getInstance().unregisterObserver("delete_friend", this)
    }

    override fun onEvent(key: String?, value: String?) {
        when (key) {
            //被移出群组时删除对应会话
            "group_kicking" -> {
                // value is looked up in the adapter's conversations; when no match is found
                // (null), nothing is removed.
                val groupObj = ChatUtil.getUIConversation(conversationListAdapterEx, value)
                if (groupObj != null) {
                    // A null callback means the result of the removal is ignored.
                    RongIM.getInstance().removeConversation(groupObj.conversationType, groupObj.conversationTargetId, null)
                }

            }
            //被好友删除时删除对应会话
            "delete_friend" -> {
                // value is used directly as the target id of a PRIVATE conversation; a null value
                // removes nothing.
                value?.let { RongIM.getInstance().removeConversation(Conversation.ConversationType.PRIVATE, it, null) }
            }
        }
    }


}
