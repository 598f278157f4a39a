/*
 * Fetches Dynamic items through getDynamicList, and every request carries a type that defaults to
 * "1".
 */
package com.priviro.circle.dataSource

import com.priviro.bc_base.entity.contact.Dynamic
import com.priviro.bc_base.http.Encryption
import com.priviro.bc_base.http.RetrofitHelper
import com.valrinor.framework.abs.datasource.RxDataSource
import com.valrinor.framework.abs.entity.ResultEntity
import io.reactivex.Flowable

class DynamicDataSource(val type: String?="1"): RxDataSource<Dynamic, List<Dynamic>>() {

    override fun loadListFromNetWork(params: HashMap<String, Any?>): Flowable<ResultEntity<List<Dynamic>>>? {
        // The map accepts null values, so a null type is put in as it is.
        params["type"] = type
        return  RetrofitHelper.getApi().getDynamicList(Encryption.encryption(params))
    }
}
