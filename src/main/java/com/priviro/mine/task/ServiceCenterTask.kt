/*
 * Loads customer-service contact details. An empty parameter map goes through
 * Encryption.encryption and getCustomerService. The parsed CustomerService is returned inside a
 * ResultEntity through the Flowable.
 */
package com.priviro.mine.task

import com.priviro.bc_base.entity.CustomerService
import com.priviro.bc_base.http.Encryption
import com.priviro.bc_base.http.RetrofitHelper
import com.valrinor.framework.abs.entity.ResultEntity
import com.valrinor.framework.abs.task.RxDataAsyncTask
import io.reactivex.Flowable

/**
 * 联系客服
 */
class ServiceCenterTask : RxDataAsyncTask<CustomerService, ResultEntity<CustomerService>>() {

    /**
     * No fields are added, so the request holds only what the encryption step produces for an
     * empty map.
     */
    override fun loadDataAsyncTask(): Flowable<ResultEntity<CustomerService>> {
        val params = mutableMapOf<String, Any?>()
        return RetrofitHelper.getApi().getCustomerService(Encryption.encryption(params))
    }

}
