/*
 * Sends three privacy settings to the server, each through its own task (DeviceLockTask,
 * PhoneSearchTask, IdSearchTask) run by the inherited taskHelper. All three methods share one
 * callback shape: showLoading before the request, dismissLoading on either outcome, then a
 * setting-specific success or failure call on the view. The int type goes into the task unchanged,
 * with no checks here.
 */
package com.priviro.mine.presenter

import com.priviro.mine.contract.SafePrivacyContract
import com.priviro.mine.task.DeviceLockTask
import com.priviro.mine.task.IdSearchTask
import com.priviro.mine.task.PhoneSearchTask
import com.google.gson.JsonObject
import com.valrinor.framework.abs.presenter.BasePresenter
import com.valrinor.framework.requset.NetWorkCallBack

class SafePrivacyPresenter(view: SafePrivacyContract.View)
    : BasePresenter<SafePrivacyContract.View>(view), SafePrivacyContract.Presenter {

    /**
     * Runs DeviceLockTask with type as given; the view learns only success or failure and never
     * sees the server's JsonObject body.
     */
    override fun handleDeviceLock(type: Int) {
        taskHelper.execute(DeviceLockTask(type), object : NetWorkCallBack<JsonObject>() {
            override fun onPreExecute(task: Any?) {
                super.onPreExecute(task)
                view.showLoading(task)
            }

            override fun onPostExecuteSuccess(task: Any?, data: JsonObject?) {
                view.dismissLoading(task)
                view.handleDeviceLockSuccess()
            }

            // Calls the base failure handler first, then hides loading and tells the view that the
            // lock change failed.
            override fun onPostExecuteFailure(task: Any?, exception: Exception?) {
                super.onPostExecuteFailure(task, exception)
                view.dismissLoading(task)
                view.handleDeviceLockFailed()
            }
        })
    }

    /**
     * Follows the same flow as handleDeviceLock, using PhoneSearchTask and the phone-search view
     * callbacks.
     */
    override fun handleAllowPhoneSearch(type: Int) {
        taskHelper.execute(PhoneSearchTask(type), object : NetWorkCallBack<JsonObject>() {
            override fun onPreExecute(task: Any?) {
                super.onPreExecute(task)
                view.showLoading(task)
            }

            override fun onPostExecuteSuccess(task: Any?, data: JsonObject?) {
                view.dismissLoading(task)
                view.handleAllowPhoneSearchSuccess()
            }

            override fun onPostExecuteFailure(task: Any?, exception: Exception?) {
                super.onPostExecuteFailure(task, exception)
                view.dismissLoading(task)
                view.handleAllowPhoneSearchFailed()
            }
        })
    }

    /**
     * Follows the same flow again for IdSearchTask; the JsonObject result is ignored here as well.
     */
    override fun handleAllowIdSearch(type: Int) {
        taskHelper.execute(IdSearchTask(type), object : NetWorkCallBack<JsonObject>() {
            override fun onPreExecute(task: Any?) {
                super.onPreExecute(task)
                view.showLoading(task)
            }

            override fun onPostExecuteSuccess(task: Any?, data: JsonObject?) {
                view.dismissLoading(task)
                view.handleAllowIdSearchSuccess()
            }

            override fun onPostExecuteFailure(task: Any?, exception: Exception?) {
                super.onPostExecuteFailure(task, exception)
                view.dismissLoading(task)
                view.handleAllowIdSearchFailed()
            }
        })
    }
}
