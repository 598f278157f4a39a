/*
 * Requests one page of red packet records and relays the request's lifecycle to the view. The
 * loading indicator is shown when the task starts and is dismissed before either the success or
 * the failure callback runs.
 */
package com.priviro.bc_base.presenter

import com.priviro.bc_base.contract.RedPacketRecordContract
import com.priviro.bc_base.entity.wallet.RedPacketRecordEntity
import com.priviro.bc_base.task.RedPacketRecordTask
import com.valrinor.framework.abs.presenter.BasePresenter
import com.valrinor.framework.requset.NetWorkCallBack

class RedPacketRecrodPresenter<T>(view:RedPacketRecordContract.View):BasePresenter<RedPacketRecordContract.View>(view),RedPacketRecordContract.Presenter{

    override fun myRedPacketLog(type: Int, page_num: Int, page_size: Int) {
       // type, page_num and page_size go into RedPacketRecordTask unchanged. The list handed to
       // the view may be null, as the success callback's parameter allows.
       taskHelper.execute(RedPacketRecordTask(type, page_num, page_size), object:NetWorkCallBack<List<RedPacketRecordEntity>>(){
           override fun onPreExecute(task: Any?) {
               super.onPreExecute(task)
               view.showLoading(task)
           }

           override fun onPostExecuteFailure(task: Any?, exception: Exception?) {
                super.onPostExecuteFailure(task, exception)
               view.dismissLoading(task)
               view.myRedPacketLogFailed(exception)
           }

           override fun onPostExecuteSuccess(task: Any?, data: List<RedPacketRecordEntity>?) {
              view.dismissLoading(task)
              view.myRedPacketLogSuccess(data)
           }
       })
    }

}
