/*
 * Shows each MemberBean as a circular avatar, loaded through GlideUtils into the item_user_image
 * layout. ModeListAdapter owns the ListModel and calls the bind override for each row.
 */
package com.priviro.im.adapter

import android.content.Context

import com.priviro.bc_base.adapter.ModeListAdapter
import com.priviro.bc_base.entity.ListModel
import com.priviro.bc_base.entity.group.MemberBean
import com.priviro.im.R
import com.priviro.im.databinding.ItemUserImageBinding
import com.valrinor.framework.abs.adapter.AbsRecyclerAdapter
import com.valrinor.framework.utils.glid.GlideUtils

class UserImageAdapter(context: Context) : ModeListAdapter<MemberBean, ListModel<MemberBean>>(context, ListModel()) {
    override fun getItemLayoutId(type: Int): Int {
        return R.layout.item_user_image
    }

    override fun onBindViewHolderHF(baseViewHolder: AbsRecyclerAdapter.BaseViewHolder<*>?, realPosition: Int, data: MemberBean?) {
        // The as-cast targets a non-null type, so a null holder throws here. A null data passes a
        // null photo to the loader.
        val binding = baseViewHolder?.dataBinding as ItemUserImageBinding
        GlideUtils.loadCircleImage(context, data?.photo, binding.headView)
    }
}
