/*
 * Binds a user's own Dynamic posts or replies into item_user_circle rows with a title, avatar,
 * comment count and relative time.
 */
package com.priviro.circle.adapetr

import android.content.Context

import com.priviro.bc_base.entity.contact.Dynamic
import com.priviro.contacts.R
import com.priviro.contacts.databinding.ItemUserCircleBinding
import com.valrinor.framework.abs.adapter.ListToAdapter
import com.valrinor.framework.utils.format.MsTransformation
import com.valrinor.framework.utils.glid.GlideUtils

class MineTopicAdapter(context: Context,val type: String) : ListToAdapter<Dynamic, List<Dynamic>>(context) {
    override fun getItemLayoutId(type: Int): Int =
            R.layout.item_user_circle

    override fun onBindViewHolderHF(baseViewHolder: BaseViewHolder<*>?, realPosition: Int, data: Dynamic?) {
        val binding = baseViewHolder?.dataBinding as ItemUserCircleBinding
        // Type "1" shows the title as is; any other type wraps it as a reply label, so a title Foo
        // becomes 回复：《Foo》.
        if ("1" == type){
            binding.tvTitle.text = data?.title
        }else{
            binding.tvTitle.text = String.format("回复：《%s》",data?.title)
        }
        GlideUtils.loadCircleImage(context,data?.photo,binding.ivPhoto)
        // For the relative time, c_time is multiplied by 1000 to match System.currentTimeMillis,
        // so a c_time of 60 becomes 60000 milliseconds.
        binding.tvCommentCount.text = data?.comments_count.toString()
        // c_time is in seconds
        binding.tvTime.text = MsTransformation.formatTimesBefore1(data?.c_time!!*1000,System.currentTimeMillis())
    }
}
