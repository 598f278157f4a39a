/*
 * Sends a red packet and loads a group's member list, each through taskHelper with callbacks that
 * dismiss the view's loading indicator and report the result. sendRedPacket passes its ids through
 * StringUtils.clearPrefixById before building the task. groupinfoTask sends the group id exactly
 * as given.
 */
package com.priviro.bc_base.presenter

import com.priviro.bc_base.contract.SendRedPacketContract
import com.priviro.bc_base.entity.ListModel
import com.priviro.bc_base.entity.group.MemberBean
import com.priviro.bc_base.entity.wallet.SendRedPacketEntity
import com.priviro.bc_base.task.GroupMemberDataSource
import com.priviro.bc_base.task.SendRedPacketTask
import com.priviro.bc_base.utils.StringUtils
import com.valrinor.framework.abs.presenter.BasePresenter
import com.valrinor.framework.requset.NetWorkCallBack

class SendRedPacketPresenter<VIEW: SendRedPacketContract.View>(
    view: VIEW
) : BasePresenter<VIEW>(view), SendRedPacketContract.Presenter {
    override fun sendRedPacket(
        type: Int?,
        receiver_id: String?,
        amount: String,
        pay_key: String,
        group_id: String?,
        num: Int?,
        title: String?,
        white_list: String?
    ) {
        // group_id, receiver_id and white_list are declared nullable but are unwrapped with !!. A
        // null in any of the three throws a NullPointerException before the task is built, so
        // callers must pass all three.
        var mgroup_id = StringUtils.clearPrefixById(group_id!!)
        var mreceiver_id =StringUtils.clearPrefixById(receiver_id!!)
        var mwhite_list =StringUtils.clearPrefixById(white_list!!)
        // type, amount, pay_key, num and title reach SendRedPacketTask unchanged. Only the three
        // ids are rewritten first.
        taskHelper.execute(SendRedPacketTask(type, mreceiver_id, amount, pay_key, mgroup_id, num, title, mwhite_list), object:NetWorkCallBack<SendRedPacketEntity>(){
            override fun onPreExecute(task: Any?) {
                super.onPreExecute(task)
                view.showLoading(task)
            }

            override fun onPostExecuteSuccess(task: Any?, data: SendRedPacketEntity?) {
                view.dismissLoading(task)
                view.sendRedPacketSuccess(data)
            }

            override fun onPostExecuteFailure(task: Any?, exception: Exception?) {
                super.onPostExecuteFailure(task, exception)
                view.dismissLoading(task)
                view.sendRedPacketFailure(exception)
            }
        })
    }

    override fun groupinfoTask(groupId: String) {
        taskHelper.execute(GroupMemberDataSource(groupId), object:NetWorkCallBack<ListModel<MemberBean>>(){
            override fun onPreExecute(task: Any?) {
                super.onPreExecute(task)

            }

            override fun onPostExecuteFailure(task: Any?, exception: Exception) {
                super.onPostExecuteFailure(task, exception)

                view.dismissLoading(task)

            }

            // After loading is dismissed, the member list goes to queryGroupMemberSuccess. The
            // failure path above only dismisses loading.
            override fun onPostExecuteSuccess(task: Any, memberModel: ListModel<MemberBean>) {
                view.dismissLoading(task)
                view.queryGroupMemberSuccess(memberModel)

            }
        })
    }

}
