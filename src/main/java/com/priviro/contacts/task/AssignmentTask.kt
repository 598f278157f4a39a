/*
 * Packs cuid, gid and nickname into a map, runs it through Encryption.encryption and returns the
 * API's assignment call as the task's Flowable of a JsonObject result.
 */
package com.priviro.contacts.task

import com.priviro.bc_base.http.Encryption
import com.priviro.bc_base.http.RetrofitHelper
import com.google.gson.JsonObject
import com.valrinor.framework.abs.entity.ResultEntity
import com.valrinor.framework.abs.task.RxDataAsyncTask
import io.reactivex.Flowable

class AssignmentTask(var cuid: String?, var gid: String?, var nickname: String?) : RxDataAsyncTask<JsonObject, ResultEntity<JsonObject>>() {

    override fun loadDataAsyncTask(): Flowable<ResultEntity<JsonObject>>? {
        // All three values are nullable and are kept in the map even when null.
        val map = mutableMapOf(
                "cuid" to cuid,
                "gid" to gid,
                "nickname" to nickname
        )
        return RetrofitHelper.getApi().assignment(Encryption.encryption(map))
    }
}
