/*
 * Presenter for group join verification: it loads one page of join requests and sends a decision
 * on a single request, passing each result to the view. Both calls run a task through the
 * inherited taskHelper, with a callback that shows loading first, then dismisses it and calls a
 * success or failure view method. The two calls share no state beyond the view and taskHelper.
 */
package com.priviro.im.presenter

import com.priviro.bc_base.entity.GroupJoinVerifyBean
import com.priviro.bc_base.task.GroupJoinVerifyRecordTask
import com.priviro.bc_base.task.HandleGroupJoinTask
import com.priviro.im.contract.GroupJoinVerifyRecordContract
import com.google.gson.JsonObject
import com.valrinor.framework.abs.presenter.BasePresenter
import com.valrinor.framework.requset.NetWorkCallBack

class GroupJoinVerifyRecordPresenter(view: GroupJoinVerifyRecordContract.View) :
        BasePresenter<GroupJoinVerifyRecordContract.View>(view),
        GroupJoinVerifyRecordContract.Presenter {

    /**
     * page_num and page_size go unchanged into the task, so this presenter sets no paging rules.
     */
    override fun getGroupJoinVerifyList(page_num: Int, page_size: Int) {
        taskHelper.execute(GroupJoinVerifyRecordTask(page_num, page_size), object : NetWorkCallBack<List<GroupJoinVerifyBean>>() {
            override fun onPreExecute(task: Any?) {
                super.onPreExecute(task)
                view.showLoading(task)
            }

            override fun onPostExecuteSuccess(task: Any?, data: List<GroupJoinVerifyBean>?) {
                view.dismissLoading(task)
                // The list is passed on as is and may be null, so the view has to handle a null
                // list.
                view.applyGroupJoinVerifyListSuccess(data)
            }

            override fun onPostExecuteFailure(task: Any?, exception: Exception?) {
                // The base failure handling runs before loading is dismissed and the view is told.
                super.onPostExecuteFailure(task, exception)
                view.dismissLoading(task)
                view.applyGroupJoinVerifyListFailure(exception)
            }
        })
    }

    /**
     * The id and state are sent unchanged; the view's success callback takes no argument.
     */
    override fun handleGroupJoin(id: String, state: Int) {
        taskHelper.execute(HandleGroupJoinTask(id, state), object : NetWorkCallBack<JsonObject>() {
            override fun onPreExecute(task: Any?) {
                super.onPreExecute(task)
                view.showLoading(task)
            }

            // The returned JsonObject is never read; reaching this callback is what counts as
            // success.
            override fun onPostExecuteSuccess(task: Any?, data: JsonObject?) {
                view.dismissLoading(task)
                view.handleGroupJoinApplySuccess()
            }

            override fun onPostExecuteFailure(task: Any?, exception: Exception?) {
                super.onPostExecuteFailure(task, exception)
                view.dismissLoading(task)
                view.handleGroupJoinApplyFailure(exception)
            }
        })
    }
}
