/*
 * Loads the contact list for a chooser screen and reshapes it into a sectioned list.
 * loadListFromNetWork sends the encrypted params to getChooseFriendList. It then maps each
 * response into a new ResultEntity whose ListModel holds the filtered, sorted contacts plus one
 * index entry per first-letter section.
 */
package com.priviro.bc_base.task

import com.priviro.bc_base.entity.ListModel
import com.priviro.bc_base.entity.UserInfo
import com.priviro.bc_base.http.Encryption
import com.priviro.bc_base.http.RetrofitHelper
import com.valrinor.framework.abs.datasource.RxDataSource
import com.valrinor.framework.abs.entity.ResultEntity
import io.reactivex.Flowable
import java.util.ArrayList
import java.util.HashMap

class ChooseContactDataSource : RxDataSource<UserInfo, ListModel<UserInfo>>() {

    /**
     * The whole list arrives in one response, so no further pages are requested.
     */
    override fun hasMore(): Boolean {
        return false
    }

    override fun loadListFromNetWork(params: HashMap<String, Any>): Flowable<ResultEntity<ListModel<UserInfo>>>? {
        return RetrofitHelper.api.getChooseFriendList(Encryption.encryption(params))
            .map { result ->

                val resultModel = ResultEntity<ListModel<UserInfo>>()
                val listModel = ListModel<UserInfo>()
                resultModel.data = listModel
                // error and message are copied even when data is null, in which case the list and
                // index stay empty.
                resultModel.error = result.error
                resultModel.message = result.message

                val data = result.data
                if (null != data) {
                    // Entries with userId "1" are dropped, and the rest are ordered by UserInfo's
                    // own natural ordering, which the section grouping relies on.
                    val friends = data
                        .filterNot { it.userId == "1" }
                        .sorted()
                    // Because index starts as null, the first contact opens a section unless its
                    // firstLetter is itself null.
                    var index: String? = null
                    val indexs: MutableList<String?> = ArrayList()
                    // The first entry of each letter group starts a new section
                    for (friend in friends) {
                        // Example: sorted letters A, A, B mark the first A and the B as isTop and
                        // make indexs [A, B].
                        if (friend.firstLetter != index) {
                            friend.isTop = true
                            indexs.add(friend.firstLetter)
                        }
                        index = friend.firstLetter
                    }
                    listModel.list.addAll(friends)
                    listModel.index.addAll(indexs)
                }

                // The new ResultEntity replaces the server's result in the stream.
                resultModel
            }
    }

}
