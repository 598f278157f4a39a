/*
 * Sends an add-friend request for one contact and reports progress to the view. addFriend cleans
 * the id, then hands an AddFriendTask to the inherited taskHelper. The callback shows loading
 * before the request and dismisses it on either outcome, before calling addFriendSuccess or
 * addFriendFailure.
 */
package com.priviro.contacts.presenter

import com.priviro.bc_base.utils.StringUtils
import com.priviro.contacts.contract.AddFriendContract
import com.priviro.contacts.task.AddFriendTask
import com.google.gson.JsonObject
import com.valrinor.framework.abs.presenter.BasePresenter
import com.valrinor.framework.requset.NetWorkCallBack

open class AddFriendPresenter<V : AddFriendContract.View>(view: V) : BasePresenter<V>(view),
    AddFriendContract.Presenter {

    /**
     * The task receives the id after StringUtils.clearPrefixById, but addFriendSuccess gets the
     * cuid exactly as the caller passed it, not the cleaned value.
     */
    override fun addFriend(cuid: String, remark: String) {
        val userId = StringUtils.clearPrefixById(cuid)
        taskHelper.execute(
            AddFriendTask(userId, remark),
            object : NetWorkCallBack<JsonObject>() {

                override fun onPreExecute(task: Any?) {
                    super.onPreExecute(task)
                    view.showLoading(task)
                }

                override fun onPostExecuteSuccess(task: Any?, data: JsonObject?) {
                    view.dismissLoading(task)
                    view.addFriendSuccess(cuid)
                }

                override fun onPostExecuteFailure(task: Any?, exception: Exception) {
                    super.onPostExecuteFailure(task, exception)
                    view.dismissLoading(task)
                    view.addFriendFailure(exception)
                }
            }
        )
    }
}
