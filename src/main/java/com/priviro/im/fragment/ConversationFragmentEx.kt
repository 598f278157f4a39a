/*
 * Extends the conversation screen so that, after the base setup, it reads the conversation type
 * and target id from the conversation URI. For system conversations with target "1" or "2" it
 * hides and tears down the input extension, then schedules a scroll to the newest list item. The
 * click and touch overrides only pass through to the base class.
 */
package com.priviro.im.fragment

import android.net.Uri
import android.support.v7.widget.RecyclerView
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.priviro.bc_base.utils.gone
import com.priviro.im.R
import com.priviro.im.view.SwipeRefreshRecyclerLayout
import io.rong.imkit.RongExtension
import io.rong.imlib.model.Conversation
import java.util.Locale

class ConversationFragmentEx : MyConversationFragment() {
    private var mTargetId: String? = null
    private var mConversationType: Conversation.ConversationType? = null


    override fun initFragment(uri: Uri?) {
        super.initFragment(uri)

        // The URI's last path segment is upper-cased with the US locale, so "system" becomes
        // SYSTEM. It must name a ConversationType constant.
        mConversationType = Conversation.ConversationType.valueOf(uri?.lastPathSegment?.uppercase(
                Locale.US
        ) ?: "")
        // The target id is read here so that it is set before the system-conversation check below
        // asserts it non-null.
        mTargetId = uri?.getQueryParameter("targetId")

        // system conversations "1" and "2" get no input extension
        if (mConversationType === Conversation.ConversationType.SYSTEM && "1,2".contains(mTargetId!!)) {
            val extension = view?.findViewById<RongExtension>(R.id.rc_extension)
            gone(extension)
            // The extension is destroyed as well as hidden, so it is released rather than kept
            // alive behind a gone view.
            extension?.onDestroy()
        }
        val recyclerLayout =
            view?.findViewById<SwipeRefreshRecyclerLayout>(R.id.recycler_layout) as SwipeRefreshRecyclerLayout
        // scroll to the newest message once the list is laid out
        handler.postDelayed({
            // The 150 ms delay gives the recycler time to get its adapter items before the item
            // count is read.
            val manager: RecyclerView.LayoutManager? = recyclerLayout.mRecyclerView.layoutManager
            if (manager != null) {
                val count = manager.itemCount
                manager.scrollToPosition(count - 1)
            }
        },150)

        arguments
    }

    override fun onEditTextClick(editText: EditText?) {
        super.onEditTextClick(editText)
    }

    override fun onSendToggleClick(v: View?, text: String?) {
        super.onSendToggleClick(v, text)
    }

    override fun onPluginToggleClick(v: View?, extensionBoard: ViewGroup?) {
        super.onPluginToggleClick(v, extensionBoard)
    }

    override fun onEmoticonToggleClick(v: View?, extensionBoard: ViewGroup?) {
        super.onEmoticonToggleClick(v, extensionBoard)
    }

    override fun onSwitchToggleClick(v: View?, inputBoard: ViewGroup?) {
        super.onSwitchToggleClick(v, inputBoard)
    }

    override fun onVoiceInputToggleTouch(v: View?, event: MotionEvent?) {
        super.onVoiceInputToggleTouch(v, event)
    }

}
