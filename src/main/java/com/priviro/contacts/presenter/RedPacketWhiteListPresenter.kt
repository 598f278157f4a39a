/*
 * Loads a group's red packet white list and applies edits to it through network tasks, showing the
 * view's loading indicator while each task runs. Both methods start their task through taskHelper.
 * The indicator is shown in onPreExecute and dismissed before the result is passed on. A
 * successful edit does not report a result of its own: it calls getRedPacketWhiteList again, so
 * the view learns of the change through getRedPacketWhiteListSuccess.
 */
package com.priviro.contacts.presenter

import com.priviro.bc_base.entity.WhiteListEntity
import com.priviro.bc_base.task.HandlePacketWhiteListTask
import com.priviro.contacts.contract.RedPacketWhiteListContract
import com.priviro.contacts.task.RedPacketWhiteListTask
import com.google.gson.JsonObject
import com.valrinor.framework.abs.presenter.BasePresenter
import com.valrinor.framework.requset.NetWorkCallBack

class RedPacketWhiteListPresenter<VIEW : RedPacketWhiteListContract.View>(view: VIEW) : BasePresenter<VIEW>(view), RedPacketWhiteListContract.Presenter {

    override fun getRedPacketWhiteList(group_id: String) {
        taskHelper.execute(RedPacketWhiteListTask(group_id), object : NetWorkCallBack<List<WhiteListEntity>>() {
            override fun onPreExecute(task: Any?) {
                super.onPreExecute(task)
                view.showLoading(task)
            }

            override fun onPostExecuteSuccess(task: Any?, data: List<WhiteListEntity>?) {
                view.dismissLoading(task)
                view.getRedPacketWhiteListSuccess(data)
            }

            override fun onPostExecuteFailure(task: Any?, exception: Exception?) {
                super.onPostExecuteFailure(task, exception)
                view.dismissLoading(task)
                view.getRedPacketWhiteListFailure(exception)
            }
        })
    }

    override fun handleRedPacketWhiteList(group_id: String, user_ids: String, type: Int) {
        // HandlePacketWhiteListTask takes type before user_ids, which is the reverse of this
        // method's parameter order.
        taskHelper.execute(HandlePacketWhiteListTask(group_id, type, user_ids), object : NetWorkCallBack<JsonObject>() {
            override fun onPreExecute(task: Any?) {
                super.onPreExecute(task)
                view.showLoading(task)
            }

            override fun onPostExecuteSuccess(task: Any?, data: JsonObject?) {
                // The loading indicator is dismissed here and then shown again by the reload's own
                // onPreExecute.
                view.dismissLoading(task)
                // Reload the white list after the change
                getRedPacketWhiteList(group_id)
            }

            override fun onPostExecuteFailure(task: Any?, exception: Exception?) {
                super.onPostExecuteFailure(task, exception)
                view.dismissLoading(task)
                // A failed edit reaches the view through the same callback as a failed list load.
                view.getRedPacketWhiteListFailure(exception)
            }
        })
    }
}
