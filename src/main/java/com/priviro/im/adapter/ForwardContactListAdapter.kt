/*
 * Binds each Contacts entry of a forward-target list to a row, showing a display name and a
 * circular avatar. ModeListAdapter supplies the ListModel and calls these overrides once per row.
 */
package com.priviro.im.adapter

import android.content.Context

import com.priviro.bc_base.adapter.ModeListAdapter
import com.priviro.bc_base.entity.ListModel
import com.priviro.bc_base.entity.contact.Contacts
import com.priviro.im.R
import com.priviro.im.databinding.ItemLayoutForwardContactBinding
import com.valrinor.framework.abs.adapter.AbsRecyclerAdapter
import com.valrinor.framework.utils.glid.GlideUtils

class ForwardContactListAdapter(context: Context) : ModeListAdapter<Contacts, ListModel<Contacts>>(context, ListModel()) {
    override fun getItemLayoutId(type: Int): Int {
        return R.layout.item_layout_forward_contact
    }

    override fun onBindViewHolderHF(baseViewHolder: AbsRecyclerAdapter.BaseViewHolder<*>, realPosition: Int, contacts: Contacts) {
        val binding = baseViewHolder.dataBinding as ItemLayoutForwardContactBinding
        // The remark wins whenever it is non-null, even if it is empty; only a null remark falls
        // back to the nickname.
        binding.tvName.text = if (contacts.remark == null) contacts.nickname else contacts.remark
        GlideUtils.loadCircleImage(context, contacts.photo, binding.ivHeader)
    }

    /**
     * This override answers false whatever the list holds.
     */
    override fun isEmpty(): Boolean {
        return false
    }
}
