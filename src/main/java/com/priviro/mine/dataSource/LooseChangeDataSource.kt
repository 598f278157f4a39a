/*
 * Loads the loose-change list for the RxDataSource base in one request, passing the caller's
 * params through Encryption to the loose-change API call.
 */
package com.priviro.mine.dataSource

import com.priviro.bc_base.entity.LooseChangeEntity
import com.priviro.bc_base.http.Encryption
import com.priviro.bc_base.http.RetrofitHelper
import com.valrinor.framework.abs.datasource.RxDataSource
import com.valrinor.framework.abs.entity.ResultEntity

import io.reactivex.Flowable

class LooseChangeDataSource : RxDataSource<LooseChangeEntity, List<LooseChangeEntity>>() {
    override fun loadListFromNetWork(params: HashMap<String, Any>): Flowable<ResultEntity<List<LooseChangeEntity>>>? {
        // Mutates the caller's map and replaces any paging keys with page 1 and size 10000, so
        // only one page is asked for.
        params.put("page_num", 1)
        params.put("page_size", 10000)
        return RetrofitHelper.getApi().getLooseChangeList(Encryption.encryption(params))
    }
}
