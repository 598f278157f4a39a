/*
 * Sends a reset request built from a phone number and new password through the shared task helper,
 * and shows its progress on the view. The network callback shows loading before the request. It
 * then reports success or failure to the view and hides loading on either outcome.
 */
package com.priviro.account.presenter

import com.priviro.account.contract.ForPwdContract
import com.priviro.account.task.ResetTask
import com.google.gson.JsonObject
import com.valrinor.framework.abs.presenter.BasePresenter
import com.valrinor.framework.requset.NetWorkCallBack

class ForgetPresenter(view: ForPwdContract.View) : BasePresenter<ForPwdContract.View>(view), ForPwdContract.Presenter {
    override fun regetPwd(phone: String?, password: String?) {
        taskHelper.execute(ResetTask(phone, password),object :NetWorkCallBack<JsonObject>(){
            override fun onPreExecute(task: Any?) {
                super.onPreExecute(task)
                view.showLoading(task)
            }
            override fun onPostExecuteSuccess(task: Any?, data: JsonObject?) {
                // The response body is not read, so any successful completion counts as a reset.
                view.forPadSuccess()
                view.dismissLoading(task)
            }

            override fun onPostExecuteFailure(task: Any?, exception: Exception?) {
                super.onPostExecuteFailure(task, exception)
                view.forPadFailure(exception)
                view.dismissLoading(task)
            }
        })
    }
}
