/*
 * Shows top-level comments, and each row hands its rendering to a CommentView. A single
 * CommentModel backs the list, and notifyDataChanged clears its commentsList on refresh or appends
 * to it otherwise. Callbacks from each CommentView become OnChildItemClickListener calls carrying
 * the parent row's position alongside the child position. A child refresh redraws the whole list.
 */
package com.priviro.circle.adapetr

import android.content.Context

import com.priviro.bc_base.entity.contact.Comment
import com.priviro.bc_base.entity.contact.CommentModel
import com.priviro.contacts.R
import com.priviro.contacts.databinding.ItemCommentLayoutBinding
import com.priviro.contacts.view.CommentView
import com.valrinor.framework.abs.adapter.AbsRecyclerAdapter

class CommentAdapter(context: Context, var commentModel: CommentModel = CommentModel()) : AbsRecyclerAdapter<Comment, CommentModel>(context, commentModel.commentsList) {
    override fun getItemLayoutId(type: Int): Int {
        return R.layout.item_comment_layout
    }

    /**
     * Returns the same commentModel that notifyDataChanged edits in place, so callers see the
     * merged list.
     */
    override fun getData(): CommentModel {
        return commentModel
    }


    override fun onBindViewHolderHF(baseViewHolder: AbsRecyclerAdapter.BaseViewHolder<*>?, realPosition: Int, data: Comment?) {

        val binding = baseViewHolder?.dataBinding as ItemCommentLayoutBinding
        binding.commentView.updateView(data!!)
        // A new listener is set on every bind, so it captures the row's current realPosition. For
        // example, a child delete reporting position 1 under row 3 becomes deleteChildItemClik(3,
        // 1).
        binding.commentView.setChildRefreshListener(object : CommentView.ChildRefreshListener{
            override fun deleteChildItemClik(position: Int) {
                childItemClickListener?.deleteChildItemClik(realPosition, position)
            }

            override fun deleteItemClik() {
                childItemClickListener?.deleteItemClik(realPosition)
            }

            override fun childItemClik(position: Int) {
                childItemClickListener?.childItemClick(realPosition, position)
            }

            override fun childRefresh() {
                this@CommentAdapter.notifyDataSetChanged()
            }
        })
        // The click is wired only if onItemViewClickListener is already set when the row binds.
        // Rows bound before it was set keep no handler until they are rebound.
        onItemViewClickListener?.let { itemClick ->
            binding.commentView.setOnItemViewClickListener {
                itemClick.onItemClick(baseViewHolder, it, realPosition)
            }
        }
    }

    /**
     * With isRefresh true, the old entries are cleared first: 10 existing plus 5 incoming leaves
     * 5. With false, the same call leaves 15. A null data changes nothing and triggers no redraw.
     */
    override fun notifyDataChanged(data: CommentModel?, isRefresh: Boolean) {
        if (data != null) {

            if (isRefresh){
                this.commentModel.commentsList?.clear()
            }
            this.commentModel.commentsList?.addAll(data.commentsList!!)
            notifyDataSetChanged()
        }
    }
    private var childItemClickListener: OnChildItemClickListener? = null

    fun setChildItemClickListener(childItemClickListener: OnChildItemClickListener) {
        this.childItemClickListener = childItemClickListener
    }
    /**
     * In each method, pos is the top-level row and position is the value CommentView reports for
     * the child.
     */
    public interface OnChildItemClickListener {
        fun deleteItemClik(position: Int)

        fun deleteChildItemClik(pos: Int, position: Int)

        fun childItemClick(pos: Int, position: Int)
    }
}
