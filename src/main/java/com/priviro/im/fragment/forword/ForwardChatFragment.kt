package com.priviro.im.fragment.forword

import android.net.Uri
import com.priviro.im.R
import com.priviro.im.databinding.FragmentForwardChatBinding
import com.valrinor.framework.abs.AbsV4Fragment
import com.valrinor.framework.abs.contract.BaseContract
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import org.jetbrains.anko.bundleOf

class ForwardChatFragment : AbsV4Fragment<BaseContract.BasePresenter>() {
    private val binding: FragmentForwardChatBinding by lazy { rootDataBinding as FragmentForwardChatBinding }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_forward_chat
    }

    override fun initPresenter(): BaseContract.BasePresenter? {
        // There is no presenter; all the work happens in initialize.
        return null
    }

    override fun initialize() {
        val selectList: ArrayList<Message>? =
            arguments?.getParcelableArrayList("selectList")
        // The host part is this app's package name, and each type's getName() value becomes a
        // query key mapped to "false".
        val uri: Uri = Uri.parse("rong://${context?.packageName}").buildUpon()
            .appendPath("conversationlist")
            .appendQueryParameter(
                Conversation.ConversationType.PRIVATE.getName(),
                "false"
            )
            .appendQueryParameter(
                Conversation.ConversationType.GROUP.getName(),
                "false"
            )
            .appendQueryParameter(
                Conversation.ConversationType.PUBLIC_SERVICE.getName(),
                "false"
            )
            .appendQueryParameter(
                Conversation.ConversationType.APP_PUBLIC_SERVICE.getName(),
                "false"
            )
            .appendQueryParameter(
                Conversation.ConversationType.SYSTEM.getName(),
                "false"
            )
            .build()

        val conversationListFragment = ForwardConversationListFragment()
        conversationListFragment.uri = uri
        // The selection may be null, and it is passed on under the same "selectList" key the child
        // reads.
        conversationListFragment.arguments = bundleOf("selectList" to selectList)
        addFragment(conversationListFragment, R.id.fl_chat_container)
    }
}
