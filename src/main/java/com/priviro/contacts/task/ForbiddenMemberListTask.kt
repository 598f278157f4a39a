/*
 * Sends one group id, passed through Encryption.encryption, to
 * RetrofitHelper.api.forbiddenMemberList; the returned Flowable carries a ResultEntity wrapping a
 * List of Forbidden rather than a JsonObject.
 */
package com.priviro.contacts.task

import com.priviro.bc_base.entity.group.Forbidden
import com.priviro.bc_base.http.Encryption
import com.priviro.bc_base.http.RetrofitHelper
import com.valrinor.framework.abs.entity.ResultEntity
import com.valrinor.framework.abs.task.RxDataAsyncTask
import io.reactivex.Flowable

/**
 * 群禁言成员列表
 * @param gid  群组id
 */
 class ForbiddenMemberListTask(var gid: String): RxDataAsyncTask<List<Forbidden>, ResultEntity<List<Forbidden>>>(){
    override fun loadDataAsyncTask(): Flowable<ResultEntity<List<Forbidden>>>? {
        // gid is non-null, so this map never holds a null value.
        val map = mutableMapOf(
            "gid" to gid
        )
        val jsonObjectMap = Encryption.encryption(map)
        return RetrofitHelper.api.forbiddenMemberList(jsonObjectMap)
    }
}
