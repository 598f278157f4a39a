package com.priviro.contacts.adapter

import android.content.Context
import com.priviro.bc_base.adapter.ModeListAdapter
import com.priviro.bc_base.entity.ListModel
import com.priviro.bc_base.entity.group.MemberBean
import com.priviro.contacts.R
import com.priviro.contacts.databinding.ItemLayoutMemberBinding
import com.valrinor.framework.abs.adapter.AbsRecyclerAdapter
import com.valrinor.framework.utils.glid.GlideUtils

/**
 * Group members with avatar and name. mode is "GroupInfo" (the member grid under the group info)
 * or "SetGroupAdmin" (the admin list, where the role is shown after the name).
 */
class GroupContactListAdapter(context: Context, private val mode: String) :
    ModeListAdapter<MemberBean, ListModel<MemberBean>>(context, ListModel()) {

    override fun getItemLayoutId(type: Int): Int {
        return R.layout.item_layout_member
    }

    override fun onBindViewHolderHF(baseViewHolder: AbsRecyclerAdapter.BaseViewHolder<*>, realPosition: Int, data: MemberBean) {
        val binding = baseViewHolder.dataBinding as ItemLayoutMemberBinding
        val name = data.remark ?: data.nickname
        binding.tvName.text = if (mode == "SetGroupAdmin") "$name（${if (data.type == 1) "群主" else "管理员"}）" else name
        GlideUtils.loadCircleImage(context, data.photo, binding.ivHeader)
    }

    override fun isEmpty(): Boolean {
        return false
    }
}
