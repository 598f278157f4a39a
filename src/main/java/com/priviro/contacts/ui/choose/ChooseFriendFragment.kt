/*
 * Lists contacts or group members for picking, with an index bar, name search and either single or
 * multiple selection. onInit reads the selection mode, groupId and action from the fragment
 * arguments, and getDataSource uses action to choose which list to load. onEndRefresh copies each
 * loaded result into allList and adapterList. filter rebuilds adapterList from allList, while
 * selectList gathers the multi-select picks and is passed to the OnSelectListener after each
 * change to it; in single-select mode a click reports one user instead.
 */
package com.priviro.contacts.ui.choose

import com.priviro.bc_base.entity.ListModel
import com.priviro.bc_base.entity.UserInfo
import com.priviro.bc_base.task.ChooseContactDataSource
import com.priviro.bc_base.task.ChooseGroupFilterDataSource
import com.priviro.bc_base.utils.gone
import com.priviro.bc_base.utils.visible
import com.priviro.bc_base.utils.StringUtils
import com.priviro.contacts.adapter.SelectContactListAdapter
import com.priviro.contacts.dataSource.GroupInviteDataSource
import com.shizhefei.view.coolrefreshview.CoolRefreshView
import com.valrinor.framework.abs.BaseIndexBarFragment
import com.valrinor.framework.abs.adapter.AbsRecyclerAdapter
import com.valrinor.framework.mvchelper.mvc.IAsyncDataSource
import com.valrinor.framework.mvchelper.mvc.IDataAdapter
import com.valrinor.framework.mvchelper.mvc.MVCHelper
import com.valrinor.framework.mvchelper.mvc.OnRefreshEndListener
import com.valrinor.framework.ui.helper.MVCCoolHelper

class ChooseFriendFragment : BaseIndexBarFragment<UserInfo, ListModel<UserInfo>>(), OnRefreshEndListener<ListModel<UserInfo>> {
    /**
     * Every user loaded so far, unfiltered; filter always rebuilds the shown list from here.
     */
    private val allList = ArrayList<UserInfo>()
    /**
     * Picks made in multi-select mode; filter does not clear it, so picks survive a search and are
     * marked again when they match.
     */
    private val selectList = ArrayList<UserInfo>()
    /**
     * The users currently shown, which is allList narrowed by the last filter key.
     */
    private val adapterList = ArrayList<UserInfo>()
    private var onSelectListener : OnSelectListener? = null
    private var singSelect : Boolean? = false
    var groupId : String? = null
    var action : String? = null
    /**
     * Appends the loaded users to both lists and passes the result's own index letters to the
     * index bar; a result with a null list changes nothing.
     */
    override fun onEndRefresh(adapter: IDataAdapter<ListModel<UserInfo>>?, result: ListModel<UserInfo>?) {
        if (result?.list != null) {
            allList.addAll(result.list)
            adapterList.addAll(result.list)
            indexBar.setLetters(result.index)
        }
    }

    override fun getAdapter(): AbsRecyclerAdapter<UserInfo, ListModel<UserInfo>> {
        return SelectContactListAdapter(activity, singSelect)
    }

    override fun getDataSource(): IAsyncDataSource<ListModel<UserInfo>> {
        // Reads action and groupId, which onInit fills from the arguments, and any action naming a
        // group needs a non-null groupId. Each filter action maps to a numeric mode of
        // ChooseGroupFilterDataSource, and exclusive_red_packet reuses mode 5 of
        // view_group_member. An unknown or null action falls through to the plain contact list.
        when (action) {
            "set_group_admin" -> //设置群管理
                return ChooseGroupFilterDataSource(StringUtils.clearPrefixById(groupId!!), 1)
            "group_assignment" -> //转让群所有权
                return ChooseGroupFilterDataSource(StringUtils.clearPrefixById(groupId!!), 2)
            "kick_group_member" -> //踢出群成员
                return ChooseGroupFilterDataSource(StringUtils.clearPrefixById(groupId!!), 3)
            "alter_group_member" -> //修改群成员备注
                return ChooseGroupFilterDataSource(StringUtils.clearPrefixById(groupId!!), 4)
            "view_group_member" -> //查看群成员
                return ChooseGroupFilterDataSource(StringUtils.clearPrefixById(groupId!!), 5)
            "red_packet_whitelist" -> //发白名单包
                return ChooseGroupFilterDataSource(StringUtils.clearPrefixById(groupId!!), 6)
            "exclusive_red_packet" -> //发专属红包
                return ChooseGroupFilterDataSource(StringUtils.clearPrefixById(groupId!!), 5)
            "create_group" -> //创建群组
                return ChooseContactDataSource()
            "invite_group_member" -> //邀请好友进群
                return GroupInviteDataSource(StringUtils.clearPrefixById(groupId!!))
        }
        return ChooseContactDataSource()
    }

