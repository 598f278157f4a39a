/*
 * Requests a verification code for a phone number and request type. The class is open and generic,
 * so presenters for other screens can inherit the same sending behaviour with their own view type.
 * Loading is shown before the request and dismissed after success or failure, each of which is
 * reported to the view.
 */
package com.priviro.account.presenter

import com.priviro.account.contract.SendCodeContract
import com.priviro.account.task.SendVerfiyCodeTask
import com.google.gson.JsonObject
import com.valrinor.framework.abs.presenter.BasePresenter
import com.valrinor.framework.requset.NetWorkCallBack

open class SendCodePresenter<VIEW : SendCodeContract.View>(view: VIEW) : BasePresenter<VIEW>(view), SendCodeContract.Presenter {
    override fun senVerCode(mobilePhone: String?, type: Int) {
        taskHelper.execute(SendVerfiyCodeTask(mobilePhone, type), object : NetWorkCallBack<JsonObject>() {
            override fun onPreExecute(task: Any?) {
                view.showLoading(task)
            }

            override fun onPostExecuteSuccess(task: Any?, data: JsonObject?) {
                view.verCodeSendSuccess("发送成功")
                view.dismissLoading(task)
            }

            override fun onPostExecuteFailure(task: Any?, exception: Exception?) {
                super.onPostExecuteFailure(task, exception)
                view.verCodeSendFailure(exception)
                view.dismissLoading(task)
            }
        })
    }
}
