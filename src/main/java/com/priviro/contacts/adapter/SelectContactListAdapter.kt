/*
 * Renders a contact picker in which each UserInfo row shows a name, an avatar, an optional
 * first-letter header and, in multi-select mode, a selection marker. Selection state is kept on
 * the items themselves: a tap flips isSelect on the model and on the marker, and binding reads the
 * flag back, so rows that are bound again show the same state. The adapter starts with an empty
 * ListModel.
 */
package com.priviro.contacts.adapter

import android.content.Context
import android.view.View
import com.priviro.bc_base.adapter.ModeListAdapter
import com.priviro.bc_base.entity.ListModel
import com.priviro.bc_base.entity.UserInfo
import com.priviro.bc_base.utils.gone
import com.priviro.bc_base.utils.visible
import com.priviro.contacts.R
import com.priviro.contacts.databinding.ItemLayoutContactBinding
import com.valrinor.framework.abs.adapter.AbsRecyclerAdapter
import com.valrinor.framework.utils.glid.GlideUtils

class SelectContactListAdapter(context: Context, singSelect: Boolean? = false) :
    ModeListAdapter<UserInfo, ListModel<UserInfo>>(context, ListModel()) {

    /**
     * Must be non-null by the time rows are bound; true hides the marker and installs no click
     * handler.
     */
    var singSelect: Boolean? = singSelect
    var isShowTitle: Boolean? = true//是否显示首字母分组标题

    override fun getItemLayoutId(type: Int): Int {
        return R.layout.item_layout_contact
    }

    override fun onBindViewHolderHF(
        baseViewHolder: AbsRecyclerAdapter.BaseViewHolder<*>,
        realPosition: Int,
        contacts: UserInfo
    ) {
        val mLayoutBinding = baseViewHolder.dataBinding as ItemLayoutContactBinding
        if (singSelect!!) {
            mLayoutBinding.tvState.gone()
        } else {
            mLayoutBinding.tvState.visible()
            mLayoutBinding.tvState.isSelected = contacts.isSelect
        }
        // A header appears only when titles are enabled and the item is flagged isTop; for
        // example, isShowTitle true with isTop false hides it.
        if (isShowTitle!!) {
            if (contacts.isTop) {
                mLayoutBinding.tvLettersTitle.visible()
            } else {
                mLayoutBinding.tvLettersTitle.gone()
            }
        } else {
            mLayoutBinding.tvLettersTitle.gone()
        }
        // The text is set even when the header is hidden, so it is already correct if the header
        // is shown later.
        mLayoutBinding.tvLettersTitle.text = contacts.firstLetter
        mLayoutBinding.tvName.text = contacts.remark ?: contacts.nickname
        GlideUtils.loadCircleImage(context, contacts.photo, mLayoutBinding.ivHeader)
        if (!singSelect!!) {
            baseViewHolder.itemView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    if (onItemClickListener != null) {
                        // The toggle runs only when a listener is set, so without one a tap
                        // changes nothing.
                        contacts.isSelect = !contacts.isSelect
                        mLayoutBinding.tvState.isSelected = contacts.isSelect
                        onItemClickListener.onItemClick(baseViewHolder, realPosition)
                    }
                }
            })
        }

    }

}
