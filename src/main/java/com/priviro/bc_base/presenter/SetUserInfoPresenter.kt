/*
 * Carries out group member management on top of UserInfoPresenter: notice settings, admin removal,
 * kicking out, muting, unmuting and reading the muted list. Each method passes its ids through the
 * StringUtils prefix helpers and runs one task through taskHelper. Each shows loading when the
 * task starts and dismisses it before the view's result callback. Only setUserNotice forwards its
 * exception to the view; the other actions only dismiss loading on failure.
 */
package com.priviro.bc_base.presenter

import com.priviro.bc_base.contract.SetUserInfoContract
import com.priviro.bc_base.entity.group.Forbidden
import com.priviro.bc_base.task.DelForbiddenMemberTask
import com.priviro.bc_base.task.DeleteAdminTask
import com.priviro.bc_base.task.ForbiddenMemberListTask
import com.priviro.bc_base.task.ForbiddenMemberTask
import com.priviro.bc_base.task.KickoutGroupMemberTask
import com.priviro.bc_base.task.UserNoticeInfoTask
import com.priviro.bc_base.utils.StringUtils
import com.google.gson.JsonObject
import com.valrinor.framework.requset.NetWorkCallBack

class SetUserInfoPresenter(view: SetUserInfoContract.View) :
    UserInfoPresenter<SetUserInfoContract.View>(view), SetUserInfoContract.Presenter {
    override fun setUserNotice(cuid: String, type: String) {
        // cuid is cleaned with clearPrefixById and sent to UserNoticeInfoTask alongside the
        // unchanged type string.
        var mGid = StringUtils.clearPrefixById(cuid)
        taskHelper.execute(UserNoticeInfoTask(mGid, type), object : NetWorkCallBack<JsonObject>() {
            override fun onPreExecute(task: Any?) {
                super.onPreExecute(task)
                view.showLoading(task)
            }

            override fun onPostExecuteFailure(task: Any?, exception: Exception) {
                super.onPostExecuteFailure(task, exception)
                view.dismissLoading(task)

                view.userNoticeFailure(exception)
            }

            // The JsonObject body is not read; success is signalled to the view without data.
            override fun onPostExecuteSuccess(task: Any?, data:JsonObject? ) {
                view.dismissLoading(task)
                view.userNoticeSuccess()
            }
        })
    }

    override fun deleteAdmin(gid: String, cuid: String, userName: String) {
        // Both the group id and the user id are cleaned. userName is passed to DeleteAdminTask as
        // given.
        var mgid = StringUtils.clearPrefixById(gid)
        var muid = StringUtils.clearPrefixById(cuid)
        taskHelper.execute(DeleteAdminTask(mgid, muid, userName), object : NetWorkCallBack<JsonObject>() {
            override fun onPreExecute(task: Any?) {
                view.showLoading(task)
            }

            override fun onPostExecuteFailure(task: Any?, exception: Exception?) {
                super.onPostExecuteFailure(task, exception)
                view.dismissLoading(task)
            }

            override fun onPostExecuteSuccess(task: Any?, data:JsonObject?) {
                view.dismissLoading(task)
                view.deleteAdminSuccess()
            }
        })
    }

    /**
     * groupId is cleaned with clearPrefixById, while userName and userNames go to
     * KickoutGroupMemberTask as given.
     */
    override fun kickOut(groupId: String, userName: String, userNames: String, uids: String) {
        val mgid = StringUtils.clearPrefixById(groupId)
        // uids is a comma separated string handed to clearPrefixBySplitItems. Its nullable result
        // is unwrapped with !! below, so a null result throws a NullPointerException before the
        // task is queued.
        var muids = StringUtils.clearPrefixBySplitItems(uids,",")
        taskHelper.execute(KickoutGroupMemberTask(mgid, userName, userNames, muids!!), object : NetWorkCallBack<JsonObject>() {
            override fun onPreExecute(task: Any?) {
                view.showLoading(task)
            }

            override fun onPostExecuteFailure(task: Any?, exception: Exception) {
                super.onPostExecuteFailure(task, exception)
                view.dismissLoading(task)
            }

            override fun onPostExecuteSuccess(task: Any?, data:JsonObject?) {
                view.dismissLoading(task)
                view.kickOutSuccess()
            }
        })
    }

    override fun forbidden(groupId: String, uids: String, nickname: String, minute: String) {
        var mgid = StringUtils.clearPrefixById(groupId)
        // Comma separated ids are handled the same way as in kickOut. nickname and minute are
        // passed to ForbiddenMemberTask unchanged.
        var muids = StringUtils.clearPrefixBySplitItems(uids,",")
        taskHelper.execute(ForbiddenMemberTask(mgid, muids!!, nickname, minute), object : NetWorkCallBack<JsonObject>() {
            override fun onPreExecute(task: Any?) {
                view.showLoading(task)
            }

            override fun onPostExecuteFailure(task: Any?, exception: Exception) {
                super.onPostExecuteFailure(task, exception)
                view.dismissLoading(task)
            }

            override fun onPostExecuteSuccess(task: Any?, data:JsonObject?) {
                view.dismissLoading(task)
                view.forbiddenSuccess()
            }
        })
    }

    override fun delForbidden(groupId: String, uids: String) {
        var mgid = StringUtils.clearPrefixById(groupId)
        // Unmuting takes only the group id and the comma separated ids, cleaned as in forbidden. A
        // null result from clearPrefixBySplitItems throws at the !! below.
        var muids = StringUtils.clearPrefixBySplitItems(uids,",")
        taskHelper.execute(DelForbiddenMemberTask(mgid, muids!!), object : NetWorkCallBack<JsonObject>() {
            override fun onPreExecute(task: Any?) {
                view.showLoading(task)
            }

            override fun onPostExecuteFailure(task: Any?, exception: Exception) {
                super.onPostExecuteFailure(task, exception)
                view.dismissLoading(task)
            }

            override fun onPostExecuteSuccess(task: Any?, data:JsonObject?) {
                view.dismissLoading(task)
                view.delForbiddenSuccess()
            }
        })
    }

    override fun forbiddenState(groupId: String) {
        var mgid = StringUtils.clearPrefixById(groupId)
        // Requests the muted members of one group as a list of Forbidden entries.
        taskHelper.execute(ForbiddenMemberListTask(mgid), object : NetWorkCallBack<List<Forbidden>>() {
            override fun onPreExecute(task: Any?) {
                view.showLoading(task)
            }

            override fun onPostExecuteFailure(task: Any?, exception: Exception) {
                super.onPostExecuteFailure(task, exception)
                view.dismissLoading(task)
            }

            override fun onPostExecuteSuccess(task: Any?, data:List<Forbidden>? ) {
                view.dismissLoading(task)
                // The safe cast keeps a null body as null, so forbiddenListSuccess receives null
                // when the task returns no list.
                view.forbiddenListSuccess(data as? List<Forbidden>?)
            }
        })
    }
}
