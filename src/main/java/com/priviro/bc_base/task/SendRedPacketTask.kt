/*
 * Sends a red packet. The payment key, amount and the optional targeting fields are encrypted into
 * one parameter map and posted through sendRedPacket, and the reply is parsed as
 * SendRedPacketEntity.
 */
package com.priviro.bc_base.task

import com.priviro.bc_base.entity.wallet.SendRedPacketEntity
import com.priviro.bc_base.http.Encryption
import com.priviro.bc_base.http.RetrofitHelper
import com.valrinor.framework.abs.entity.ResultEntity
import com.valrinor.framework.abs.task.RxDataAsyncTask
import io.reactivex.Flowable

class SendRedPacketTask(val type: Int?, var receiver_id: String?, var amount: String, val pay_key: String, val group_id: String?, val num: Int?, val title: String?, val white_list: String?) : RxDataAsyncTask<SendRedPacketEntity, ResultEntity<SendRedPacketEntity>>() {
    override fun loadDataAsyncTask(): Flowable<ResultEntity<SendRedPacketEntity>>? {
        // All eight arguments go into the map even when they are null, so the value type is Any?.
        // Unused fields such as receiver_id or group_id reach Encryption.encryption as null
        // entries rather than being left out.
        val param =  mutableMapOf("type" to type,"receiver_id" to receiver_id,"amount" to amount,"pay_key" to pay_key,"group_id" to group_id,"num" to num,"title" to title,"white_list" to white_list)
        val map = Encryption.encryption(param)
        return RetrofitHelper.api.sendRedPacket(map)
    }
}
