/*
 * Loads the Dynamic items returned by getMineTopic; it writes the constructor's type into the
 * request params on each load and sends them through Encryption.encryption.
 */
package com.priviro.circle.dataSource

import com.priviro.bc_base.entity.contact.Dynamic
import com.priviro.bc_base.http.Encryption
import com.priviro.bc_base.http.RetrofitHelper
import com.valrinor.framework.abs.datasource.RxDataSource
import com.valrinor.framework.abs.entity.ResultEntity
import io.reactivex.Flowable

class MineTopicDataSource(val type: String): RxDataSource<Dynamic, List<Dynamic>>() {


    override fun loadListFromNetWork(params: HashMap<String, Any?>): Flowable<ResultEntity<List<Dynamic>>> {
        params["type"] = type
      return RetrofitHelper.getApi().getMineTopic(Encryption.encryption(params))
    }
}
