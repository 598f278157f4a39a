/*
 * Requests the detail of one red packet by id. The id goes into a single-entry map, which is
 * encrypted and sent via RetrofitHelper.api.redPacketDetail.
 */
package com.priviro.bc_base.task

import com.priviro.bc_base.entity.wallet.ChatRedPacketDetailEntity
import com.priviro.bc_base.http.Encryption
import com.priviro.bc_base.http.RetrofitHelper
import com.valrinor.framework.abs.entity.ResultEntity
import com.valrinor.framework.abs.task.RxDataAsyncTask
import io.reactivex.Flowable

class ChatRedPacketDetailTask(var packet_id: String) :
        RxDataAsyncTask<ChatRedPacketDetailEntity, ResultEntity<ChatRedPacketDetailEntity>>() {

    override fun loadDataAsyncTask(): Flowable<ResultEntity<ChatRedPacketDetailEntity>>? {
        val map = mutableMapOf("packet_id" to this.packet_id)
        return RetrofitHelper.api.redPacketDetail(Encryption.encryption(map))
    }
}
