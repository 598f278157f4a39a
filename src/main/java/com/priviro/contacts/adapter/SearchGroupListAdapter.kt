/*
 * Displays group search results, binding each Group's group_name and photo into a row of the
 * search-group layout. The cast in the bind step depends on getItemLayoutId returning that one
 * layout for every view type.
 */
package com.priviro.contacts.adapter

import android.content.Context
import com.priviro.bc_base.entity.group.Group
import com.priviro.contacts.R
import com.priviro.contacts.databinding.ItemLayoutSearchGroupBinding
import com.valrinor.framework.abs.adapter.AbsRecyclerAdapter
import com.valrinor.framework.abs.adapter.ListToAdapter
import com.valrinor.framework.utils.glid.GlideUtils

class SearchGroupListAdapter(
    context: Context,
    adapterContactsList: List<Group>? = null
) :
    ListToAdapter<Group, List<Group>>(context, adapterContactsList) {

    override fun getItemLayoutId(type: Int): Int {
        return R.layout.item_layout_search_group
    }

    override fun onBindViewHolderHF(
        baseViewHolder: AbsRecyclerAdapter.BaseViewHolder<*>,
        realPosition: Int,
        contacts: Group
    ) {
        // Succeeds only because every row is inflated from item_layout_search_group.
        val mLayoutBinding = baseViewHolder.dataBinding as ItemLayoutSearchGroupBinding
        mLayoutBinding.tvName.text = contacts.group_name
        GlideUtils.loadCircleImage(context, contacts.photo, mLayoutBinding.ivHeader)
    }

    override fun isEmpty(): Boolean {
        // Returns false unconditionally, so even an empty group list is not reported as empty.
        return false
    }

}
