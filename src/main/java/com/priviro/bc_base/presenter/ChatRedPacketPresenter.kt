/*
 * Opens a red packet and then loads its details, running both as tasks on the task helper that
 * toggle the view's loading state.
 */
package com.priviro.bc_base.presenter

import com.priviro.bc_base.contract.ChatRedPacketContract
import com.priviro.bc_base.entity.wallet.ChatRedPacketDetailEntity
import com.priviro.bc_base.entity.wallet.OpenRedPacketEntity
import com.priviro.bc_base.task.ChatRedPacketDetailTask
import com.priviro.bc_base.task.OpenRedPacketTask
import com.valrinor.framework.abs.presenter.BasePresenter
import com.valrinor.framework.requset.NetWorkCallBack

class ChatRedPacketPresenter<VIEW : ChatRedPacketContract.View>(view: VIEW) : BasePresenter<VIEW>(view), ChatRedPacketContract.Presenter {
    override fun openRedPacket(packet_id: String) {
        taskHelper.execute(OpenRedPacketTask(packet_id), object : NetWorkCallBack<OpenRedPacketEntity>() {
            override fun onPreExecute(task: Any?) {
                super.onPreExecute(task)
                view.showLoading(task)
            }

            // After a successful open, the returned entity is not passed on; a second request
            // fetches the packet's details, which shows loading again and ends in
            // redPacketDetailSuccess or redPacketDetailFailure.
            override fun onPostExecuteSuccess(task: Any?, data: OpenRedPacketEntity?) {
                view.dismissLoading(task)
                redPacketDetail(packet_id)
            }

            // A failed open reports openRedPacketFailure and skips the detail request.
            override fun onPostExecuteFailure(task: Any?, exception: Exception?) {
                super.onPostExecuteFailure(task, exception)
                view.dismissLoading(task)
                view.openRedPacketFailure(exception)
            }
        })
    }

    /**
     * This can also be called on its own; the detail entity, which may be null, is handed straight
     * to the view.
     */
    override fun redPacketDetail(packet_id: String) {
        taskHelper.execute(ChatRedPacketDetailTask(packet_id), object : NetWorkCallBack<ChatRedPacketDetailEntity>() {
            override fun onPreExecute(task: Any?) {
                super.onPreExecute(task)
                view.showLoading(task)
            }

            override fun onPostExecuteSuccess(task: Any?, data: ChatRedPacketDetailEntity?) {
                view.dismissLoading(task)
                view.redPacketDetailSuccess(data)
            }

            // Failure runs the base handler before dismissing loading and reporting to the view.
            override fun onPostExecuteFailure(task: Any?, exception: Exception?) {
                super.onPostExecuteFailure(task, exception)
                view.dismissLoading(task)
                view.redPacketDetailFailure(exception)
            }
        })
    }
}
