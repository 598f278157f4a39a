/*
 * Sends a group-join decision, made of the constructor's id and state, through
 * Encryption.encryption to handleGroupJoin. The response is cast to the nullable result type that
 * the override declares.
 */
package com.priviro.bc_base.task

import com.priviro.bc_base.http.Encryption
import com.priviro.bc_base.http.RetrofitHelper
import com.google.gson.JsonObject
import com.valrinor.framework.abs.entity.ResultEntity
import com.valrinor.framework.abs.task.RxDataAsyncTask
import io.reactivex.Flowable

class HandleGroupJoinTask(val id: String, val  state: Int) : RxDataAsyncTask<JsonObject?, ResultEntity<JsonObject?>?>() {
     override fun loadDataAsyncTask(): Flowable<ResultEntity<JsonObject?>?> {
        val map = mutableMapOf<String, Any>("id" to id, "state" to state)
        return RetrofitHelper.api.handleGroupJoin(Encryption.encryption(map)) as Flowable<ResultEntity<JsonObject?>?>
    }
}
