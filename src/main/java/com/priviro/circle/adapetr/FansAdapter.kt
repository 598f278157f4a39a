/*
 * Binds fan entries into rows that show an avatar, a nickname and a cancel-follow button, whose
 * visibility depends on the adapter's type string. Clicks on that button go through the base
 * adapter's onItemViewClickListener, which receives the holder, the button and the row position.
 */
package com.priviro.circle.adapetr

import android.content.Context
import android.view.View

import com.priviro.bc_base.entity.contact.Fans
import com.priviro.bc_base.utils.gone
import com.priviro.bc_base.utils.visible
import com.priviro.contacts.R
import com.priviro.contacts.databinding.ItemFansLayoutBinding
import com.valrinor.framework.abs.adapter.ListToAdapter
import com.valrinor.framework.utils.glid.GlideUtils

class FansAdapter(context: Context,val type: String) : ListToAdapter<Fans, List<Fans>>(context) {
    override fun getItemLayoutId(type: Int): Int =
            R.layout.item_fans_layout

    override fun onBindViewHolderHF(baseViewHolder: BaseViewHolder<*>?, realPosition: Int, data: Fans?) {
        val binding = baseViewHolder?.dataBinding as ItemFansLayoutBinding
        GlideUtils.loadCircleImage(context,data?.photo,binding.ivPhoto)
        // Only type "1" shows the cancel-follow button; any other value, such as "2", hides it.
        if ("1" == type){
            binding.tvCancelFollow.visible()
        }else{
            binding.tvCancelFollow.gone()
        }
        binding.tvName.text = data?.nickName
        // The click handler is attached only when a listener is already registered at bind time.
        if (onItemViewClickListener != null) {
            binding.tvCancelFollow.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    onItemViewClickListener.onItemClick(baseViewHolder, binding.tvCancelFollow, realPosition)
                }
            })
        }
    }
}
