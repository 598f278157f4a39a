/*
 * Fetches the friend list and rebuilds it as a ListModel. Entries with userId "1" come first, and
 * the rest are sorted and grouped by first letter. The final list is stored through GroupMemberDao
 * before it is returned. hasMore is false, so the whole list is loaded as one page.
 */
package com.priviro.contacts.dataSource

import com.priviro.bc_base.entity.ListModel
import com.priviro.bc_base.entity.contact.Contacts
import com.priviro.bc_base.entity.dao.GroupMemberDao
import com.priviro.bc_base.http.Encryption
import com.priviro.bc_base.http.RetrofitHelper
import com.valrinor.framework.abs.datasource.RxDataSource
import com.valrinor.framework.abs.entity.ResultEntity

import io.reactivex.Flowable

class ContactDataSource : RxDataSource<Contacts, ListModel<Contacts>>() {
    override fun loadListFromNetWork(params: HashMap<String, Any>): Flowable<ResultEntity<ListModel<Contacts>>?>? {
        // The mapped result keeps the server's error and message but always carries a fresh
        // ListModel, which is empty when the response has no data.
        return RetrofitHelper.api.getFriendList(Encryption.encryption(params)).map {
            val result = ResultEntity<ListModel<Contacts>>()
            val res = ListModel<Contacts>()
            result.data = res
            result.error = it.error
            result.message = it.message
            // contacts with userId "1" are listed first, unsorted and without index letters
            val robotList = it.data?.filter { p->p.userId == "1" }
            it.data?.let { list->
                val newList = list.filter { p->p.userId != "1" }
                robotList?.let {
                    res.list.addAll(robotList)
                }
                newList.let { g ->
                    val indexList = ArrayList<String>()
                    var index: String? = null
                    val data: MutableList<Contacts> = g.toMutableList()
                    // Sorting by the natural order of Contacts puts equal first letters next to
                    // each other, which the loop below relies on.
                    data.sort()
                    for (p in data.indices) {
                        // The first contact of each letter run gets isTop and adds its letter to
                        // the index. For example, letters A, A, B set isTop on the first A and on
                        // B, and give index [A, B].
                        if (data[p].firstLetter != index) {
                            data[p].isTop = true
                            indexList.add(data[p].firstLetter)
                        }
                        index = data[p].firstLetter
                    }
                    res.list.addAll(data)
                    res.index.addAll(indexList)
                }
            }
            // Runs on every response, so an error or an empty reply saves an empty list.
            GroupMemberDao.getInstance().saveContactsInfo(result.data!!.list)
            result
        }
    }

    override fun hasMore(): Boolean {
        return false
    }
}
