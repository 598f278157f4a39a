/*
 * Runs a BlackTask for one user from a list screen and reports the outcome to the view along with
 * the row position. The view shows loading before the request and dismisses it on both success and
 * failure.
 */
package com.priviro.contacts.presenter

import com.priviro.bc_base.utils.StringUtils
import com.priviro.contacts.contract.BlackListContract
import com.priviro.contacts.task.BlackTask
import com.google.gson.JsonObject
import com.valrinor.framework.abs.presenter.BasePresenter
import com.valrinor.framework.requset.NetWorkCallBack

class BlackListPresenter(view: BlackListContract.IView) : BasePresenter<BlackListContract.IView>(view),
    BlackListContract.IPresenter {

    override fun removeBlack(uid: String?, adapterPosition: Int) {
        // uid!! throws a NullPointerException here, before any loading is shown, if the caller
        // passes null.
        val userId = StringUtils.clearPrefixById(uid!!)
        taskHelper.execute(
            BlackTask(userId, 2),
            object : NetWorkCallBack<JsonObject>() {

                override fun onPreExecute(task: Any?) {
                    super.onPreExecute(task)
                    view.showLoading(task)
                }

                override fun onPostExecuteSuccess(task: Any?, data: JsonObject?) {
                    view.dismissLoading(task)
                    // The view gets the cleaned id rather than the raw uid, plus the adapter
                    // position unchanged from the caller.
                    view.removeSuccess(userId, adapterPosition)
                }

                override fun onPostExecuteFailure(task: Any?, exception: Exception) {
                    super.onPostExecuteFailure(task, exception)
                    view.dismissLoading(task)
                    view.removeFailure(exception)
                }
            }
        )
    }

}
