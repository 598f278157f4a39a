/*
 * Sends a transfer of amount to receiver_id, checked by the payment password, through
 * transferAccount. The parameters are encrypted first, and the reply is parsed as
 * TransferAccountEntity.
 */
package com.priviro.bc_base.task

import com.priviro.bc_base.entity.wallet.TransferAccountEntity
import com.priviro.bc_base.http.Encryption
import com.priviro.bc_base.http.RetrofitHelper
import com.valrinor.framework.abs.entity.ResultEntity
import com.valrinor.framework.abs.task.RxDataAsyncTask
import io.reactivex.Flowable

class TransferAccountTask(var receiver_id: String, var amount: String,var pay_password : String,var info : String?) : RxDataAsyncTask<TransferAccountEntity, ResultEntity<TransferAccountEntity>>() {
    override fun loadDataAsyncTask(): Flowable<ResultEntity<TransferAccountEntity>>? {
        // pay_password is sent under the key pay_key, the same key SendRedPacketTask uses for its
        // payment field. info may be null and is still put into the map.
        var param = mutableMapOf(
                "receiver_id" to receiver_id,
                "amount" to amount,
                "pay_key" to pay_password,
                "info" to info
        )
        var map = Encryption.encryption(param)
        return RetrofitHelper.api.transferAccount(map)
    }
}
