/*
 * Opens one red packet by its packet_id through takeRedPacket and returns an OpenRedPacketEntity.
 */
package com.priviro.bc_base.task

import com.priviro.bc_base.entity.wallet.OpenRedPacketEntity
import com.priviro.bc_base.http.Encryption
import com.priviro.bc_base.http.RetrofitHelper
import com.valrinor.framework.abs.entity.ResultEntity
import com.valrinor.framework.abs.task.RxDataAsyncTask
import io.reactivex.Flowable

class OpenRedPacketTask(var packet_id: String) : RxDataAsyncTask<OpenRedPacketEntity, ResultEntity<OpenRedPacketEntity>>() {

    override fun loadDataAsyncTask(): Flowable<ResultEntity<OpenRedPacketEntity>>? {
        // packet_id is sent as given, with no prefix stripping, unlike the group ids in the other
        // tasks here.
        val map = mutableMapOf<String, Any>("packet_id" to packet_id)
        return RetrofitHelper.api.takeRedPacket(Encryption.encryption(map))
    }
}
