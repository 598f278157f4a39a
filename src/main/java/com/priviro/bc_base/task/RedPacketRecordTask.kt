/*
 * Loads a page of the user's red packet history. The record type and the paging values are
 * encrypted into a parameter map and sent through myRedPacketLog, and the reply is parsed as a
 * list of RedPacketRecordEntity.
 */
package com.priviro.bc_base.task

import com.priviro.bc_base.entity.wallet.RedPacketRecordEntity
import com.priviro.bc_base.http.Encryption
import com.priviro.bc_base.http.RetrofitHelper
import com.valrinor.framework.abs.entity.ResultEntity
import com.valrinor.framework.abs.task.RxDataAsyncTask
import io.reactivex.Flowable

class RedPacketRecordTask(var type: Int,var page_num: Int,var page_size: Int): RxDataAsyncTask<List<RedPacketRecordEntity>,ResultEntity<List<RedPacketRecordEntity>>>() {
    override fun loadDataAsyncTask(): Flowable<ResultEntity<List<RedPacketRecordEntity>>>? {
        // All three values are Ints, so the map's value type is inferred as Int. The vars are read
        // only here, so changing page_num between loads moves to another page.
        val param = mutableMapOf("type" to type, "page_num" to page_num, "page_size" to page_size)
        val map = Encryption.encryption(param)
        return RetrofitHelper.api.myRedPacketLog(map)
    }
}
