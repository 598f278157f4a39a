/*
 * Creates a group from a name, a user name, a comma list of member ids and an optional photo, then
 * returns the new group's id to the view. The presenter builds on UpLoadPicturePresenter.
 * createGroup runs a CreateGroupTask through taskHelper, showing loading first and dismissing it
 * on either outcome.
 */
package com.priviro.contacts.presenter

import com.priviro.bc_base.presenter.UpLoadPicturePresenter
import com.priviro.bc_base.utils.StringUtils
import com.priviro.contacts.contract.CreateGroupContract
import com.priviro.contacts.task.CreateGroupTask
import com.google.gson.JsonObject
import com.valrinor.framework.requset.NetWorkCallBack

open class CreateGroupPresenter(view: CreateGroupContract.View) :
    UpLoadPicturePresenter<CreateGroupContract.View>(view), CreateGroupContract.Presenter {

    override fun createGroup(groupName: String, userName: String, uids: String, photo: String?) {
        // No group id exists yet, so only the member list is cleaned. A null result throws at the
        // !! below.
        val uId = StringUtils.clearPrefixBySplitItems(uids, ",")
        taskHelper.execute(
            CreateGroupTask(groupName, userName, uId!!, photo),
            object : NetWorkCallBack<JsonObject>() {

                override fun onPreExecute(task: Any?) {
                    super.onPreExecute(task)
                    view.showLoading(task)
                }

                override fun onPostExecuteSuccess(task: Any?, data: JsonObject?) {
                    view.dismissLoading(task)
                    // If the response body is null, loading is dismissed but neither
                    // createGroupSuccess nor createGroupFailure is called. The groupId member must
                    // be present, because Gson's get returns null for a missing key and asString
                    // would then throw.
                    data?.let {
                        val groupId = data["groupId"].asString
                        view.createGroupSuccess(groupId)
                    }
                }

                override fun onPostExecuteFailure(task: Any?, exception: Exception) {
                    super.onPostExecuteFailure(task, exception)
                    view.dismissLoading(task)
                    view.createGroupFailure(exception)
                }
            }
        )
    }
}
