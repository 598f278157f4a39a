/*
 * Loads the member list of a group through GroupMemberDataSource and hands the resulting ListModel
 * of MemberBean, or the failure exception, to the view. Loading is shown before the request only
 * when the caller asks for it. It is dismissed with the same task handle on either outcome.
 */
package com.priviro.bc_base.presenter

import com.priviro.bc_base.contract.GroupMemberContract
import com.priviro.bc_base.entity.ListModel
import com.priviro.bc_base.entity.group.MemberBean
import com.priviro.bc_base.task.GroupMemberDataSource
import com.valrinor.framework.abs.presenter.BasePresenter
import com.valrinor.framework.requset.NetWorkCallBack

class GroupMemberPresenter<T>(view: GroupMemberContract.View) : BasePresenter<GroupMemberContract.View>(view), GroupMemberContract.Presenter {

    override fun queryGroupMember(groupId: String?, isShowDialog: Boolean?) {
        // groupId is unwrapped with !!, so a null id throws before any task is started.
        taskHelper.execute(
                GroupMemberDataSource(groupId!!),
                object : NetWorkCallBack<ListModel<MemberBean>>() {

                    override fun onPreExecute(task: Any?) {
                        super.onPreExecute(task)
                        // A null isShowDialog throws here. False just skips the indicator, and
                        // dismissLoading is still called on both outcomes, which pairs it with a
                        // showLoading that never ran.
                        if (isShowDialog!!) {
                            view.showLoading(task)
                        }
                    }

                    override fun onPostExecuteSuccess(task: Any, memberModel: ListModel<MemberBean>) {
                        view.dismissLoading(task)
                        view.queryGroupMemberSuccess(memberModel)
                    }

                    override fun onPostExecuteFailure(task: Any?, exception: Exception) {
                        super.onPostExecuteFailure(task, exception)
                        view.dismissLoading(task)
                        view.queryGroupMemberFailure(exception)
                    }
                }

        )
    }
}
