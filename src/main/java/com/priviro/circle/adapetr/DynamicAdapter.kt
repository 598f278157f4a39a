/*
 * Binds each Dynamic item into a row whose dynamicView renders it, and forwards an optional click
 * listener to that view. The listener is stored by setOnDynamicClickListener and handed over in
 * onBindViewHolderHF. Rows bound before the listener is set only receive it when they are bound
 * again.
 */
package com.priviro.circle.adapetr

import android.content.Context

import com.priviro.bc_base.entity.contact.Dynamic
import com.priviro.contacts.R
import com.priviro.contacts.databinding.ItemDynamicLayoutBinding
import com.valrinor.framework.abs.adapter.ListToAdapter
import com.valrinor.framework.imagepicker.bean.MediaItem

class DynamicAdapter(val context: Context) : ListToAdapter<Dynamic, List<Dynamic>>(context) {
    override fun getItemLayoutId(type: Int): Int {
        return R.layout.item_dynamic_layout
    }

    private var onDynamicClickListener: OnDynamicClickListener? = null

    override fun onBindViewHolderHF(baseViewHolder: BaseViewHolder<*>?, realPosition: Int, data: Dynamic?) {
        val binding = baseViewHolder?.dataBinding as ItemDynamicLayoutBinding
        // A null item leaves the row untouched, and no listener is attached to it.
        data ?: return
        onDynamicClickListener?.let { binding.dynamicView.setDynamicClickListener(it) }
        binding.dynamicView.updateView(data, realPosition)
    }

    interface OnDynamicClickListener {
        fun itemPhotoClick(uid: String)

        fun itemImageClick(imageList: List<MediaItem>, index: Int, realPosition: Int)
    }

    fun setOnDynamicClickListener(onDynamicClickListener: OnDynamicClickListener) {
        this.onDynamicClickListener = onDynamicClickListener
    }
}
