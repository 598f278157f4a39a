/*
 * Drives sign-in with three independent requests: performing the sign-in, loading sign-in data as
 * MySignData, and exchanging a sign-in award. Each runs a task through the inherited taskHelper
 * and shows loading before the request. Loading is dismissed on either outcome, then the matching
 * success or failure method is called on the view. No state is kept between the calls, so their
 * order is up to the view.
 */
package com.priviro.mine.presenter

import com.priviro.bc_base.entity.MySignData
import com.priviro.mine.contract.SignInContract
import com.priviro.mine.task.ExchangeSignInAwardTask
import com.priviro.mine.task.SignDataTask
import com.priviro.mine.task.SignInTask
import com.google.gson.JsonObject
import com.valrinor.framework.abs.presenter.BasePresenter
import com.valrinor.framework.requset.NetWorkCallBack

class SignInPresenter(view: SignInContract.View) : BasePresenter<SignInContract.View>(view), SignInContract.Presenter {
    /**
     * Only success or failure reaches the view; the JsonObject response is discarded.
     */
    override fun signIn() {
        taskHelper.execute(SignInTask(), object : NetWorkCallBack<JsonObject>() {
            override fun onPreExecute(task: Any?) {
                super.onPreExecute(task)
                view.showLoading(task)
            }

            override fun onPostExecuteSuccess(task: Any?, data: JsonObject?) {
                view.dismissLoading(task)
                view.signInSuccess()
            }

            override fun onPostExecuteFailure(task: Any?, exception: Exception?) {
                super.onPostExecuteFailure(task, exception)
                view.dismissLoading(task)
                view.signInFailed()
            }
        })
    }

    override fun getSignData() {
        taskHelper.execute(SignDataTask(), object : NetWorkCallBack<MySignData>() {
            override fun onPreExecute(task: Any?) {
                super.onPreExecute(task)
                view.showLoading(task)
            }

            // The !! assertion means a null payload raises NullPointerException here instead of
            // reaching getSignDataSuccess.
            override fun onPostExecuteSuccess(task: Any?, data: MySignData?) {
                view.dismissLoading(task)
                view.getSignDataSuccess(data!!)
            }

            override fun onPostExecuteFailure(task: Any?, exception: Exception?) {
                super.onPostExecuteFailure(task, exception)
                view.dismissLoading(task)
                view.getSignDataFailed()
            }
        })
    }

    /**
     * Like signIn, the award exchange reports only an outcome to the view, not the response body.
     */
    override fun exchangeSignInAward() {
        taskHelper.execute(ExchangeSignInAwardTask(), object : NetWorkCallBack<JsonObject>() {
            override fun onPreExecute(task: Any?) {
                super.onPreExecute(task)
                view.showLoading(task)
            }

            override fun onPostExecuteSuccess(task: Any?, data: JsonObject?) {
                view.dismissLoading(task)
                view.exchangeSignInAwardSuccess()
            }

            override fun onPostExecuteFailure(task: Any?, exception: Exception?) {
                super.onPostExecuteFailure(task, exception)
                view.dismissLoading(task)
                view.exchangeSignInAwardFailed()
            }
        })
    }
}
