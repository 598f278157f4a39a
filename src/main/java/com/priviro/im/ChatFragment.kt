/*
 * Hosts the chat screen, registered with ARouter at /chat/chat_fragment. It embeds a conversation
 * list fragment configured by a URI and wires an add-friend button and a search button. All setup
 * happens in initialize, where the URI is built before the child fragment is created and added to
 * fl_chat_container.
 */
package com.priviro.im

import android.net.Uri
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.priviro.bc_base.view.MenuDialogFragment
import com.priviro.im.chat.MConversationListFragment
import com.priviro.im.databinding.FragmentChatBinding
import com.valrinor.framework.abs.AbsV4Fragment
import com.valrinor.framework.abs.contract.BaseContract
import io.rong.imlib.model.Conversation

@Route(path = "/chat/chat_fragment")
class ChatFragment : AbsV4Fragment<BaseContract.BasePresenter>() {
    private val binding by lazy { rootDataBinding as FragmentChatBinding }

    override fun initPresenter(): BaseContract.BasePresenter? {
        return null
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_chat
    }

    override fun initialize() {
        // The host is the app's package name, and each of the five conversation types adds a query
        // parameter keyed by its getName() value and set to "false"; if context is null, the host
        // becomes the text "null".
        val uri = Uri.parse("rong://" + context?.packageName).buildUpon()
            .appendPath("conversationlist")
            .appendQueryParameter(Conversation.ConversationType.PRIVATE.getName(), "false")
            .appendQueryParameter(Conversation.ConversationType.GROUP.getName(), "false")
            .appendQueryParameter(Conversation.ConversationType.PUBLIC_SERVICE.getName(), "false")
            .appendQueryParameter(
                Conversation.ConversationType.APP_PUBLIC_SERVICE.getName(),
                "false"
            )
            .appendQueryParameter(Conversation.ConversationType.SYSTEM.getName(), "false")
            .build()
        val fragment = MConversationListFragment()
        // Set before addFragment, so the child already holds the URI when it is attached.
        fragment.setUri(uri)
        addFragment(fragment, R.id.fl_chat_container)
        binding.ivAddFriend.setOnClickListener {
            // Each tap creates and shows a new MenuDialogFragment through this fragment's
            // fragmentManager.
            MenuDialogFragment().show(fragmentManager)
        }
        binding.ivSearch.setOnClickListener {
            // Search opens a separate screen by route path, with no arguments passed.
            ARouter.getInstance().build("/contacts/search_conversation_activity").navigation()
        }
    }
}
