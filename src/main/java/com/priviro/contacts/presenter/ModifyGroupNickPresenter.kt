/*
 * Sends one request that changes a group nickname for a comma-separated uid list and reports
 * success or failure to ModifyGroupNickContract.View. Loading is shown before the request and
 * dismissed with the same task afterwards.
 */
package com.priviro.contacts.presenter

import com.priviro.bc_base.utils.StringUtils
import com.priviro.contacts.contract.ModifyGroupNickContract
import com.priviro.contacts.task.ModifyGroupNickTask
import com.google.gson.JsonObject
import com.valrinor.framework.abs.presenter.BasePresenter
import com.valrinor.framework.requset.NetWorkCallBack

/**
 * Declared open, so subclasses may extend this presenter.
 */
open class ModifyGroupNickPresenter(view: ModifyGroupNickContract.View) : BasePresenter<ModifyGroupNickContract.View>(view), ModifyGroupNickContract.Presenter {

    /**
     * groupId!! throws NullPointerException for a null id, and the cleaned uid list is also
     * asserted with !!. groupName and userName may be null and are passed through unchanged.
     */
    override fun modifyGroupNick(groupId: String?, groupName: String?, userName: String?, uids: String) {
        taskHelper.execute(ModifyGroupNickTask(StringUtils.clearPrefixById(groupId!!), groupName, userName, StringUtils.clearPrefixBySplitItems(uids,",")!!), object : NetWorkCallBack<JsonObject>() {
            override fun onPreExecute(task: Any?) {
                super.onPreExecute(task)
                view.showLoading(task)
            }

            override fun onPostExecuteSuccess(task: Any?, data: JsonObject?) {
                view.dismissLoading(task)
                view.modifyGroupNickSuccess()
            }

            override fun onPostExecuteFailure(task: Any?, exception: Exception) {
                super.onPostExecuteFailure(task, exception)
                view.dismissLoading(task)
                view.modifyGroupNickFailure(exception)
            }
        })

    }
}
