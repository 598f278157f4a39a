/*
 * Requests the forbidden member list for one group. The group id goes into a one-entry map, which
 * is passed through Encryption.encryption and sent with the shared Retrofit API; the base task
 * consumes the returned Flowable.
 */
package com.priviro.bc_base.task

import com.priviro.bc_base.entity.group.Forbidden
import com.priviro.bc_base.http.Encryption
import com.priviro.bc_base.http.RetrofitHelper
import com.valrinor.framework.abs.entity.ResultEntity
import com.valrinor.framework.abs.task.RxDataAsyncTask

import io.reactivex.Flowable

class ForbiddenMemberListTask(var gid: String) : RxDataAsyncTask<List<Forbidden>, ResultEntity<List<Forbidden>>>() {

    override fun loadDataAsyncTask(): Flowable<ResultEntity<List<Forbidden>>>? {
        // The map holds only "gid", and gid is sent exactly as given, with no prefix stripping.
        val map = mutableMapOf<String, Any>("gid" to gid)
        return RetrofitHelper.api.forbiddenMemberList(Encryption.encryption(map))
    }
}
