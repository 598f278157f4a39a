/*
 * Fetches the group list and passes the response through unchanged. When error is 0, it also syncs
 * the groups into GroupMemberDao as a side effect.
 */
package com.priviro.contacts.dataSource

import com.priviro.bc_base.entity.dao.GroupMemberDao
import com.priviro.bc_base.entity.group.Group
import com.priviro.bc_base.http.Encryption
import com.priviro.bc_base.http.RetrofitHelper
import com.valrinor.framework.abs.datasource.RxDataSource
import com.valrinor.framework.abs.entity.ResultEntity

import io.reactivex.Flowable
import io.reactivex.schedulers.Schedulers

class GroupDataSource : RxDataSource<Group, List<Group>>() {
    override fun loadListFromNetWork(params: HashMap<String, Any>): Flowable<ResultEntity<List<Group>>>? {
        return RetrofitHelper.api.getGroupList(Encryption.encryption(params))
            .doOnNext { result ->
                if (result.error == 0) {
                    val scheduler = Schedulers.newThread()
                    // The sync runs on a separate new thread, so the response is emitted without
                    // waiting for it, and a failing sync does not reach the subscriber.
                    scheduler.scheduleDirect {
                        GroupMemberDao.getInstance().syncGroupInfo(result.data)
                    }
                }
            }
    }

    override fun hasMore(): Boolean {
        return false
    }
}
