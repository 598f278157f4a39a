/*
 * Shows one user's circle topics from a UserCircleDetailModel, whose list backs the adapter and
 * whose photo serves as the avatar of every row. notifyDataChanged copies each incoming page into
 * that same list, replacing its contents on refresh and appending otherwise, then redraws all
 * rows.
 */
package com.priviro.circle.adapetr

import android.content.Context

import com.priviro.bc_base.entity.contact.UserCircleDetailModel
import com.priviro.contacts.R
import com.priviro.contacts.databinding.ItemUserCircleBinding
import com.valrinor.framework.abs.adapter.AbsRecyclerAdapter
import com.valrinor.framework.utils.format.MsTransformation
import com.valrinor.framework.utils.glid.GlideUtils

class UserCircleAdapter(context: Context, var commentModel: UserCircleDetailModel = UserCircleDetailModel()) : AbsRecyclerAdapter<UserCircleDetailModel.Topic, UserCircleDetailModel>(context, commentModel.list) {
    override fun getItemLayoutId(type: Int): Int =
            R.layout.item_user_circle

    override fun getData(): UserCircleDetailModel = commentModel

    /**
     * Holds the photo from the latest notifyDataChanged call; rows bound before that call load
     * with it empty.
     */
    private var photo: String? = ""

    override fun onBindViewHolderHF(baseViewHolder: BaseViewHolder<*>?, realPosition: Int, data: UserCircleDetailModel.Topic?) {
        val binding = baseViewHolder?.dataBinding as ItemUserCircleBinding
        GlideUtils.loadCircleImage(context, photo, binding.ivPhoto)
        binding.tvTitle.text = data?.title
        binding.tvCommentCount.text = data?.comments_count.toString()
        // c_time is in seconds
        binding.tvTime.text = MsTransformation.formatTimesBefore1(data?.c_time!! * 1000, System.currentTimeMillis())
    }

    /**
     * Null data changes nothing. For example, a refresh with 3 topics leaves exactly those 3, and
     * a following non-refresh call with 2 topics brings the list to 5.
     */
    override fun notifyDataChanged(data: UserCircleDetailModel?, isRefresh: Boolean) {
        data?.let {
            photo = it.photo
            if (isRefresh) {
                commentModel.list?.clear()
            }
            commentModel.list?.addAll(it.list!!)
            notifyDataSetChanged()
        }
    }
}
