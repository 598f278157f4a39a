/*
 * Requests the account balance and forwards the WalletEntity or the error to the view.
 * getAccountMoney runs a WalletTask through taskHelper. Loading is shown before the request and is
 * dismissed before either view callback fires.
 */
package com.priviro.bc_base.presenter

import com.priviro.bc_base.contract.WalletContract
import com.priviro.bc_base.entity.wallet.WalletEntity
import com.priviro.bc_base.task.WalletTask
import com.valrinor.framework.abs.presenter.BasePresenter
import com.valrinor.framework.requset.NetWorkCallBack

class WalletPresenter<VIEW: WalletContract.View> (view: VIEW): WalletContract.Presenter, BasePresenter<VIEW>(view) {

    override fun getAccountMoney() {
        taskHelper.execute(WalletTask(), object : NetWorkCallBack<WalletEntity>(){
            override fun onPreExecute(task: Any?) {
                super.onPreExecute(task)
                // Unlike presenters that take an isShowDialog flag, this one always shows loading.
                view.showLoading(task)
            }

            override fun onPostExecuteSuccess(task: Any?, data: WalletEntity?) {
                view.dismissLoading(task)
                // The entity is nullable here and is passed on unchecked, so the view must handle
                // null.
                view.getAccountMoneySuccess(data)
            }

            override fun onPostExecuteFailure(task: Any?, exception: java.lang.Exception?) {
                super.onPostExecuteFailure(task, exception)
                view.dismissLoading(task)
                view.getAccountMoneyFailure(exception)
            }
        })
    }
}
