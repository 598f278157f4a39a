/*
 * Submits a withdrawal request through the base presenter's task helper and maps its callbacks
 * onto the view: loading is shown before the call and dismissed on either outcome, and then
 * success or failure is reported.
 */
package com.priviro.bc_base.presenter

import com.priviro.bc_base.contract.ApplyWithdrawContract
import com.priviro.bc_base.task.ApplyWithdrawTask
import com.google.gson.JsonObject
import com.valrinor.framework.abs.presenter.BasePresenter
import com.valrinor.framework.requset.NetWorkCallBack

class ApplyWithdrawPresenter<VIEW : ApplyWithdrawContract.View>(view: VIEW) : BasePresenter<VIEW>(view), ApplyWithdrawContract.Presenter {
    override fun applyWithdraw(amount: String, user_account: String, platform_name: String, info: String, withdraw_desc: String?) {
        taskHelper.execute(ApplyWithdrawTask(amount, user_account, platform_name, info, withdraw_desc), object : NetWorkCallBack<JsonObject>() {
            override fun onPreExecute(task: Any?) {
                super.onPreExecute(task)
                view.showLoading(task)
            }

            // Success ignores the returned JSON; the view only learns that the call succeeded.
            override fun onPostExecuteSuccess(task: Any?, data: JsonObject?) {
                view.dismissLoading(task)
                view.applyWithdrawSuccess()
            }

            // Failure runs the base callback first, then hides loading and hands the exception to
            // the view.
            override fun onPostExecuteFailure(task: Any?, exception: Exception?) {
                super.onPostExecuteFailure(task, exception)
                view.dismissLoading(task)
                view.applyWithdrawFailure(exception)
            }
        })
    }
}
