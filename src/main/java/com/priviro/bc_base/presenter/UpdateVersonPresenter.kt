/*
 * Fetches the latest app version from the server and passes it to the view. getUpdateVerson runs
 * an UpdateVersonTask through the inherited taskHelper. The anonymous NetWorkCallBack then drives
 * the view: it may show a loading indicator before the request, and it dismisses that indicator on
 * success or failure.
 */
package com.priviro.bc_base.presenter

import com.priviro.bc_base.contract.UpdateVersonContract
import com.priviro.bc_base.entity.ApkVersion
import com.priviro.bc_base.task.UpdateVersonTask
import com.valrinor.framework.abs.presenter.BasePresenter
import com.valrinor.framework.requset.NetWorkCallBack

class UpdateVersonPresenter<VIEW: UpdateVersonContract.View> (view: VIEW): UpdateVersonContract.Presenter, BasePresenter<VIEW>(view) {

    override fun getUpdateVerson(isShowDialog: Boolean?) {
        taskHelper.execute(UpdateVersonTask(), object : NetWorkCallBack<ApkVersion>(){
            override fun onPreExecute(task: Any) {
                if (isShowDialog!!){
                    view.showLoading(task)
                }
            }

            // After the base failure handling, this only dismisses the loading indicator; the view
            // gets no failure callback.
            override fun onPostExecuteFailure(task: Any, exception: java.lang.Exception) {
                super.onPostExecuteFailure(task, exception)
                view.dismissLoading(task)
            }

            override fun onPostExecuteSuccess(task: Any, verson: ApkVersion) {
                // The indicator is dismissed before the version is delivered, so the view's
                // success handler runs with loading already gone.
                view.dismissLoading(task)
                view.getUpdateVersonSuccess(verson)
            }
        })
    }
}