    override fun onInit() {
        // Pull-to-refresh is turned off.
        funnyRefreshView.isEnabled = false
        // singSelect becomes null when the fragment has no arguments, and false when the key is
        // missing.
        singSelect = arguments?.getBoolean(IS_SING_SELECT, false)
        setOnStateChangeListener(this)
        groupId = arguments?.getString("groupId")
        action = arguments?.getString("action")
    }

    override fun getListData(): List<UserInfo>? {
        return allList
    }

    override fun getMvcHelper(funnyRefreshView: CoolRefreshView?): MVCHelper<ListModel<UserInfo>> {
        val mvcHelper = MVCCoolHelper<ListModel<UserInfo>>(funnyRefreshView)
        mvcHelper.setmLoadMoreView(null)
        return mvcHelper
    }

    /**
     * Marks only the users now shown (adapterList, which may be filtered) and replaces selectList
     * with them, so earlier picks hidden by a search are dropped.
     */
    fun selectedAll() {
        for (e in adapterList) e.isSelect = true
        adapter.notifyDataSetChanged()
        selectList.clear()
        selectList.addAll(adapterList)
        if (onSelectListener != null) {
            onSelectListener!!.onItemSelectList(selectList)
        }
    }

    fun filter(key: CharSequence?) {
        adapterList.clear()
        // An empty key restores the full list along with the index bar and section titles.
        if (key == null || key.isEmpty()) {
            adapterList.addAll(allList)
            visible(indexBar)
            (adapter as SelectContactListAdapter).isShowTitle = true
        } else {
            // Search results are a flat list, so the index bar and titles are hidden.
            gone(indexBar)
            for (contacts in allList) {
                // Matches on the remark when set, else the nickname, as a case-sensitive
                // substring: the key "an" matches "Dan" but not "ANNA".
                var name = contacts.remark ?: contacts.nickname
                if (name!!.contains(key)) {
                    if (selectList.contains(contacts)) contacts.isSelect = true
                    adapterList.add(contacts)
                }
            }
            (adapter as SelectContactListAdapter).isShowTitle = false
        }
        adapter.notifyListDataChanged(adapterList, true)
    }

    override fun itemClicked(vh: AbsRecyclerAdapter.BaseViewHolder<*>?, position: Int) {
        // position indexes the adapter's current list, which is the filtered adapterList once a
        // search has run.
        val userInfo = adapter.data.list[position]
        if (singSelect!!) {
            onSelectListener?.onItemSelect(userInfo)

        } else {
            // Reads the user's isSelect flag as it stands when the click arrives, then adds the
            // user to selectList or removes it.
            if (userInfo.isSelect) selectList.add(userInfo) else if (selectList.contains(userInfo)) selectList.remove(userInfo)
            if (onSelectListener != null) {
                onSelectListener!!.onItemSelectList(selectList)
            }
        }
    }

    fun setSelectListener(selectListener: OnSelectListener) {
        onSelectListener = selectListener
    }

    interface OnSelectListener {
        fun onItemSelect(contacts: UserInfo)

        fun onItemSelectList(contactList: ArrayList<UserInfo>)
    }

    companion object {
        /**
         * Argument key read in onInit to choose single or multiple selection.
         */
        const val IS_SING_SELECT = "isSingSelect"
    }
}
