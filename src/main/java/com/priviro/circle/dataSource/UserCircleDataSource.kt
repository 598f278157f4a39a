/*
 * Fetches a user's circle detail for cuid via getUserCircle; the whole response is a
 * UserCircleDetailModel, while the list item type is its nested Topic class.
 */
package com.priviro.circle.dataSource

import com.priviro.bc_base.entity.contact.UserCircleDetailModel
import com.priviro.bc_base.http.Encryption
import com.priviro.bc_base.http.RetrofitHelper
import com.valrinor.framework.abs.datasource.RxDataSource
import com.valrinor.framework.abs.entity.ResultEntity
import io.reactivex.Flowable

class UserCircleDataSource(val cuid: String): RxDataSource<UserCircleDetailModel.Topic, UserCircleDetailModel>() {

    override fun loadListFromNetWork(params: HashMap<String, Any>): Flowable<ResultEntity<UserCircleDetailModel>> {
        // cuid is set on each load, replacing any cuid already in params.
        params["cuid"] = cuid
        return RetrofitHelper.getApi().getUserCircle(Encryption.encryption(params))
    }
}
