/*
 * Loads the blacklist as BlackListBean items. The request params go through Encryption.encryption
 * and then to getBlackList on RetrofitHelper.api, and the resulting Flowable of ResultEntity is
 * returned as is.
 */
package com.priviro.contacts.dataSource

import com.priviro.bc_base.entity.black.BlackListBean
import com.priviro.bc_base.http.Encryption
import com.priviro.bc_base.http.RetrofitHelper
import com.valrinor.framework.abs.datasource.RxDataSource
import com.valrinor.framework.abs.entity.ResultEntity

import io.reactivex.Flowable

class BlockDataSource : RxDataSource<BlackListBean, List<BlackListBean>>() {
    override fun loadListFromNetWork(params: HashMap<String, Any>): Flowable<ResultEntity<List<BlackListBean>>>? {
        return RetrofitHelper.api.getBlackList(Encryption.encryption(params))
    }

}
