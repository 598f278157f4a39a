/*
 * Loads the details of one transfer. transferId is sent under the key "id" after encryption
 * through getTransferDetails. The result arrives as a TransferDetailsEntity in a ResultEntity.
 */
package com.priviro.mine.task

import com.priviro.bc_base.entity.wallet.TransferDetailsEntity
import com.priviro.bc_base.http.Encryption
import com.priviro.bc_base.http.RetrofitHelper
import com.valrinor.framework.abs.entity.ResultEntity
import com.valrinor.framework.abs.task.RxDataAsyncTask
import io.reactivex.Flowable

class TransferDetailTask( var transferId: String) : RxDataAsyncTask<TransferDetailsEntity, ResultEntity<TransferDetailsEntity>>() {

    override fun loadDataAsyncTask(): Flowable<ResultEntity<TransferDetailsEntity>> {
        val params = mutableMapOf<String, Any?>()
        // The key is "id", not "transferId". The server-side name differs from this property's
        // name.
        params["id"]=transferId
        return RetrofitHelper.getApi().getTransferDetails(Encryption.encryption(params))
    }
}
