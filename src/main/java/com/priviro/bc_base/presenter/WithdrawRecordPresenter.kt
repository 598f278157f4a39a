/*
 * Fetches one page of withdrawal records and sends the list or the error to the view.
 * getWithdrawRecord passes the paging values into a WithdrawRecordTask and runs it through
 * taskHelper. The callback wraps the request in showLoading and dismissLoading.
 */
package com.priviro.bc_base.presenter

import com.priviro.bc_base.contract.WithdrawRecordContract
import com.priviro.bc_base.entity.wallet.WithdrawRecordBean
import com.priviro.bc_base.task.WithdrawRecordTask
import com.valrinor.framework.abs.presenter.BasePresenter
import com.valrinor.framework.requset.NetWorkCallBack

class WithdrawRecordPresenter<VIEW: WithdrawRecordContract.View> (view: VIEW): WithdrawRecordContract.Presenter, BasePresenter<VIEW>(view) {

    /**
     * page_num and page_size go to the task as given; no range check happens here.
     */
    override fun getWithdrawRecord(page_num: Int, page_size: Int) {
        taskHelper.execute(WithdrawRecordTask(page_num, page_size), object : NetWorkCallBack<List<WithdrawRecordBean>>() {
            override fun onPreExecute(task: Any?) {
                super.onPreExecute(task)
                view.showLoading(task)
            }

            override fun onPostExecuteSuccess(task: Any?, data: List<WithdrawRecordBean>?) {
                view.dismissLoading(task)
                // The list may be null and is forwarded as is; an empty page and a missing body
                // need separate handling in the view.
                view.getWithdrawRecordSuccess(data)
            }

            override fun onPostExecuteFailure(task: Any?, exception: java.lang.Exception?) {
                super.onPostExecuteFailure(task, exception)
                view.dismissLoading(task)
                view.getWithdrawRecordFailure(exception)
            }
        })
    }
}
