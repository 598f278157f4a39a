/*
 * Deletes a device by running DeviceDeleteTask through the inherited taskHelper and reports back
 * to the view. The view shows loading while the request runs, then gets either a failure callback
 * or a success callback that carries the list position.
 */
package com.priviro.mine.presenter

import android.util.Log

import com.priviro.mine.contract.DeviceMangerContract
import com.priviro.mine.task.DeviceDeleteTask
import com.google.gson.JsonObject
import com.valrinor.framework.abs.presenter.BasePresenter
import com.valrinor.framework.requset.NetWorkCallBack

class DeviceMangerPresenter(view: DeviceMangerContract.IView)
    : BasePresenter<DeviceMangerContract.IView>(view), DeviceMangerContract.IPresenter {

    /**
     * devicePosition is never sent to the server; it is captured by the callback and handed to
     * deleteDeviceSuccess, so the view learns which row the deleted id belonged to.
     */
    override fun deleteDevice(id: String, devicePosition: Int) {
        Log.e("devtag", "2222  id  =" + id)
        taskHelper.execute(DeviceDeleteTask(id), object : NetWorkCallBack<JsonObject>() {
            override fun onPreExecute(task: Any?) {
                super.onPreExecute(task)
                view.showLoading(task)
            }

            override fun onPostExecuteFailure(task: Any?, exception: Exception?) {
                super.onPostExecuteFailure(task, exception)
                view.dismissLoading(task)
                view.deleteDeviceFailed()
            }

            override fun onPostExecuteSuccess(task: Any?, data: JsonObject?) {
                view.dismissLoading(task)
                view.deleteDeviceSuccess(devicePosition)
            }
        })
    }
}
