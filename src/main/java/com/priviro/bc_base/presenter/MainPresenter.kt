/*
 * Drives the main screen by running some requests itself through taskHelper and handing group
 * info, user info and version checks to separate presenters that share the same view. The view
 * must therefore also implement the group-info, user-info and update-version contracts. Group info
 * should be requested before members are added, because groupinfoTask stores the inviter name that
 * addGroupMember later sends. Each request reports back through view callbacks. Some also drive
 * the loading indicator, while others run silently.
 */
package com.priviro.bc_base.presenter

import android.arch.lifecycle.LifecycleOwner
import com.priviro.bc_base.contract.GroupInfoContract
import com.priviro.bc_base.contract.MainContract
import com.priviro.bc_base.contract.UpdateVersonContract
import com.priviro.bc_base.contract.UserInfoContract
import com.priviro.bc_base.entity.FriendApplyRecordBean
import com.priviro.bc_base.entity.NavEntity
import com.priviro.bc_base.entity.group.Group
import com.priviro.bc_base.entity.wallet.NoticeEntity
import com.priviro.bc_base.task.AddGroupMemberTask
import com.priviro.bc_base.task.FriendApplyRecordTask
import com.priviro.bc_base.task.NavTask
import com.priviro.bc_base.task.NoticeTask
import com.priviro.bc_base.task.PayPasswordIsSetTask
import com.priviro.bc_base.utils.StringUtils
import com.google.gson.JsonObject
import com.valrinor.framework.abs.presenter.BasePresenter
import com.valrinor.framework.requset.NetWorkCallBack

class MainPresenter(view: MainContract.View) : BasePresenter<MainContract.View>(view), MainContract.Presenter {

    /**
     * Each cast throws ClassCastException at construction if the view does not implement that
     * contract.
     */
    private var groupInfoPresenter = GroupInfoPresenter(view as GroupInfoContract.View)
    private var userInfoPresenter = UserInfoPresenter(view as UserInfoContract.View)
    private var updateVersonPresenter = UpdateVersonPresenter(view as UpdateVersonContract.View)

    /**
     * Set by groupinfoTask and read by addGroupMember, so it stays null until groupinfoTask has
     * run at least once.
     */
    private var inviteName: String? = null
    override fun onCreate(owner: LifecycleOwner?) {
        super.onCreate(owner)
        // Only the group-info and user-info presenters are attached to the owner's lifecycle, and
        // nothing is attached when the owner is null.
        owner?.lifecycle?.addObserver(groupInfoPresenter)
        owner?.lifecycle?.addObserver(userInfoPresenter)
    }

    override fun groupinfoTask(groupId: String,name:String?) {
        inviteName = name
        // Runs without a loading dialog, and the result reaches the view through the group-info
        // contract callbacks.
        groupInfoPresenter.groupinfoTask(groupId, false)
    }

    override fun addGroupMember(userNames: String, uids: String, groupInfo: Group) {


        // The group id and the comma-separated uids go through StringUtils before the request. A
        // null groupId, or a null result from the uid call, throws before the task is queued.
        taskHelper.execute(
                AddGroupMemberTask(StringUtils.clearPrefixById(groupInfo.groupId!!), groupInfo.group_name, userNames, inviteName, StringUtils.clearPrefixBySplitItems(uids, ",")!!),
                object : NetWorkCallBack<JsonObject>() {

                    override fun onPreExecute(task: Any?) {
                        super.onPreExecute(task)
                        view.showLoading(task)
                    }

                    override fun onPostExecuteSuccess(task: Any?, data: JsonObject?) {
                        view.dismissLoading(task)
                        // The view gets back the same Group it passed in, not the response body.
                        view.addGroupSuccess(groupInfo)
                    }

                    override fun onPostExecuteFailure(task: Any?, exception: Exception) {
                        super.onPostExecuteFailure(task, exception)
                        // On failure only the indicator is dismissed, and the view receives no
                        // failure callback.
                        view.dismissLoading(task)
                    }

                }
        )

    }

    override fun getUpdateVerson(isShowDialog: Boolean?){
        updateVersonPresenter.getUpdateVerson(isShowDialog)
    }

    override fun isSetPayKey() {
        taskHelper.execute(
                PayPasswordIsSetTask(),
                object : NetWorkCallBack<JsonObject>() {
                    override fun onPreExecute(task: Any?) {
                        super.onPreExecute(task)
                    }
                    // The response body is ignored. Any success means the pay password is set, and
                    // any failure is reported as not set.
                    override fun onPostExecuteSuccess(task: Any?, data: JsonObject?) {
                       view.isSetPayKeySuccess(true)
                    }
                    override fun onPostExecuteFailure(task: Any?, exception: Exception?) {
                        view.isSetPayKeySuccess(false)
                    }
                }
        )
    }

    override fun getLastestNotice() {
        taskHelper.execute(
                NoticeTask(),
                object : NetWorkCallBack<NoticeEntity>() {
                    // No loading indicator is shown and there is no failure override. The notice,
                    // possibly null, goes straight to the view.
                    override fun onPostExecuteSuccess(task: Any?, data: NoticeEntity?) {
                        view.getLastestNoticeSuccess(data)
                    }
                }
        )
    }

    override fun getNavData() {
        taskHelper.execute(
                NavTask(),
                object : NetWorkCallBack<List<NavEntity>>() {
                    override fun onPostExecuteSuccess(task: Any?, data: List<NavEntity>?) {
                        view.getNavDataSuccess(data)
                    }

                    override fun onPostExecuteFailure(task: Any?, exception: Exception?) {
                        view.getNavDataFailed()
                    }
                }
        )
    }

    override fun userInfoTask(cuid: String) {
        userInfoPresenter.userInfoTask(cuid)
    }

    /**
     * 加好友申请列表
     */
    override fun applyFriendList(page_num: Int, page_size: Int) {
        taskHelper.execute(
                FriendApplyRecordTask(page_num, page_size),
                object : NetWorkCallBack<List<FriendApplyRecordBean>>() {
                    override fun onPreExecute(task: Any?) {
                        super.onPreExecute(task)
                        view.showLoading(task)
                    }

                    // The list from the page_num and page_size request is forwarded as is, even
                    // when it is null.
                    override fun onPostExecuteSuccess(task: Any?, data: List<FriendApplyRecordBean>?) {
                        view.dismissLoading(task)
                        view.applyFriendListSuccess(data)
                    }

                    override fun onPostExecuteFailure(task: Any?, exception: Exception) {
                        super.onPostExecuteFailure(task, exception)
                        view.dismissLoading(task)
                    }
                }
        )
    }
}
