/*
 * Renders a group-member picker with the same row layout as the contact picker: a name, an avatar,
 * a first-letter header and, in multi-select mode, a selection marker. Each MemberBean carries its
 * own isSelect flag. A tap flips that flag and the marker together, and binding reads the flag
 * back, so rows that are bound again stay consistent.
 */
package com.priviro.contacts.adapter

import android.content.Context
import android.view.View
import com.priviro.bc_base.adapter.ModeListAdapter
import com.priviro.bc_base.entity.ListModel
import com.priviro.bc_base.entity.group.MemberBean
import com.priviro.bc_base.utils.gone
import com.priviro.bc_base.utils.visible
import com.priviro.contacts.R
import com.priviro.contacts.databinding.ItemLayoutContactBinding
import com.valrinor.framework.abs.adapter.AbsRecyclerAdapter
import com.valrinor.framework.utils.glid.GlideUtils

class SelectMemberListAdapter(var mContext: Context, singSelect: Boolean? = false) :
    ModeListAdapter<MemberBean, ListModel<MemberBean>>(mContext, ListModel()) {
    var singSelect: Boolean? = singSelect
    /**
     * Private and never reassigned in this class, so headers here depend only on each member's
     * isTop flag.
     */
    private var isShowTitle: Boolean? = true//是否显示首字母分组标题

    override fun getItemLayoutId(type: Int): Int {
        return R.layout.item_layout_contact
    }

    override fun onBindViewHolderHF(
        baseViewHolder: AbsRecyclerAdapter.BaseViewHolder<*>,
        realPosition: Int,
        contacts: MemberBean
    ) {
        val mLayoutBinding = baseViewHolder.dataBinding as ItemLayoutContactBinding
        // Throws if singSelect has been set to null; in single-select mode the marker is hidden.
        if (singSelect!!) {
            mLayoutBinding.tvState.gone()
        } else {
            mLayoutBinding.tvState.visible()
            mLayoutBinding.tvState.isSelected = contacts.isSelect
        }
        if (isShowTitle!!) {
            if (contacts.isTop) {
                mLayoutBinding.tvLettersTitle.visible()
            } else {
                mLayoutBinding.tvLettersTitle.gone()
            }
        } else {
            mLayoutBinding.tvLettersTitle.gone()
        }
        mLayoutBinding.tvLettersTitle.text = contacts.firstLetter
        mLayoutBinding.tvName.text = contacts.remark ?: contacts.nickname
        GlideUtils.loadCircleImage(mContext, contacts.photo, mLayoutBinding.ivHeader)
        // This method gives single-select rows no click handler. In multi-select mode a tap
        // toggles the flag only when onItemClickListener is set, and then passes the holder and
        // position on.
        if (!singSelect!!) {
            baseViewHolder.itemView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    if (onItemClickListener != null) {
                        contacts.isSelect = !contacts.isSelect
                        mLayoutBinding.tvState.isSelected = contacts.isSelect
                        onItemClickListener.onItemClick(baseViewHolder, realPosition)
                    }
                }
            })
        }

    }

}
