/*
 * Extends the web contract so the presenter can also fetch customer-service details. The view
 * receives a nullable CustomerService, or a failure.
 */
package com.priviro.mine.contract

import com.priviro.bc_base.contract.WebContract
import com.priviro.bc_base.entity.CustomerService

/**
 * <pre>
 *     desc   : 客服中心契约
 * </pre>
 */
class ServiceCenterContract {
    interface IView : WebContract.View {
        fun getCustomerServiceSuccess(customerService: CustomerService?)
        fun getCustomerServiceFailed()
    }

    interface IPresenter : WebContract.Presenter {
        fun getCustomerService()
    }
}
