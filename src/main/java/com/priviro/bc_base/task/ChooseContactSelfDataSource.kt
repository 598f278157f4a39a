/*
 * Fetches the friend list for a chooser screen, appends the current user, drops entries whose
 * userId is "1", then sorts the list and marks the first entry of each firstLetter run as a
 * section head. The server response is copied into a fresh ResultEntity so that error and message
 * survive while the list and index are rebuilt. hasMore returns false, so the framework receives
 * the whole list in one load.
 */
package com.priviro.bc_base.task

import com.priviro.bc_base.entity.ListModel
import com.priviro.bc_base.entity.UserInfo
import com.priviro.bc_base.http.Encryption
import com.priviro.bc_base.http.RetrofitHelper
import com.priviro.bc_base.utils.AppConfig
import com.valrinor.framework.abs.datasource.RxDataSource
import com.valrinor.framework.abs.entity.ResultEntity
import io.reactivex.Flowable
import java.util.Collections

class ChooseContactSelfDataSource : RxDataSource<UserInfo, ListModel<UserInfo>>() {

    override fun loadListFromNetWork(params: HashMap<String, Any>): Flowable<ResultEntity<ListModel<UserInfo>>>? =
        RetrofitHelper.getApi().getChooseFriendList(Encryption.encryption(params))
            .map {
                val newResult = ResultEntity<ListModel<UserInfo>>().apply {
                    data = ListModel()
                    error = it.error
                    message = it.message
                }
                // If data is not a MutableList, the empty result goes out carrying only error and
                // message. The current user is appended before the filter, so it is also dropped
                // if its id is "1".
                val list = addCurrentUser(it.data as? MutableList<UserInfo> ?: return@map newResult).filterNot { info -> info.userId == "1" }
                val newIndex = ArrayList<String>()
                Collections.sort(list)
                // 按首字母分组，每组第一项标记为置顶并记录索引
                var lastIndex: String? = null
                for (i in list.indices) {
                    val info = list[i]
                    // This relies on the sort above placing equal firstLetter values next to each
                    // other; otherwise the same letter would be added to the index more than once.
                    if (info.firstLetter != lastIndex) {
                        info.isTop = true
                        newIndex.add(info.firstLetter)
                    }
                    lastIndex = info.firstLetter
                }
                newResult.data.list.addAll(list)
                newResult.data.index.addAll(newIndex)
                newResult
            }


    //将自己添加到列表之中
    private fun addCurrentUser(data: MutableList<UserInfo>): MutableList<UserInfo> {
        // Builds a fresh UserInfo that copies only id, nickname and photo from the stored user,
        // then appends it to the server's own list, which is changed in place and returned.
        val user = UserInfo()
        val currentUser = AppConfig.getInstance().user
        user.userId = currentUser.userId
        user.nickname = currentUser.nickname
        user.photo = currentUser.photo
        data.add(user)
        return data
    }

    override fun hasMore(): Boolean {
        return false
    }

}
