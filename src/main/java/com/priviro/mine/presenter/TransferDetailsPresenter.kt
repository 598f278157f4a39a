/*
 * Loads the details of one transfer by id through TransferDetailTask and hands the resulting
 * TransferDetailsEntity to the view.
 */
package com.priviro.mine.presenter

import com.priviro.bc_base.entity.wallet.TransferDetailsEntity
import com.priviro.mine.contract.TransferDetailsContract
import com.priviro.mine.task.TransferDetailTask
import com.valrinor.framework.abs.presenter.BasePresenter
import com.valrinor.framework.requset.NetWorkCallBack

class TransferDetailsPresenter(view: TransferDetailsContract.IView)
    : BasePresenter<TransferDetailsContract.IView>(view), TransferDetailsContract.IPresenter {
    override fun getTransferDetails(transferId: String) {
        taskHelper.execute(TransferDetailTask(transferId), object : NetWorkCallBack<TransferDetailsEntity>() {
            // Shows loading without first calling super.onPreExecute.
            override fun onPreExecute(task: Any) {
                view.showLoading(task)
            }

            // On failure only the loading indicator is hidden; the view gets no failure callback,
            // so its content stays as it was.
            override fun onPostExecuteFailure(task: Any, exception: Exception) {
                super.onPostExecuteFailure(task, exception)
                view.dismissLoading(task)
            }

            override fun onPostExecuteSuccess(task: Any, entity: TransferDetailsEntity) {
                view.dismissLoading(task)
                view.getTransferDetailsSuccess(entity)
            }
        })
    }
}
