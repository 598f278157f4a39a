/*
 * Loads a user's profile for the id cuid and reports the outcome to the view. userInfoTask runs a
 * UserInfoTask through taskHelper. The callback shows loading before the request when asked,
 * dismisses it afterwards, and forwards the User or the exception to the matching view method.
 */
package com.priviro.bc_base.presenter

import com.priviro.bc_base.contract.UserInfoContract
import com.priviro.bc_base.entity.User
import com.priviro.bc_base.task.UserInfoTask
import com.valrinor.framework.abs.presenter.BasePresenter
import com.valrinor.framework.requset.NetWorkCallBack

open class UserInfoPresenter<VIEW: UserInfoContract.View>(view: VIEW): UserInfoContract.Presenter, BasePresenter<VIEW>(view) {
    override fun userInfoTask(cuid: String, isShowDialog: Boolean?) {
        taskHelper.execute(UserInfoTask(cuid),object: NetWorkCallBack<User>(){

            override fun onPreExecute(task: Any?) {
                super.onPreExecute(task)
                // The indicator appears only when the caller passes true, but dismissLoading is
                // still called in both outcomes.
                if (isShowDialog!!){
                    view.showLoading(task)
                }
            }

            override fun onPostExecuteFailure(task: Any?, exception: java.lang.Exception) {
                // Base failure handling runs first, then the view clears loading and receives the
                // exception.
                super.onPostExecuteFailure(task, exception)
                view.dismissLoading(task)
                view.userInfoFailure(exception)
            }

            override fun onPostExecuteSuccess(task: Any?, data: User) {
                view.dismissLoading(task)
                view.userInfoSuccess(data)
            }
        })
    }

}
