/*
 * Presenter that relays one message to many users and groups in one request, built on the
 * upload-picture presenter. It joins both id lists into comma-separated strings, runs one
 * RelayMessageTask through taskHelper and reports to the view.
 */
package com.priviro.im.presenter

import com.priviro.bc_base.presenter.UpLoadPicturePresenter
import com.priviro.bc_base.task.RelayMessageTask
import com.priviro.bc_base.utils.StringUtils
import com.priviro.im.contract.MultiSendChatContract
import com.google.gson.JsonObject
import com.valrinor.framework.requset.NetWorkCallBack

class MultiSendChatPresenter(view: MultiSendChatContract.View) : UpLoadPicturePresenter<MultiSendChatContract.View>(view), MultiSendChatContract.Presenter {
    override fun relayMessage(userIdLists: List<String>, groupIdList: List<String>, msgType: String, msgContent: String) {
        // Ids are sent comma-separated with their prefix stripped
        val userIds = userIdLists.joinToString(",") { StringUtils.clearPrefixById(it) }
        // An empty group list gives an empty string, which is still sent with the user ids.
        val groupIds = groupIdList.joinToString(",") { StringUtils.clearPrefixById(it) }

        taskHelper.execute(RelayMessageTask(userIds, groupIds, msgType, msgContent), object : NetWorkCallBack<JsonObject>() {
            override fun onPreExecute(task: Any?) {
                // Loading is shown before the request starts.
                view.showLoading(task)
            }

            override fun onPostExecuteSuccess(task: Any?, data: JsonObject?) {
                view.dismissLoading(task)
                view.relayMessageSuccess()
            }

            // On failure the view only has loading dismissed; it gets no failure callback.
            override fun onPostExecuteFailure(task: Any?, exception: Exception?) {
                super.onPostExecuteFailure(task, exception)
                view.dismissLoading(task)
            }
        })
    }
}
