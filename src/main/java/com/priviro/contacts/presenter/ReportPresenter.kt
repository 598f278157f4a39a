/*
 * Sends a report about a user, with a reason, as a network task and tells the view whether it
 * succeeded. The class is open, and UserManagerPresenter builds on it, so those screens inherit
 * report as well.
 */
package com.priviro.contacts.presenter

import com.priviro.bc_base.utils.StringUtils
import com.priviro.contacts.contract.ReportContract
import com.priviro.contacts.task.ReportTask
import com.google.gson.JsonObject
import com.valrinor.framework.abs.presenter.BasePresenter
import com.valrinor.framework.requset.NetWorkCallBack

open class ReportPresenter<VIEW : ReportContract.View>(view: VIEW) : BasePresenter<VIEW>(view), ReportContract.Presenter {

    override fun report(cuid: String?, reason: String?) {
        // A null cuid throws here, before any task starts or loading is shown.
        // StringUtils.clearPrefixById strips the id before it is sent; reason is passed through
        // unchanged and may be null.
        val clearCuid = StringUtils.clearPrefixById(cuid!!)
        taskHelper.execute(ReportTask(clearCuid, reason), object : NetWorkCallBack<JsonObject>() {
            override fun onPreExecute(task: Any?) {
                super.onPreExecute(task)
                view.showLoading(task)
            }

            override fun onPostExecuteFailure(task: Any?, exception: Exception) {
                super.onPostExecuteFailure(task, exception)
                view.dismissLoading(task)
                view.reportFailure(exception)
            }

            override fun onPostExecuteSuccess(task: Any?, data: JsonObject?) {
                view.dismissLoading(task)
                view.reportSuccess()
            }
        })
    }

}
