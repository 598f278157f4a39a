/*
 * Adds two things to the code-sending presenter: a check of an entered SMS code, and web page
 * loading, which it delegates to an embedded web presenter over the same view. That helper is
 * added as a lifecycle observer in onCreate so it receives the owner's lifecycle events.
 */
package com.priviro.account.presenter

import android.arch.lifecycle.LifecycleOwner

import com.priviro.account.contract.VerifySmsContract
import com.priviro.account.task.VerVerfiyCodeTask
import com.priviro.bc_base.presenter.WebPresenter
import com.google.gson.JsonObject
import com.valrinor.framework.requset.NetWorkCallBack

open class VerifySmsCodePresenter<VIEW : VerifySmsContract.View>(view: VIEW) : SendCodePresenter<VIEW>(view), VerifySmsContract.Presenter {
    private var webPresenter: WebPresenter<VerifySmsContract.View>? = WebPresenter(view)

    override fun loadWebPage(type: Int) {
        webPresenter?.loadWebPage(type)
    }

    override fun onCreate(owner: LifecycleOwner?) {
        super.onCreate(owner)
        owner?.lifecycle?.addObserver(webPresenter!!)
    }

    override fun verifySmsCode(phone: String?, smsCode: String?, type: Int) {
        // The phone, code and type go in one request. Success ignores the response body, calls
        // verifySuccess and then hides loading.
        taskHelper.execute(VerVerfiyCodeTask(phone, smsCode, type), object : NetWorkCallBack<JsonObject>() {
            override fun onPreExecute(task: Any?) {
                view.showLoading(task)
            }

            override fun onPostExecuteSuccess(task: Any?, data: JsonObject?) {
                view.verifySuccess()
                view.dismissLoading(task)
            }

            override fun onPostExecuteFailure(task: Any?, exception: Exception?) {
                super.onPostExecuteFailure(task, exception)
                view.verifyFailure(exception)
                view.dismissLoading(task)
            }
        })
    }
}
