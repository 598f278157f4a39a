/*
 * Submits user feedback through FeedbackTask. Loading is shown before the request and dismissed on
 * both outcomes, followed by feedbackSuccess or feedbackFailure on the view.
 */
package com.priviro.mine.presenter

import com.priviro.bc_base.presenter.UpLoadPicturePresenter
import com.priviro.mine.contract.FeedbackContract
import com.priviro.mine.task.FeedbackTask
import com.google.gson.JsonObject
import com.valrinor.framework.requset.NetWorkCallBack
import com.valrinor.framework.utils.Utils

class FeedbackPresenter(view: FeedbackContract.View) : UpLoadPicturePresenter<FeedbackContract.View>(view), FeedbackContract.Presenter {
    override fun feedback(paths: List<String>?, content: String, phone: String) {
        // Only the first entry of paths is sent, so [a.jpg, b.jpg] sends a.jpg. When
        // Utils.listIsEmpty reports the list as empty, an empty string is sent instead.
        val imageUrl: String = if (Utils.listIsEmpty(paths))
            ""
        else
            paths!![0]
        taskHelper.execute(FeedbackTask(imageUrl, content, phone), object : NetWorkCallBack<JsonObject>() {
            override fun onPreExecute(task: Any?) {
                super.onPreExecute(task)
                view.showLoading(task)
            }

            override fun onPostExecuteFailure(task: Any?, exception: Exception?) {
                super.onPostExecuteFailure(task, exception)
                view.dismissLoading(task)
                view.feedbackFailure()
            }

            override fun onPostExecuteSuccess(task: Any?, data: JsonObject?) {
                view.dismissLoading(task)
                view.feedbackSuccess()
            }
        })
    }
}
