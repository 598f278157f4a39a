package com.priviro.contacts.adapter

import android.content.Context
import com.priviro.bc_base.adapter.ModeListAdapter
import com.priviro.bc_base.entity.ListModel
import com.priviro.bc_base.entity.contact.Contacts
import com.priviro.bc_base.utils.gone
import com.priviro.bc_base.utils.visible
import com.priviro.contacts.R
import com.priviro.contacts.databinding.ItemLayoutContactBinding
import com.valrinor.framework.abs.adapter.AbsRecyclerAdapter
import com.valrinor.framework.utils.glid.GlideUtils

/**
 * The friend list of the contacts tab: a letter title over the first friend of each letter, the
 * avatar and the remark (or the nickname when there is no remark).
 */
class ContactListAdapter(context: Context) : ModeListAdapter<Contacts, ListModel<Contacts>>(context, ListModel()) {
    override fun getItemLayoutId(type: Int): Int {
        return R.layout.item_layout_contact
    }

    override fun onBindViewHolderHF(baseViewHolder: AbsRecyclerAdapter.BaseViewHolder<*>, realPosition: Int, contacts: Contacts) {
        val binding = baseViewHolder.dataBinding as ItemLayoutContactBinding
        // isTop marks the first friend of a letter (see ContactDataSource).
        if (contacts.isTop) binding.tvLettersTitle.visible() else binding.tvLettersTitle.gone()
        binding.tvLettersTitle.text = contacts.firstLetter
        binding.tvName.text = contacts.remark ?: contacts.nickname
        binding.tvState.gone()
        GlideUtils.loadCircleImage(context, contacts.photo, binding.ivHeader)
    }

    /**
     * The header entries (new friends, groups…) stay on screen with no friends, so the list never
     * counts as empty.
     */
    override fun isEmpty(): Boolean {
        return false
    }
}
