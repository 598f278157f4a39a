package com.priviro.contacts.adapter

import android.app.Activity
import android.content.Context
import com.priviro.bc_base.entity.group.Group
import com.priviro.bc_base.utils.gone
import com.priviro.bc_base.utils.visible
import com.priviro.contacts.R
import com.priviro.contacts.databinding.ItemLayoutGroupBinding
import com.valrinor.framework.abs.adapter.AbsRecyclerAdapter
import com.valrinor.framework.abs.adapter.ListToAdapter
import com.valrinor.framework.utils.glid.GlideUtils

/**
 * The group list. With singleChoice a tap is passed on as is; otherwise (picking addressees) a tap
 * flips the group's isSelect and its mark before the item listener hears of it.
 */
class GroupListAdapter(context: Context, singleChoice: Boolean) : ListToAdapter<Group, List<Group>>(context) {
    // The list screen builds its adapter before it reads its action, so the "select_addressee"
    // action (multi-select) is also read here from the host's intent.
    private val singleChoice = singleChoice && (context as? Activity)?.intent?.getStringExtra("action") != "select_addressee"

    override fun getItemLayoutId(type: Int): Int {
        return R.layout.item_layout_group
    }

    override fun onBindViewHolderHF(baseViewHolder: AbsRecyclerAdapter.BaseViewHolder<*>, realPosition: Int, group: Group) {
        val binding = baseViewHolder.dataBinding as ItemLayoutGroupBinding
        binding.tvName.text = group.group_name
        GlideUtils.loadCircleImage(context, group.photo, binding.ivHeader)
        if (singleChoice) {
            binding.ivSelect.gone()
            return
        }
        binding.ivSelect.visible()
        binding.ivSelect.isSelected = group.isSelect
        baseViewHolder.itemView.setOnClickListener {
            group.isSelect = !group.isSelect
            binding.ivSelect.isSelected = group.isSelect
            onItemClickListener?.onItemClick(baseViewHolder, realPosition)
        }
    }

    override fun isEmpty(): Boolean {
        return false
    }
}
