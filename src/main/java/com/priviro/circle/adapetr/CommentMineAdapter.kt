/*
 * Lists the current user's comment notifications with avatar, nickname, relative time, post title,
 * comment text and a fixed label chosen by type. Taps on the reply button, the avatar and the
 * nickname all go to onItemViewClickListener with the tapped view. The receiver tells these taps
 * apart by that view.
 */
package com.priviro.circle.adapetr

import android.content.Context

import com.priviro.bc_base.entity.contact.CommentMine
import com.priviro.contacts.R
import com.priviro.contacts.databinding.ItemCommentMineLayoutBinding
import com.valrinor.framework.abs.adapter.AbsRecyclerAdapter
import com.valrinor.framework.abs.adapter.ListToAdapter
import com.valrinor.framework.utils.format.MsTransformation
import com.valrinor.framework.utils.glid.GlideUtils

class CommentMineAdapter(context: Context,val type: String) : ListToAdapter<CommentMine, List<CommentMine>>(context) {
    override fun getItemLayoutId(type: Int): Int {
        return R.layout.item_comment_mine_layout
    }

    override fun onBindViewHolderHF(baseViewHolder: AbsRecyclerAdapter.BaseViewHolder<*>?, realPosition: Int, data: CommentMine?) {
        val binding = baseViewHolder?.dataBinding as ItemCommentMineLayoutBinding
        GlideUtils.loadCircleImage(context, data?.photo, binding.ivPhoto)
        binding.tvNick.text = data?.nickname
        // c_time is multiplied by 1000, treating it as seconds so it matches the millisecond
        // clock; 1,700,000 becomes 1,700,000,000. The data!! here also lets the later lines read
        // data without safe calls.
        binding.tvTime.text = MsTransformation.formatTimesBefore1(data?.c_time!! * 1000, System.currentTimeMillis())
        binding.tvContent.text = data.title
        binding.tvCommentContent.text = data.content
        // Only type "1" picks the post-comment label; every other value gets the reply label.
        binding.tvCommentReply.text = if("1" == type) "评论了您的帖子" else "回复了您的评论"
        binding.tvReply.setOnClickListener {
            onItemViewClickListener.onItemClick(baseViewHolder, it, realPosition)
        }
        binding.ivPhoto.setOnClickListener {
            onItemViewClickListener.onItemClick(baseViewHolder, it, realPosition)
        }
        binding.tvNick.setOnClickListener {
            onItemViewClickListener.onItemClick(baseViewHolder, it, realPosition)
        }
    }

}
