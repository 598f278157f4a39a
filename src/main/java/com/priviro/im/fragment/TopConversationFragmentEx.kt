/*
 * Shows a conversation with no input area. Before the base view is created, it reads a "lordId"
 * argument and raises the history and remote message counts to 100. After the base setup, it
 * whitens the list background, hides and destroys the input extension, and schedules a scroll to
 * the last item. The stored lordId is passed to TopMessageListAdapterEx when the base class asks
 * for an adapter.
 */
package com.priviro.im.fragment

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.priviro.bc_base.utils.gone
import com.priviro.im.R
import com.priviro.im.adapter.MessageListAdapter
import com.priviro.im.adapter.TopMessageListAdapterEx
import com.priviro.im.view.SwipeRefreshRecyclerLayout
import io.rong.imkit.RongExtension

class TopConversationFragmentEx : MyConversationFragment() {
    private var mTargetId: String? = null

    private var lordId: String? = null;

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val arguments = arguments
        lordId = arguments?.getString("lordId")

        // Both counts are set before calling the base onCreateView, so they are in place while the
        // base class builds its view.
        setHistoryMessageCount(100)
        setRemoteMessageCount(100)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun initFragment(uri: Uri?) {
        super.initFragment(uri)


        mTargetId = uri?.getQueryParameter("targetId")
        val recyclerLayout =
            view?.findViewById<SwipeRefreshRecyclerLayout>(R.id.recycler_layout) as SwipeRefreshRecyclerLayout
        recyclerLayout.setBackgroundColor(resources.getColor(R.color.white))

        val extension = view?.findViewById<RongExtension>(R.id.rc_extension)
        gone(extension)
        extension?.onDestroy()

        // scroll to the newest message once the list is laid out
        handler.postDelayed({
            // This runs 150 ms later on the fragment's handler, so the list has had a chance to
            // fill before scrolling to its last position.
            val manager: RecyclerView.LayoutManager? = recyclerLayout.mRecyclerView.layoutManager
            if (manager != null) {
                val count = manager.itemCount
                manager.scrollToPosition(count - 1)
            }
        },150)
    }

    override fun onResolveAdapter(context: Context): MessageListAdapter {
        // lordId is asserted non-null, so the "lordId" argument must be present and onCreateView
        // must already have run.
        return TopMessageListAdapterEx(context, lordId!!)
    }


}
