/*
 * Sends a forbiddenMember request for one member of a group. The four constructor values are
 * packed into a map, encrypted, and posted with the shared Retrofit API, which returns a raw
 * JsonObject result.
 */
package com.priviro.bc_base.task

import com.priviro.bc_base.http.Encryption
import com.priviro.bc_base.http.RetrofitHelper
import com.google.gson.JsonObject
import com.valrinor.framework.abs.entity.ResultEntity
import com.valrinor.framework.abs.task.RxDataAsyncTask

import io.reactivex.Flowable

class ForbiddenMemberTask(var gid: String, var cuid: String, var nickname: String, var minute: String) : RxDataAsyncTask<JsonObject, ResultEntity<JsonObject>>() {


    override fun loadDataAsyncTask(): Flowable<ResultEntity<JsonObject>>? {
        // All four values are strings, minute included, so the caller must format the duration
        // before building the task.
        val map = mutableMapOf<String, Any>("cuid" to cuid, "gid" to gid, "nickname" to nickname, "minute" to minute)
        return RetrofitHelper.api.forbiddenMember(Encryption.encryption(map))
    }
}
