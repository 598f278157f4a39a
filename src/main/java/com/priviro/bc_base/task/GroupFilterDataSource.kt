/*
 * Provides a group's member list to the list framework, optionally narrowed by member type. One
 * queryGroupMember call fetches all members, and a map step filters them before the result reaches
 * the data source.
 */
package com.priviro.bc_base.task

import com.priviro.bc_base.entity.ListModel
import com.priviro.bc_base.entity.group.MemberBean
import com.priviro.bc_base.http.Encryption
import com.priviro.bc_base.http.RetrofitHelper
import com.priviro.bc_base.utils.StringUtils
import com.valrinor.framework.abs.datasource.RxDataSource
import com.valrinor.framework.abs.entity.ResultEntity

import io.reactivex.Flowable

class GroupFilterDataSource(var groupId: String, var type: Int? = 0) : RxDataSource<MemberBean, ListModel<MemberBean>>() {
    /**
     * Returning false tells the framework there is no next page, so the single request is the
     * whole list.
     */
    override fun hasMore(): Boolean {
        return false
    }

    override fun loadListFromNetWork(params: HashMap<String, Any>): Flowable<ResultEntity<ListModel<MemberBean>>>? {
        // The params passed in by the framework are ignored. Only the group id, with its prefix
        // cleared, is sent.
        val map = mutableMapOf<String, Any>("groupId" to StringUtils.clearPrefixById(groupId))

        return RetrofitHelper.api.queryGroupMember(Encryption.encryption(map))
                .map {
                    val list = it.data.list
                    // When type is 1, members whose type is not 3 are kept. When type is 2, only
                    // type 3 members are kept. Any other value, including the default 0 or null,
                    // leaves the list unchanged. For example, member types [1, 3, 2] become [1, 2]
                    // under type 1 and [3] under type 2.
                    when (type) {
                        1 -> {
                            val filter = list.filter { 3 != it.type }
                            // The filter builds a new list first, so clearing the original and
                            // refilling it keeps the selected members. The same list object stays
                            // inside the result.
                            list.clear()
                            list.addAll(filter)

                        }
                        2 -> {
                            val filter = list.filter { 3 == it.type }
                            list.clear()
                            list.addAll(filter)
                        }
                    }
                    it
                }
    }

}
