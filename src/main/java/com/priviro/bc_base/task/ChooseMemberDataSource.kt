/*
 * Loads a group's member list and passes the server response downstream unchanged. A successful
 * response also updates the local member store. The sync runs on a new thread so that it does not
 * hold up delivery of the list, and hasMore is false, so everything arrives in one load.
 */
package com.priviro.bc_base.task

import com.priviro.bc_base.entity.ListModel
import com.priviro.bc_base.entity.dao.GroupMemberDao
import com.priviro.bc_base.entity.group.MemberBean
import com.priviro.bc_base.http.Encryption
import com.priviro.bc_base.http.RetrofitHelper
import com.valrinor.framework.abs.datasource.RxDataSource
import com.valrinor.framework.abs.entity.ResultEntity
import io.reactivex.Flowable
import io.reactivex.schedulers.Schedulers

class ChooseMemberDataSource(var groupId: String) : RxDataSource<MemberBean, ListModel<MemberBean>>(){

    /**
     * The request holds only groupId, sent as given without prefix stripping.
     */
    override fun loadListFromNetWork(params: HashMap<String, Any>): Flowable<ResultEntity<ListModel<MemberBean>>>? =
        mutableMapOf("groupId" to groupId)
            .let { RetrofitHelper.getApi().queryGroupMember(Encryption.encryption(it)) }
            .doOnNext {
                // Only error 0 starts the sync, and the data list is read later on the new thread.
                if (0 == it.error) {
                    Schedulers.newThread()
                        .scheduleDirect {
                            GroupMemberDao.getInstance().syncGroupMemberInfo(groupId, it.data.list)
                        }
                }
            }

    override fun hasMore(): Boolean {
        return false
    }

}
