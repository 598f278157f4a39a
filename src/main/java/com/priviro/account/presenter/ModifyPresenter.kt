/*
 * Submits a password change with the old and new password through the shared task helper and shows
 * its state on the view. Loading is shown before the request starts and dismissed after either
 * outcome, once the outcome has been reported to the view.
 */
package com.priviro.account.presenter

import com.priviro.account.contract.ModifyPwdContract
import com.priviro.account.task.ModifyPwdTask
import com.google.gson.JsonObject
import com.valrinor.framework.abs.presenter.BasePresenter
import com.valrinor.framework.requset.NetWorkCallBack

class ModifyPresenter(view: ModifyPwdContract.View) : BasePresenter<ModifyPwdContract.View>(view), ModifyPwdContract.Presenter {
    override fun modifyPwd(password: String?, newPassword: String?) {
        taskHelper.execute(ModifyPwdTask(password, newPassword),object :NetWorkCallBack<JsonObject>(){
            override fun onPreExecute(task: Any?) {
                super.onPreExecute(task)
                view.showLoading(task)
            }
            override fun onPostExecuteSuccess(task: Any?, data: JsonObject?) {
                // The response body is ignored, so completing without error is treated as success.
                view.modifyPadSuccess()
                view.dismissLoading(task)
            }

            override fun onPostExecuteFailure(task: Any?, exception: Exception?) {
                super.onPostExecuteFailure(task, exception)
                view.modifyPadFailure(exception)
                view.dismissLoading(task)
            }
        })
    }
}
