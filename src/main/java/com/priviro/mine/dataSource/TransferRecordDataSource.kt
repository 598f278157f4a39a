/*
 * Loads transfer records for the RxDataSource base by adding paging fields to the params map and
 * sending the encrypted map to the transfer-record API.
 */
package com.priviro.mine.dataSource

import com.priviro.bc_base.entity.wallet.TransferRecordEntity
import com.priviro.bc_base.http.Encryption
import com.priviro.bc_base.http.RetrofitHelper
import com.valrinor.framework.abs.datasource.RxDataSource
import com.valrinor.framework.abs.entity.ResultEntity

import io.reactivex.Flowable

class TransferRecordDataSource : RxDataSource<TransferRecordEntity, List<TransferRecordEntity>>() {
    override fun loadListFromNetWork(params: HashMap<String, Any>): Flowable<ResultEntity<List<TransferRecordEntity>>>? {
        // Both put calls overwrite whatever the caller set, so paging is pinned to page 1 with
        // size 10000 whatever the input.
        params.put("page_num", 1)
        params.put("page_size", 10000)
        return RetrofitHelper.getApi().getTransferRecord(Encryption.encryption(params))
    }
}
