/*
 * Loads the whole friend list in one request and sorts it. It then marks the first contact of each
 * first-letter run and builds the letter index, and saves the list through GroupMemberDao before
 * returning the result. hasMore always returns false, so the list is treated as a single page.
 */
package com.priviro.im.dataSource

import com.priviro.bc_base.entity.ListModel
import com.priviro.bc_base.entity.contact.Contacts
import com.priviro.bc_base.entity.dao.GroupMemberDao
import com.priviro.bc_base.http.Encryption
import com.priviro.bc_base.http.RetrofitHelper
import com.valrinor.framework.abs.datasource.RxDataSource
import com.valrinor.framework.abs.entity.ResultEntity

import io.reactivex.Flowable

import java.util.ArrayList
import java.util.Collections

class ForwardContactDataSource : RxDataSource<Contacts, ListModel<Contacts>>() {


    override fun loadListFromNetWork(params: HashMap<String, Any?>): Flowable<ResultEntity<ListModel<Contacts>>>? {
        return RetrofitHelper.getApi().getFriendList(Encryption.encryption(params)).map {
            val result = ResultEntity<ListModel<Contacts>>()
            val listModel = ListModel<Contacts>()
            result.data = listModel
            result.error = it.error
            result.message = it.message
            val contacts = it.data
            if (contacts != null) {
                val indexList = ArrayList<String?>()
                // Uses the natural order of Contacts; the loop below gives one header per letter
                // only if this order keeps equal first letters together.
                Collections.sort(contacts)
                var lastFirstLetter: String? = null
                for (i in 0 until contacts.size) {
                    val contact = contacts[i]
                    // Letters A, A, B flag the first A and the B and give the index [A, B]; a
                    // first contact with a null letter matches the initial null and is not
                    // flagged.
                    if (contact.firstLetter != lastFirstLetter) {
                        contact.isTop = true
                        indexList.add(contact.firstLetter)
                    }
                    lastFirstLetter = contact.firstLetter
                }
                listModel.list.addAll(contacts)
                @Suppress("UNCHECKED_CAST")
                listModel.index.addAll(indexList as Collection<String>)
            }
            // Runs even when the server returned no data, and then saves an empty list.
            GroupMemberDao.getInstance().saveContactsInfo(result.data!!.list)
            result
        }
    }

    override fun hasMore(): Boolean {
        return false
    }


}
