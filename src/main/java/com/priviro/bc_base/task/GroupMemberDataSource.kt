/*
 * Fetches one group's members from the server, sorts them by type and copies them into the local
 * member store. loadListFromNetWork builds the request from the constructor values. Its doOnNext
 * step sorts the returned list in place, so subscribers see it already sorted, and then hands that
 * same list to GroupMemberDao on a new thread.
 */
package com.priviro.bc_base.task

import com.priviro.bc_base.entity.ListModel
import com.priviro.bc_base.entity.dao.GroupMemberDao
import com.priviro.bc_base.entity.group.MemberBean
import com.priviro.bc_base.http.Encryption
import com.priviro.bc_base.http.RetrofitHelper
import com.priviro.bc_base.utils.StringUtils
import com.valrinor.framework.abs.datasource.RxDataSource
import com.valrinor.framework.abs.entity.ResultEntity
import com.valrinor.framework.utils.Logger
import io.reactivex.Flowable
import io.reactivex.schedulers.Schedulers
import java.util.Collections

class GroupMemberDataSource(var groupId: String, var pageNum: Int, var pageSize: Int) : RxDataSource<MemberBean?, ListModel<MemberBean?>?>() {

    /**
     * A pageSize of 0 means no paging fields are sent, so the server's whole member list is
     * requested in one call.
     */
    constructor(groupId: String) : this(groupId, 0, 0)

    override fun loadListFromNetWork(params: HashMap<String, Any?>): Flowable<ResultEntity<ListModel<MemberBean?>?>?>? {
        val map = mutableMapOf<String, Any>("groupId" to StringUtils.clearPrefixById(groupId))
        if (pageSize != 0) {

            map.put("page_size", pageSize)
            map.put("page", pageNum)
        }
        Logger.e("wanglaoji", "params =" + map.toString() + " ")
        return RetrofitHelper.api.queryGroupMember(Encryption.encryption(map))
                .doOnNext { entity ->
                    if (entity.error == 0) {
                        val list = entity.data.list
                        // Sorts in ascending order of type, so types 2, 0, 1 become 0, 1, 2. Every
                        // member and its type must be non-null, or the sort throws.
                        Collections.sort(list, Comparator<MemberBean?> { o1, o2 ->

                            if (o1!!.type!! > o2!!.type!!) 1 else if (o1.type === o2.type) 0 else -1
                        })
                        Schedulers.newThread().scheduleDirect {
                            GroupMemberDao.instance.syncGroupMemberInfo(groupId, entity.data.list)
                        }
                    }
                } as Flowable<ResultEntity<ListModel<MemberBean?>?>?>
    }

    /**
     * Always false, whatever pageNum and pageSize hold.
     */
    override fun hasMore(): Boolean {
        return false;
    }
}
