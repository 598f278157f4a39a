/*
 * Changes a group's settings and removes members from a group through network tasks. Picture
 * uploads are handed to an UpLoadPicturePresenter that this class owns. Before a task runs, the
 * group id is cleaned with clearPrefixById and the uid list is cleaned item by item after
 * splitting on commas. Each task shows loading at the start and dismisses it before calling the
 * view's success or failure method. The upload presenter gets lifecycle events only after onCreate
 * registers it on the same owner.
 */
package com.priviro.contacts.presenter

import android.arch.lifecycle.LifecycleOwner
import com.priviro.bc_base.presenter.GroupInfoPresenter
import com.priviro.bc_base.presenter.UpLoadPicturePresenter
import com.priviro.bc_base.utils.StringUtils
import com.priviro.contacts.contract.SetGroupInfoContract
import com.priviro.contacts.task.ExitGroupTask
import com.priviro.contacts.task.SetGroupInfoTask
import com.google.gson.JsonObject
import com.valrinor.framework.requset.NetWorkCallBack

open class SetGroupInfoPresenter(view: SetGroupInfoContract.View)
    : GroupInfoPresenter<SetGroupInfoContract.View>(view), SetGroupInfoContract.Presenter {

    /**
     * This is built with the same view, so upload results go straight to this screen's view. The
     * field is nullable but is never set to null here, and the !! in onCreate relies on that.
     */
    private var uploadPresenter: UpLoadPicturePresenter<SetGroupInfoContract.View>? =
            UpLoadPicturePresenter(view)

    /**
     * Only groupId and uids are cleaned. userName and the nullable group fields go into
     * SetGroupInfoTask as they are, nulls included.
     */
    override fun setGroupInfo(groupId: String, uids: String, userName: String, group_name: String?,
                              photo: String?, introduction: String?, notice: String?, type: String?) {
        // If clearPrefixBySplitItems returns null, the !! throws before the task is queued and
        // before loading is shown.
        taskHelper.execute(
                SetGroupInfoTask(
                        StringUtils.clearPrefixById(groupId),
                        StringUtils.clearPrefixBySplitItems(uids, ",")!!,
                        userName,
                        group_name,
                        photo,
                        introduction,
                        notice,
                        type
                ),
                object : NetWorkCallBack<JsonObject>() {
                    override fun onPreExecute(task: Any?) {
                        super.onPreExecute(task)
                        view.showLoading(task)
                    }

                    override fun onPostExecuteSuccess(task: Any?, data: JsonObject?) {
                        view.dismissLoading(task)
                        view.setGroupInfoSuccess()
                    }

                    override fun onPostExecuteFailure(task: Any?, exception: Exception) {
                        super.onPostExecuteFailure(task, exception)
                        view.dismissLoading(task)
                        view.setGroupInfoFailure(exception)
                    }
                }
        )
    }

    /**
     * The ids are treated the same way as in setGroupInfo. userNames and userName may be null and
     * are passed through unchanged.
     */
    override fun exitGroup(groupId: String, userNames: String?, userName: String?, uids: String) {
        taskHelper.execute(
                ExitGroupTask(
                        StringUtils.clearPrefixById(groupId),
                        userNames,
                        userName,
                        StringUtils.clearPrefixBySplitItems(uids, ",")!!
                ),
                object : NetWorkCallBack<JsonObject>() {
                    override fun onPreExecute(task: Any?) {
                        super.onPreExecute(task)
                        view.showLoading(task)
                    }

                    override fun onPostExecuteSuccess(task: Any?, data: JsonObject?) {
                        view.dismissLoading(task)
                        view.exitGroupSuccess()
                    }

                    override fun onPostExecuteFailure(task: Any?, exception: Exception) {
                        super.onPostExecuteFailure(task, exception)
                        view.dismissLoading(task)
                        view.exitGroupFailure(exception)
                    }
                }
        )
    }

    /**
     * This is only a delegation: the upload presenter reports progress and results to the shared
     * view, not to this class.
     */
    override fun upload(paths: List<String>) {
        uploadPresenter?.upload(paths)
    }

    override fun onCreate(owner: LifecycleOwner?) {
        super.onCreate(owner)
        // This registers the upload presenter on the owner's lifecycle. If owner or its lifecycle
        // is null, nothing is registered and the upload presenter gets no lifecycle events.
        owner?.lifecycle?.addObserver(uploadPresenter!!)
    }
}
