/*
 * Sends profile edits through UpdateUserInfoTask. On success it returns the submitted values to
 * the view instead of reading them back from the response.
 */
package com.priviro.mine.presenter

import com.priviro.bc_base.presenter.UpLoadPicturePresenter
import com.priviro.mine.contract.UpdateContract
import com.priviro.mine.task.UpdateUserInfoTask
import com.google.gson.JsonObject
import com.valrinor.framework.requset.NetWorkCallBack

class UpdatePresenter(view: UpdateContract.View) : UpLoadPicturePresenter<UpdateContract.View>(view), UpdateContract.Presenter {

    /**
     * type is never sent to the server and only travels along to updateSuccess. Each nullable
     * field goes to the task as given, null included.
     */
    override fun updateUserInfo(nickname: String?, photo: String?, introduction: String?, province: String?, city: String?, type: Int) {
        taskHelper.execute(UpdateUserInfoTask(nickname, photo, introduction, province, city), object : NetWorkCallBack<JsonObject>() {
            override fun onPreExecute(task: Any?) {
                super.onPreExecute(task)
                view.showLoading(task)
            }

            override fun onPostExecuteFailure(task: Any?, exception: Exception?) {
                super.onPostExecuteFailure(task, exception)
                view.dismissLoading(task)
                view.updateFailure()
            }

            // The values echoed here are the method's own arguments, not data parsed from the
            // JsonObject response.
            override fun onPostExecuteSuccess(task: Any?, data: JsonObject?) {
                view.dismissLoading(task)
                view.updateSuccess(nickname, photo, introduction, province, city, type)
            }
        })
    }
}
