/*
 * Blocks or unblocks a user and deletes a friend, on top of the report action inherited from
 * ReportPresenter. Each action strips the prefix from the user id, shows loading, and runs its
 * task through taskHelper. It then dismisses loading before calling the view method that matches
 * the outcome. Neither success path reads the returned JSON.
 */
package com.priviro.contacts.presenter

import com.priviro.bc_base.utils.StringUtils
import com.priviro.contacts.contract.UserManagerContract
import com.priviro.contacts.task.BlackTask
import com.priviro.contacts.task.DeleteUserTask
import com.google.gson.JsonObject
import com.valrinor.framework.requset.NetWorkCallBack

class UserManagerPresenter(view: UserManagerContract.View) : ReportPresenter<UserManagerContract.View>(view), UserManagerContract.Presenter {


    /**
     * isBlack 1 sends BlackTask type 1 (block), any other value type 2 (unblock), as the blacklist
     * screen does. It is echoed to the view on success.
     */
    override fun blackSetting(cuid: String?, isBlack: Int) {
        // A null cuid throws here, before any task is started or loading is shown.
        val clearCuid = StringUtils.clearPrefixById(cuid!!)
        taskHelper.execute(BlackTask(clearCuid, if (isBlack == 1) 1 else 2), object : NetWorkCallBack<JsonObject>() {
            override fun onPreExecute(task: Any?) {
                super.onPreExecute(task)
                view.showLoading(task)
            }

            override fun onPostExecuteFailure(task: Any?, exception: Exception) {
                super.onPostExecuteFailure(task, exception)
                view.dismissLoading(task)
                view.blackSettingFailure(exception)
            }

            override fun onPostExecuteSuccess(task: Any?, data: JsonObject?) {
                view.dismissLoading(task)
                // The view gets the caller's isBlack, not the mapped type. For example, isBlack 0
                // sends type 2 but passes 0 to blackSettingfSuccess.
                view.blackSettingfSuccess(isBlack)
            }

        })
    }

    /**
     * The same null rule applies as in blackSetting. The cleaned id is the only input to
     * DeleteUserTask.
     */
    override fun deleteFriend(cuid: String?) {
        val clearCuid = StringUtils.clearPrefixById(cuid!!)
        taskHelper.execute(DeleteUserTask(clearCuid), object : NetWorkCallBack<JsonObject>() {
            override fun onPreExecute(task: Any?) {
                super.onPreExecute(task)
                view.showLoading(task)
            }

            override fun onPostExecuteFailure(task: Any?, exception: Exception) {
                super.onPostExecuteFailure(task, exception)
                view.dismissLoading(task)
                view.deleteFriendFailure(exception)
            }

            // Success is reported without any data, so the view must update its own state to drop
            // the friend.
            override fun onPostExecuteSuccess(task: Any?, data: JsonObject?) {
                view.dismissLoading(task)
                view.deleteFriendSuccess()
            }
        })
    }

}
