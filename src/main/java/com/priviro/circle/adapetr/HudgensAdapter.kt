/*
 * Binds Hudgens entries into rows with a circular avatar, a nickname and an optional label.
 */
package com.priviro.circle.adapetr

import android.content.Context
import android.view.View

import com.priviro.bc_base.entity.Hudgens
import com.priviro.contacts.R
import com.priviro.contacts.databinding.ItemHudgensLayoutBinding
import com.valrinor.framework.abs.adapter.ListToAdapter
import com.valrinor.framework.utils.Check
import com.valrinor.framework.utils.glid.GlideUtils

class HudgensAdapter(context: Context) : ListToAdapter<Hudgens, List<Hudgens>>(context) {
    override fun getItemLayoutId(type: Int): Int {
        return R.layout.item_hudgens_layout
    }

    override fun onBindViewHolderHF(baseViewHolder: BaseViewHolder<*>?, realPosition: Int, data: Hudgens?) {
        val binding = baseViewHolder?.dataBinding as ItemHudgensLayoutBinding
        GlideUtils.loadCircleImage(context, data?.photo, binding.ivPhoto)
        binding.tvLabel.setText(data?.label)
        // The label view is hidden when Check.isEmpty reports the label empty, so a row without a
        // label gives up that space. Otherwise it is made visible again, because a recycled row
        // may arrive with the label hidden.
        if (Check.isEmpty(data?.label)) {
            binding.tvLabel.visibility = View.GONE
        } else {
            binding.tvLabel.visibility = View.VISIBLE
        }
        binding.tvName.setText(data?.nickname)
    }
}
