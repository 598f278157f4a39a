/*
 * Publishes a topic by running ReleaseTopicTask and reflecting its progress on the view: loading
 * is shown before the request, dismissed on either outcome, and then success or failure is
 * reported.
 */
package com.priviro.circle.presenter

import com.priviro.bc_base.presenter.UpLoadPicturePresenter
import com.priviro.circle.contract.ReleaseTopicContract
import com.priviro.circle.task.ReleaseTopicTask
import com.google.gson.JsonObject
import com.valrinor.framework.requset.NetWorkCallBack

class ReleaseTopicPresenter(view: ReleaseTopicContract.View) :
    UpLoadPicturePresenter<ReleaseTopicContract.View>(view), ReleaseTopicContract.Presenter {
    /**
     * The three strings go into the task unchanged; imgs is a single string, not a list.
     */
    override fun releaseTopic(title: String, content: String, imgs: String) {
        taskHelper.execute(ReleaseTopicTask(title,content,imgs),
        object : NetWorkCallBack<JsonObject>(){
            override fun onPreExecute(task: Any?) {
                super.onPreExecute(task)
                view.showLoading(task)
            }

            override fun onPostExecuteSuccess(task: Any?, data: JsonObject?) {
               view.dismissLoading(task)
                view.releaseTopicSuccess()
            }

            // Loading is dismissed before releaseTopicFailure, so the view is not still showing
            // loading when it handles the error.
            override fun onPostExecuteFailure(task: Any?, exception: Exception?) {
                super.onPostExecuteFailure(task, exception)
                view.dismissLoading(task)
                view.releaseTopicFailure(exception!!)
            }
        })
    }
}
