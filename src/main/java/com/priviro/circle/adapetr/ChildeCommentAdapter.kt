/*
 * Renders nested replies under a comment as a name prefix followed by the content, and type 2
 * entries also name the parent they answer. A long press sends a delete request to the
 * CommentView.ChildRefreshListener set through setChildRefreshListener. A plain tap goes to the
 * inherited onItemClickListener. With no listener set, a long press is still consumed but does
 * nothing.
 */
package com.priviro.circle.adapetr

import android.content.Context

import com.priviro.bc_base.entity.contact.Comment
import com.priviro.bc_base.utils.AppConfig
import com.priviro.contacts.R
import com.priviro.contacts.databinding.ItemChildCommentBinding
import com.priviro.contacts.view.CommentView
import com.valrinor.framework.abs.adapter.AbsRecyclerAdapter
import com.valrinor.framework.abs.adapter.ListToAdapter

class ChildeCommentAdapter(context: Context) : ListToAdapter<Comment, List<Comment>>(context) {
    override fun getItemLayoutId(type: Int): Int {
        return R.layout.item_child_comment
    }

    override fun onBindViewHolderHF(baseViewHolder: AbsRecyclerAdapter.BaseViewHolder<*>?, realPosition: Int, data: Comment?) {

        val binding = baseViewHolder?.dataBinding as ItemChildCommentBinding
        // Type 2 builds the prefix from nickname and parent_nickname. Any other type, including
        // null, shows only the nickname and a full-width colon.
        if (data?.type != null && data.type == 2) {
            binding.name.text = String.format("%s 回复 %s：", data.nickname, data.parent_nickname)
        } else {
            binding.name.text = String.format("%s：", data?.nickname)
        }

        binding.content.text = data?.content

        // Deleting is allowed for the comment's author or for user id "22"
        binding.content.setOnLongClickListener {
            if (data?.uid.equals(AppConfig.getInstance().getUser().userId) || AppConfig.getInstance().getUser().userId.equals("22")) {
                childRefreshListener?.deleteChildItemClik(realPosition)
            }
            // Returning true consumes the long press, so the click listener below does not
            // also fire on release.
            true
        }

        binding.content.setOnClickListener {
            onItemClickListener?.onItemClick(baseViewHolder, realPosition)
        }
    }

    /**
     * Stays null until setChildRefreshListener is called, and each bind reads it at press time, so
     * setting it later still applies to rows already shown.
     */
    private var childRefreshListener: CommentView.ChildRefreshListener? = null

    fun setChildRefreshListener(childRefreshListener: CommentView.ChildRefreshListener){
        this.childRefreshListener = childRefreshListener
    }



}
