/*
 * Builds the request for one page of withdrawal records: the page number and page size pass
 * through Encryption and go to myWithdrawLog, which returns the result as an Rx Flowable.
 */
package com.priviro.bc_base.task

import com.priviro.bc_base.entity.wallet.WithdrawRecordBean
import com.priviro.bc_base.http.Encryption
import com.priviro.bc_base.http.RetrofitHelper
import com.valrinor.framework.abs.entity.ResultEntity
import com.valrinor.framework.abs.task.RxDataAsyncTask

import io.reactivex.Flowable

class WithdrawRecordTask(
    val page_num: Int,
    var page_size: Int
) : RxDataAsyncTask<List<WithdrawRecordBean>, ResultEntity<List<WithdrawRecordBean>>>() {

    override fun loadDataAsyncTask(): Flowable<ResultEntity<List<WithdrawRecordBean>>>? {
        // The two paging values go into a single map, so they are encrypted and sent together as
        // one request body.
        val map = mutableMapOf(
            "page_num" to page_num,
            "page_size" to page_size
        )
        return RetrofitHelper.api.myWithdrawLog(Encryption.encryption(map))
    }

}
