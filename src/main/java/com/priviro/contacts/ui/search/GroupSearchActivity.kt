/*
 * Narrows a group list supplied in the "groupList" intent extra down to the groups whose name
 * contains the typed text, and opens a group conversation for the tapped result. query rebuilds
 * adapterGroupList, the list passed to the adapter, and onItemClick reads the tapped group back
 * from the adapter's data.
 */
package com.priviro.contacts.ui.search

import android.support.v7.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.priviro.bc_base.ImService.ImRongService
import com.priviro.bc_base.entity.group.Group
import com.priviro.contacts.adapter.SearchGroupListAdapter
import com.valrinor.framework.abs.adapter.AbsRecyclerAdapter

import io.rong.imlib.model.Conversation

/**
 * @description 群搜索Activity
 */
@Route(path = "/contacts/group_search_activity")
class GroupSearchActivity : SearchActivity(), AbsRecyclerAdapter.OnItemClickListener {

    private var allGroupList: ArrayList<Group>? = null
    private var adapterGroupList: ArrayList<Group>? = null

    override fun init() {
        allGroupList = intent.getParcelableArrayListExtra("groupList")
        adapterGroupList = ArrayList()
    }

    override fun getAdapter(): RecyclerView.Adapter<*>? {
        val adapter = SearchGroupListAdapter(this, adapterGroupList as List<Group>)
        adapter.addOnItemClickListener(this)
        return adapter
    }

    /**
     * Matching is a case-sensitive substring test; for example "team" matches "Dev team". An empty
     * query leaves no results, and every group is expected to have a name.
     */
    override fun query(query: String?) {
        adapterGroupList?.clear()
        if (query.isNullOrEmpty()) {
            mAdapter?.notifyDataSetChanged()
            return
        }
        allGroupList?.forEach {
            if (it.group_name!!.contains(query)) {
                adapterGroupList?.add(it)
            }
        }
        mAdapter?.notifyDataSetChanged()
    }

    /**
     * The group is read from the adapter's data at the tapped position and opened as a GROUP
     * conversation titled with its name.
     */
    override fun onItemClick(vh: AbsRecyclerAdapter.BaseViewHolder<*>?, position: Int) {
        val group = (mAdapter as SearchGroupListAdapter).data[position] as Group
        ARouter.getInstance().navigation(ImRongService::class.java)
                .startConversation(this, Conversation.ConversationType.GROUP, group.groupId!!, group.group_name!!, null)
    }
}
