/*
 * Shows a list of users, one row per UserInfo, filling each row's name and round avatar through
 * the item layout's data binding. The list is given to the base adapter when the adapter is built,
 * and each row is filled in onBindViewHolderHF.
 */
package com.priviro.contacts.adapter

import android.content.Context
import com.priviro.bc_base.entity.UserInfo
import com.priviro.contacts.R
import com.priviro.contacts.databinding.ItemLayoutMemberBinding
import com.valrinor.framework.abs.adapter.AbsRecyclerAdapter
import com.valrinor.framework.abs.adapter.ListToAdapter
import com.valrinor.framework.utils.glid.GlideUtils

class MemberListAdapter(context: Context, contactList: List<UserInfo>) :
    ListToAdapter<UserInfo, List<UserInfo>>(
        context,
        contactList
    ) {

    override fun getItemLayoutId(type: Int): Int {
        return R.layout.item_layout_member
    }

    override fun onBindViewHolderHF(
        baseViewHolder: AbsRecyclerAdapter.BaseViewHolder<*>,
        realPosition: Int,
        contacts: UserInfo
    ) {
        val mLayoutBinding = baseViewHolder.dataBinding as ItemLayoutMemberBinding
        // The nickname is used only when remark is null, so a remark that is set always takes
        // precedence.
        mLayoutBinding.tvName.text = contacts.remark ?: contacts.nickname
        GlideUtils.loadCircleImage(context, contacts.photo, mLayoutBinding.ivHeader)
    }

    override fun isEmpty(): Boolean {
        // Returns false whatever the list holds, so the adapter never reports itself empty.
        return false
    }

}
