/*
 * Displays user search results, turning each UserInfo into a row with its display name and
 * circular avatar. The list may be left out at construction, in which case null is passed on to
 * the base adapter.
 */
package com.priviro.contacts.adapter

import android.content.Context
import com.priviro.bc_base.entity.UserInfo
import com.priviro.contacts.R
import com.priviro.contacts.databinding.ItemLayoutSearchContactBinding
import com.valrinor.framework.abs.adapter.AbsRecyclerAdapter
import com.valrinor.framework.abs.adapter.ListToAdapter
import com.valrinor.framework.utils.glid.GlideUtils

class SearchContactListAdapter(
    context: Context,
    adapterContactsList: List<UserInfo>? = null
) :
    ListToAdapter<UserInfo, List<UserInfo>>(context, adapterContactsList) {

    override fun getItemLayoutId(type: Int): Int {
        return R.layout.item_layout_search_contact
    }

    override fun onBindViewHolderHF(
        baseViewHolder: AbsRecyclerAdapter.BaseViewHolder<*>,
        realPosition: Int,
        contacts: UserInfo
    ) {
        val mLayoutBinding = baseViewHolder.dataBinding as ItemLayoutSearchContactBinding
        // Remark takes precedence; nickname is shown only when remark is null.
        mLayoutBinding.tvName.text = contacts.remark ?: contacts.nickname
        GlideUtils.loadCircleImage(context, contacts.photo, mLayoutBinding.ivHeader)
    }

    override fun isEmpty(): Boolean {
        // Reports non-empty unconditionally, even when the adapter was built with a null list.
        return false
    }

}
