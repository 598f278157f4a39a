/*
 * Grabs group red packets and shows their details. Opening a packet chains into a detail query for
 * the same packet_id. A successful open therefore reaches the view as redPacketDetailSuccess
 * rather than through a dedicated open callback, while each request keeps its own failure method.
 * Both requests bracket themselves with showLoading and dismissLoading on their own task handle.
 */
package com.priviro.bc_base.presenter

import com.priviro.bc_base.contract.MucRedPacketContract
import com.priviro.bc_base.entity.wallet.MucRedPacketDetailEntity
import com.priviro.bc_base.entity.wallet.OpenRedPacketEntity
import com.priviro.bc_base.task.MucRedPacketDetailTask
import com.priviro.bc_base.task.OpenRedPacketTask
import com.valrinor.framework.abs.presenter.BasePresenter
import com.valrinor.framework.requset.NetWorkCallBack

/**
 * - 群红包的实现类
 */
class MucRedPacketPresenter<VIEW : MucRedPacketContract.View>(view: VIEW) : BasePresenter<VIEW>(view), MucRedPacketContract.Presenter {
    /**
     * 抢红包
     */
    override fun openRedPacket(packet_id: String) {
        taskHelper.execute(
                OpenRedPacketTask(packet_id),
                object : NetWorkCallBack<OpenRedPacketEntity>() {
                    override fun onPreExecute(task: Any?) {
                        super.onPreExecute(task)
                        view.showLoading(task)
                    }

                    // The indicator is dismissed before the detail request shows it again, so the
                    // user sees two loading phases in a row. The OpenRedPacketEntity itself is not
                    // passed on.
                    override fun onPostExecuteSuccess(task: Any?, data: OpenRedPacketEntity?) {
                        view.dismissLoading(task)
                        redPacketDetail(packet_id)
                    }

                    override fun onPostExecuteFailure(task: Any?, exception: Exception?) {
                        super.onPostExecuteFailure(task, exception)
                        view.dismissLoading(task)
                        view.openRedPacketFailure(exception)
                    }
                }
        )
    }

    /**
     * Can also be called directly to show details without opening. Its failures go to
     * redPacketDetailFailure, including when it runs after a successful open.
     */
    override fun redPacketDetail(packet_id: String) {
        taskHelper.execute(
                MucRedPacketDetailTask(packet_id),
                object : NetWorkCallBack<MucRedPacketDetailEntity>() {
                    override fun onPreExecute(task: Any?) {
                        super.onPreExecute(task)
                        view.showLoading(task)
                    }

                    override fun onPostExecuteSuccess(task: Any?, data: MucRedPacketDetailEntity?) {
                        view.dismissLoading(task)
                        view.redPacketDetailSuccess(data)
                    }

                    override fun onPostExecuteFailure(task: Any?, exception: Exception?) {
                        super.onPostExecuteFailure(task, exception)
                        view.dismissLoading(task)
                        view.redPacketDetailFailure(exception)
                    }
                }
        )
    }
}
