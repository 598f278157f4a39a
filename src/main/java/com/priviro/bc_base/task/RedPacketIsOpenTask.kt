/*
 * Asks the server whether the red packet with packet_id has been taken. It puts the id into a
 * parameter map, encrypts the map and calls isTakeRedPacket on the shared Retrofit API.
 */
package com.priviro.bc_base.task

import com.priviro.bc_base.http.Encryption
import com.priviro.bc_base.http.RetrofitHelper
import com.google.gson.JsonObject
import com.valrinor.framework.abs.entity.ResultEntity
import com.valrinor.framework.abs.task.RxDataAsyncTask
import io.reactivex.Flowable

class RedPacketIsOpenTask(var packet_id: String) : RxDataAsyncTask<JsonObject, ResultEntity<JsonObject>>() {
    override fun loadDataAsyncTask(): Flowable<ResultEntity<JsonObject>>? {
        // The map is rebuilt on each load, so reassigning packet_id before a later load changes
        // the request.
        val param = mutableMapOf("packet_id" to packet_id)
        val map = Encryption.encryption(param)
        return RetrofitHelper.api.isTakeRedPacket(map)
    }
}
