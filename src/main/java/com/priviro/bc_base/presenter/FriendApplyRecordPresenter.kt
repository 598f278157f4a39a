/*
 * Fetches paged friend-apply records and sends a handling state for one record, each as a task on
 * the task helper. The callbacks show loading, hide it on either outcome, and report success or
 * failure to the view.
 */
package com.priviro.bc_base.presenter

import com.priviro.bc_base.contract.FriendApplyRecordContract
import com.priviro.bc_base.entity.FriendApplyRecordBean
import com.priviro.bc_base.task.FriendApplyHandlerTask
import com.priviro.bc_base.task.FriendApplyRecordTask
import com.google.gson.JsonObject
import com.valrinor.framework.abs.presenter.BasePresenter
import com.valrinor.framework.requset.NetWorkCallBack

class FriendApplyRecordPresenter<VIEW : FriendApplyRecordContract.View>(view: VIEW) : BasePresenter<VIEW>(view), FriendApplyRecordContract.Presenter {
    /**
     * page_num and page_size go unchanged into the task, and the resulting list, which may be
     * null, reaches the view as it is.
     */
    override fun applyFriendList(page_num: Int, page_size: Int) {
        taskHelper.execute(FriendApplyRecordTask(page_num, page_size), object : NetWorkCallBack<List<FriendApplyRecordBean>>() {
            override fun onPreExecute(task: Any?) {
                super.onPreExecute(task)
                view.showLoading(task)
            }

            override fun onPostExecuteSuccess(task: Any?, data: List<FriendApplyRecordBean>?) {
                view.dismissLoading(task)
                view.applyFriendListSuccess(data)
            }

            // On failure the base callback runs first, then loading is dismissed and the exception
            // goes to the view.
            override fun onPostExecuteFailure(task: Any?, exception: Exception?) {
                super.onPostExecuteFailure(task, exception)
                view.dismissLoading(task)
                view.applyFriendListFailure(exception)
            }
        })
    }

    override fun handleFriendApply(id: Int, state: Int) {
        taskHelper.execute(FriendApplyHandlerTask(id, state), object : NetWorkCallBack<JsonObject>() {
            override fun onPreExecute(task: Any?) {
                super.onPreExecute(task)
                view.showLoading(task)
            }

            // Success discards the JSON reply and only notifies the view; the list is not reloaded
            // here, so the view has to refresh it if needed.
            override fun onPostExecuteSuccess(task: Any?, data: JsonObject?) {
                view.dismissLoading(task)
                view.handleFriendApplySuccess()
            }

            // As with the list request, the base failure handler runs before loading is dismissed
            // and the view is told.
            override fun onPostExecuteFailure(task: Any?, exception: Exception?) {
                super.onPostExecuteFailure(task, exception)
                view.dismissLoading(task)
                view.handleFriendApplyFailure(exception)
            }
        })
    }
}
