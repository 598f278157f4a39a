/*
 * Loads the group-invite user list for gid and returns it sorted with a first-letter index. It
 * works like ContactDataSource, but no rows are placed first and nothing is saved.
 */
package com.priviro.contacts.dataSource

import com.priviro.bc_base.entity.ListModel
import com.priviro.bc_base.entity.UserInfo
import com.priviro.bc_base.http.Encryption
import com.priviro.bc_base.http.RetrofitHelper
import com.valrinor.framework.abs.datasource.RxDataSource
import com.valrinor.framework.abs.entity.ResultEntity

import io.reactivex.Flowable

class GroupInviteDataSource(var gid: String) :
    RxDataSource<UserInfo, ListModel<UserInfo>>() {
    override fun loadListFromNetWork(params: HashMap<String, Any>): Flowable<ResultEntity<ListModel<UserInfo>>?>? {
        // Writes gid into the caller's params map before encryption, so the map still holds the
        // entry afterwards.
        params["gid"] = gid
        return RetrofitHelper.api.groupInvite(Encryption.encryption(params)).map {
            val result = ResultEntity<ListModel<UserInfo>>()
            val res = ListModel<UserInfo>()
            result.data = res
            result.error = it.error
            result.message = it.message
            it.data?.let { list ->
                val indexList = ArrayList<String>()
                var index: String? = null
                (list as MutableList).sort()
                for (p in 0 until list.size) {
                    // Marks the first user of each first-letter run with isTop and records that
                    // letter once in the index.
                    if (list.get(p).firstLetter != index) {
                        list.get(p).isTop = true
                        indexList.add(list.get(p).firstLetter)
                    }
                    index = list.get(p).firstLetter
                }
                res.list.addAll(list)
                res.index.addAll(indexList)
            }
            result
        }
    }

    override fun hasMore(): Boolean {
        return false
    }
}
