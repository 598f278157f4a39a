/*
 * Fetches customer-service details through ServiceCenterTask and passes the CustomerService result
 * to the view. It extends WebPresenter, but here it uses only the inherited taskHelper and view.
 */
package com.priviro.mine.presenter

import com.priviro.bc_base.entity.CustomerService
import com.priviro.bc_base.presenter.WebPresenter
import com.priviro.mine.contract.ServiceCenterContract
import com.priviro.mine.task.ServiceCenterTask
import com.valrinor.framework.requset.NetWorkCallBack

class ServiceCenterPresenter(view: ServiceCenterContract.IView)
    : WebPresenter<ServiceCenterContract.IView>(view), ServiceCenterContract.IPresenter {

    override fun getCustomerService() {
        taskHelper.execute(ServiceCenterTask(), object : NetWorkCallBack<CustomerService>() {
            override fun onPreExecute(task: Any?) {
                super.onPreExecute(task)
                view.showLoading(task)
            }

            // data is nullable and is passed on unchanged, so getCustomerServiceSuccess has to
            // accept null.
            override fun onPostExecuteSuccess(task: Any?, data: CustomerService?) {
                view.dismissLoading(task)
                view.getCustomerServiceSuccess(data)
            }

            // On failure the view gets no exception detail, only the failure signal after loading
            // is dismissed.
            override fun onPostExecuteFailure(task: Any?, exception: Exception?) {
                super.onPostExecuteFailure(task, exception)
                view.dismissLoading(task)
                view.getCustomerServiceFailed()
            }
        })
    }
}
