/*
 * Sends comment, like and delete requests for the topic details screen, each through its own task
 * with the same callback shape. showLoading runs before the request, and dismissLoading runs on
 * success or failure. A view callback follows only on success, so on failure the view sees only
 * the dismissed loading state plus whatever the base callback does. The three calls share no
 * state, so they can run in any order.
 */
package com.priviro.circle.presenter

import com.priviro.bc_base.utils.StringUtils
import com.priviro.circle.contract.TopicDetailsContract
import com.priviro.contacts.task.CommentTask
import com.priviro.contacts.task.DeleteCommentTask
import com.priviro.contacts.task.LikeTask
import com.google.gson.JsonObject
import com.valrinor.framework.abs.presenter.BasePresenter
import com.valrinor.framework.requset.NetWorkCallBack

class TopicDetailsPresenter(view: TopicDetailsContract.View) :
    BasePresenter<TopicDetailsContract.View>(view), TopicDetailsContract.Presenter {

    /**
     * All five arguments pass to CommentTask unchanged; nothing is checked here, so an empty
     * content string is still sent.
     */
    override fun comment(cid: String, cuid: String, pid: String, content: String, type: Int) {
        taskHelper.execute(CommentTask(cid,cuid,pid,content,type),
            object : NetWorkCallBack<JsonObject>(){
                override fun onPreExecute(task: Any?) {
                    super.onPreExecute(task)
                    view.showLoading(task)
                }

                override fun onPostExecuteSuccess(task: Any?, data: JsonObject?) {
                    view.dismissLoading(task)
                    view.commentSuccess()
                }

                override fun onPostExecuteFailure(task: Any?, exception: Exception?) {
                    super.onPostExecuteFailure(task, exception)
                    view.dismissLoading(task)
                }
            })
    }

    override fun like(cuid: String, type: Int) {
        // Only like strips the id with clearPrefixById before use; the other requests send their
        // ids as received.
        var clearedCuid = StringUtils.clearPrefixById(cuid)
        taskHelper.execute(LikeTask(clearedCuid,type),
            object : NetWorkCallBack<JsonObject>(){
                override fun onPreExecute(task: Any?) {
                    super.onPreExecute(task)
                    view.showLoading(task)
                }

                override fun onPostExecuteSuccess(task: Any?, data: JsonObject?) {
                    view.dismissLoading(task)
                    // type is echoed from the captured argument, not read from the response, so
                    // the view learns which action succeeded.
                    view.likeSuccess(type)
                }

                override fun onPostExecuteFailure(task: Any?, exception: Exception?) {
                    super.onPostExecuteFailure(task, exception)
                    view.dismissLoading(task)
                }
            })
    }

    /**
     * position never reaches the server; the callback holds it and hands it to deleteSuccess.
     */
    override fun delete(comment_id: String, position: Int) {
        taskHelper.execute(DeleteCommentTask(comment_id),
                object : NetWorkCallBack<JsonObject>(){
                    override fun onPreExecute(task: Any?) {
                        super.onPreExecute(task)
                        view.showLoading(task)
                    }

                    override fun onPostExecuteSuccess(task: Any?, data: JsonObject?) {
                        view.dismissLoading(task)
                        view.deleteSuccess(position)
                    }

                    override fun onPostExecuteFailure(task: Any?, exception: Exception?) {
                        super.onPostExecuteFailure(task, exception)
                        view.dismissLoading(task)
                    }
                })
    }
}
