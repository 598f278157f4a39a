/*
 * Submits a decision on one friend application. The record id and a state code are encrypted
 * together and sent with handleFriendApply.
 */
package com.priviro.bc_base.task

import com.priviro.bc_base.http.Encryption
import com.priviro.bc_base.http.RetrofitHelper
import com.google.gson.JsonObject
import com.valrinor.framework.abs.entity.ResultEntity
import com.valrinor.framework.abs.task.RxDataAsyncTask

import io.reactivex.Flowable

class FriendApplyHandlerTask(val id: Int, var state: Int) : RxDataAsyncTask<JsonObject, ResultEntity<JsonObject>>() {

    override fun loadDataAsyncTask(): Flowable<ResultEntity<JsonObject>>? {
        // Both values are sent as Ints, and no range check is made on state here.
        val map = mutableMapOf<String, Any>("id" to id, "state" to state)
        return RetrofitHelper.api.handleFriendApply(Encryption.encryption(map))
    }
}
