/*
 * Fetches the detail of one group red packet by its packet_id and returns it as a
 * MucRedPacketDetailEntity.
 */
package com.priviro.bc_base.task

import com.priviro.bc_base.entity.wallet.MucRedPacketDetailEntity
import com.priviro.bc_base.http.Encryption
import com.priviro.bc_base.http.RetrofitHelper
import com.valrinor.framework.abs.entity.ResultEntity
import com.valrinor.framework.abs.task.RxDataAsyncTask
import io.reactivex.Flowable

public class MucRedPacketDetailTask(var packet_id: String) : RxDataAsyncTask<MucRedPacketDetailEntity, ResultEntity<MucRedPacketDetailEntity>>() {

    override fun loadDataAsyncTask(): Flowable<ResultEntity<MucRedPacketDetailEntity>>? {
        val map = mutableMapOf<String, Any>("packet_id" to packet_id)
        // The API result is returned without a cast, so it must already fit the declared Flowable
        // type.
        return RetrofitHelper.api.mucRedPacketDetail(Encryption.encryption(map))
    }
}
