/*
 * Fetches one group's information with a GroupInfoTask and reports it to the view. The callback
 * optionally shows loading, stamps the requested id onto the returned Group, and passes either the
 * group or the exception to the matching view method.
 */
package com.priviro.bc_base.presenter

import com.priviro.bc_base.contract.GroupInfoContract
import com.priviro.bc_base.entity.group.Group
import com.priviro.bc_base.task.GroupInfoTask
import com.valrinor.framework.abs.presenter.BasePresenter
import com.valrinor.framework.requset.NetWorkCallBack

/**
 * - 查询群信息的实现类
 */
open class GroupInfoPresenter<VIEW : GroupInfoContract.View>(view: VIEW) : BasePresenter<VIEW>(view), GroupInfoContract.Presenter {
    override fun groupinfoTask(groupId: String?, isShowDialog: Boolean?) {
        // A null groupId throws at the !! before the task starts, and a null isShowDialog throws
        // later, in onPreExecute.
        taskHelper.execute(
                GroupInfoTask(groupId!!),
                object : NetWorkCallBack<Group>() {
                    override fun onPreExecute(task: Any?) {
                        super.onPreExecute(task)
                        if (isShowDialog!!) {
                            view.showLoading(task)
                        }
                    }

                    override fun onPostExecuteSuccess(task: Any, group: Group) {
                        view.dismissLoading(task)
                        // Stamps the requested id onto the result so the view gets the Group
                        // together with the id it asked for.
                        group.groupId = groupId
                        view.groupinfoSuccess(group)
                    }

                    override fun onPostExecuteFailure(task: Any?, exception: Exception) {
                        super.onPostExecuteFailure(task, exception)
                        view.dismissLoading(task)
                        view.groupinfoFailure(exception)
                    }
                }
        )
    }

}
