/*
 * Loads web page content for a numeric page type and gives the resulting string to the view.
 * loadWebPage runs a WebPageTask(type) through taskHelper, with loading shown before the request
 * and cleared afterwards. Only success reaches the view with data.
 */
package com.priviro.bc_base.presenter

import com.priviro.bc_base.contract.WebContract
import com.priviro.bc_base.task.WebPageTask
import com.valrinor.framework.abs.presenter.BasePresenter
import com.valrinor.framework.requset.NetWorkCallBack

open class WebPresenter<VIEW : WebContract.View> constructor(mView: VIEW) : WebContract.Presenter,
    BasePresenter<VIEW>(mView) {

    override fun loadWebPage(type: Int) {
        taskHelper.execute(WebPageTask(type), object : NetWorkCallBack<String>() {
            override fun onPreExecute(task: Any?) {
                super.onPreExecute(task)
                view.showLoading(task)
            }

            override fun onPostExecuteFailure(task: Any?, exception: Exception?) {
                // On failure the view is only told to dismiss loading; no error callback is made.
                super.onPostExecuteFailure(task, exception)
                view.dismissLoading(task)
            }

            override fun onPostExecuteSuccess(task: Any?, data: String?) {
                view.dismissLoading(task)
                view.loadWebPageSuccess(data!!)
            }
        })
    }
}
