package com.priviro.im.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.priviro.bc_base.utils.gone
import com.priviro.bc_base.utils.visible
import com.priviro.im.R

import io.rong.common.RLog
import io.rong.imkit.RongContext
import io.rong.imkit.model.UIConversation
import io.rong.imkit.widget.AsyncImageView
import io.rong.imkit.widget.ProviderContainerView
import io.rong.imkit.widget.adapter.ConversationListAdapter
import io.rong.imkit.widget.provider.IContainerItemProvider
import io.rong.imlib.model.Conversation

/**
 * Conversation list adapter with its own row layout, a conversation-type tag, an unread badge
 * capped at "99+", and row clicks passed to the listener set through setOnPortraitItemClick.
 */
class ConversationListAdapterEx(var mContext: Context) : ConversationListAdapter(mContext) {
    private var mOnPortraitItemClick: OnPortraitItemClick? = null
    override fun newView(context: Context?, position: Int, group: ViewGroup?): View {
        val view = LayoutInflater.from(mContext).inflate(R.layout.rc_item_conversation_ex, group, false)
        // bindView reads the holder back from the tag, so every bound view must come from newView.
        view.tag = ViewHolder(view)
        return view
    }

    override fun bindView(v: View, position: Int, data: UIConversation?) {
        val holder = v.tag as ViewHolder
        // A null item leaves the recycled row showing whatever it showed before.
        if (data == null) return
        // The item provider is looked up by the conversation type's name; when none is registered,
        // the row is only logged and left unbound.
        val provider = RongContext.getInstance().getConversationTemplate(data.conversationType.name)
        if (provider == null) {
            RLog.e("ConversationListAdapter", "provider is null")
        } else {
            provider.bindView(holder.contentView.inflate(provider as IContainerItemProvider?), position, data)
            if (data.isTop) {
                holder.contentLayout.setBackgroundResource(R.drawable.rc_item_top_list_selector)
            } else {
                holder.contentLayout.setBackgroundResource(R.drawable.rc_item_list_selector)
            }
            // Reads the locally kept listener; with none set, a click does nothing.
            holder.contentLayout.setOnClickListener { v ->
                mOnPortraitItemClick?.onPortraitItemClick(v, data)
            }
            holder.contentLayout.setOnLongClickListener { v -> mOnPortraitItemClick?.onPortraitItemLongClick(v, data) ?: throw NullPointerException() }

            // 群类型 tag
            var tagId = 0
            val isGroup = data.conversationType == Conversation.ConversationType.GROUP
            val isDiscussion = data.conversationType == Conversation.ConversationType.DISCUSSION
            // Group and discussion show the tag and private hides it; other types leave the tag's
            // visibility as the recycled row had it. tagId is the default portrait passed to
            // setAvatar.
            when {
                isGroup -> {
                    holder.tvTag.visible()
                    tagId = R.drawable.rc_default_group_portrait
                }
                isDiscussion -> {
                    holder.tvTag.visible()
                    tagId = R.drawable.rc_default_discussion_portrait
                }
                data.conversationType == Conversation.ConversationType.PRIVATE -> {
                    holder.tvTag.gone()
                    tagId = R.drawable.rc_default_portrait
                }
                else -> {
                    tagId = R.drawable.rc_default_portrait
                }
            }

            // 头像
            if (data.conversationGatherState) {
                // Gathered conversations always show the type's default portrait, even when
                // iconUrl is set.
                holder.leftImageView.setAvatar(null, tagId)
            } else if (data.iconUrl != null) {
                holder.leftImageView.setAvatar(data.iconUrl.toString(), tagId)
            } else {
                holder.leftImageView.setAvatar(null, tagId)
            }

            // 未读消息数
            if (data.unReadMessageCount > 0) {
                // Counts above 99 show "99+": 150 shows "99+", 42 shows "42".
                if (data.unReadMessageCount > 99) {
                    holder.rightUnReadView.text = "99+"
                } else {
                    holder.rightUnReadView.text = data.unReadMessageCount.toString()
                }
                holder.rightUnReadView.visibility = View.VISIBLE
            } else {
                holder.rightUnReadView.visibility = View.GONE
            }
            val messageContent = data.messageContent
            if (messageContent != null && messageContent.isDestruct) {
            }
        }
    }

    override fun notifyDataSetChanged() {
        super.notifyDataSetChanged()
    }

    /**
     * Kept locally as well as in the base class because the click handlers in bindView read
     * mOnPortraitItemClick.
     */
    override fun setOnPortraitItemClick(onPortraitItemClick: OnPortraitItemClick?) {
        super.setOnPortraitItemClick(onPortraitItemClick)
        mOnPortraitItemClick = onPortraitItemClick
    }

    /**
     * Views are looked up once per inflated row, so the row layout must contain all six ids.
     */
    private class ViewHolder(itemView: View) {
        var layout: View
        var rightUnReadView: TextView
        var leftImageView: AsyncImageView
        var contentView: ProviderContainerView
        var tvTag: TextView

        var contentLayout: View

        init {
            layout = itemView.findViewById(R.id.rc_item_conversation)
            rightUnReadView = itemView.findViewById(R.id.tv_unread)
            leftImageView = itemView.findViewById(R.id.rc_left)
            contentView = itemView.findViewById(R.id.rc_content)
            tvTag = itemView.findViewById(R.id.iv_tag)
            contentLayout = itemView.findViewById(R.id.rl_content_conversation)
        }
    }
}
