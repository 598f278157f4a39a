/*
 * Sets or changes the payment password by running PayPasswordSetTask or PayPasswordModifyTask and
 * mapping the outcome to view callbacks. Both methods follow the same sequence: show loading
 * before the request, dismiss it on either outcome, then call the success or failure method. The
 * JsonObject response is not read, so success carries no data to the view.
 */
package com.priviro.bc_base.presenter

import com.priviro.bc_base.contract.PayPasswordContract
import com.priviro.bc_base.task.PayPasswordModifyTask
import com.priviro.bc_base.task.PayPasswordSetTask
import com.google.gson.JsonObject
import com.valrinor.framework.abs.presenter.BasePresenter
import com.valrinor.framework.requset.NetWorkCallBack

/**
 * - 支付密码的实现类
 */
class PayPasswordPresenter<VIEW : PayPasswordContract.View>(view: VIEW) : BasePresenter<VIEW>(view), PayPasswordContract.Presenter {

    /**
     * The password string is handed to the task as given, and no length or format check happens
     * here.
     */
    override fun setPayKey(pay_key: String) {
        taskHelper.execute(
                PayPasswordSetTask(pay_key),
                object : NetWorkCallBack<JsonObject>() {
                    override fun onPreExecute(task: Any?) {
                        super.onPreExecute(task)
                        view.showLoading(task)
                    }

                    override fun onPostExecuteSuccess(task: Any?, data: JsonObject?) {
                        view.dismissLoading(task)
                        view.setPayKeySuccess()
                    }

                    // The exception may be null per the callback signature and is forwarded
                    // without a check.
                    override fun onPostExecuteFailure(task: Any?, exception: Exception?) {
                        super.onPostExecuteFailure(task, exception)
                        view.dismissLoading(task)
                        view.setPayKeyFailure(exception)
                    }
                }
        )
    }

    /**
     * Old and new passwords go to the task in that order. Any failure, whatever its cause, is
     * forwarded unchanged to editPayKeyFailure.
     */
    override fun editPayKey(old_pay_key: String, new_pay_key: String) {
        taskHelper.execute(
                PayPasswordModifyTask(old_pay_key, new_pay_key),
                object : NetWorkCallBack<JsonObject>() {
                    override fun onPreExecute(task: Any?) {
                        super.onPreExecute(task)
                        view.showLoading(task)
                    }

                    override fun onPostExecuteSuccess(task: Any?, data: JsonObject?) {
                        view.dismissLoading(task)
                        view.editPayKeySuccess()
                    }

                    override fun onPostExecuteFailure(task: Any?, exception: Exception?) {
                        super.onPostExecuteFailure(task, exception)
                        view.dismissLoading(task)
                        view.editPayKeyFailure(exception)
                    }
                }
        )
    }
}
