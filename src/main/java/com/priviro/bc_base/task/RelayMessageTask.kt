/*
 * Forwards a message to users and groups in one request. The id lists, message type and content
 * are put into a parameter map, encrypted and posted through relayMessage.
 */
package com.priviro.bc_base.task

import com.priviro.bc_base.http.Encryption
import com.priviro.bc_base.http.RetrofitHelper
import com.google.gson.JsonObject
import com.valrinor.framework.abs.entity.ResultEntity
import com.valrinor.framework.abs.task.RxDataAsyncTask
import io.reactivex.Flowable

class RelayMessageTask(var userIds:String,var groupIds:String,var msgType:String,var msgContent:String) : RxDataAsyncTask<JsonObject, ResultEntity<JsonObject>>(){

    override fun loadDataAsyncTask(): Flowable<ResultEntity<JsonObject>>? {
        // userIds and groupIds are each sent unchanged as one string under uids and group_ids.
        // Nothing here splits or checks them.
        val param = mutableMapOf("uids" to userIds, "group_ids" to groupIds,"type" to msgType,"content" to msgContent)
        val map = Encryption.encryption(param)
        return RetrofitHelper.api.relayMessage(map)
    }
}
