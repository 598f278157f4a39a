/*
 * Runs one of four group tasks for a member-picker screen: adding members, kicking out members, an
 * AssignmentTask, and adding admins. Each method cleans its ids with StringUtils, builds one task
 * and runs it through the taskHelper inherited from BasePresenter. Every callback has the same
 * shape: showLoading first, then dismissLoading followed by a method-specific success or failure
 * call on the view. No state is kept between calls, so each request stands on its own.
 */
package com.priviro.contacts.presenter

import com.priviro.bc_base.utils.StringUtils
import com.priviro.contacts.contract.ChooseMemberContact
import com.priviro.contacts.task.AddGroupAdminTask
import com.priviro.contacts.task.AddGroupMemberTask
import com.priviro.contacts.task.AssignmentTask
import com.priviro.contacts.task.KickoutGroupMemberTask
import com.google.gson.JsonObject
import com.valrinor.framework.abs.presenter.BasePresenter
import com.valrinor.framework.requset.NetWorkCallBack

open class ChooseMemberPresenter<V : ChooseMemberContact.View>(view: V) : BasePresenter<V>(view),
    ChooseMemberContact.Presenter {

    override fun addGroupMember(
        groupId: String,
        groupName: String,
        userNames: String,
        userName: String,
        uids: String
    ) {

        // The single group id goes through clearPrefixById. uids is a comma-separated value passed
        // to clearPrefixBySplitItems with "," as separator. That call can return null, which the
        // !! below turns into a NullPointerException thrown from this method before any task is
        // submitted.
        val gId = StringUtils.clearPrefixById(groupId)
        val uId = StringUtils.clearPrefixBySplitItems(uids, ",")
        taskHelper.execute(
            AddGroupMemberTask(gId, groupName, userNames, userName, uId!!),
            object : NetWorkCallBack<JsonObject>() {

                override fun onPreExecute(task: Any?) {
                    super.onPreExecute(task)
                    view.showLoading(task)
                }


                // Unlike onPreExecute and the failure handler, this does not call super. The
                // response data is ignored, so the view only learns that the call succeeded.
                override fun onPostExecuteSuccess(task: Any?, data: JsonObject?) {
                    view.dismissLoading(task)
                    view.addGroupMemberSuccess()
                }

                override fun onPostExecuteFailure(task: Any?, exception: Exception) {
                    super.onPostExecuteFailure(task, exception)
                    view.dismissLoading(task)
                    view.addGroupMemberFailure(exception)
                }
            }
        )
    }

    /**
     * userName and userNames may be null and reach KickoutGroupMemberTask unchanged. Only uids is
     * cleaned, split on commas as in addGroupMember.
     */
    override fun kickoutGroupMember(
        groupId: String,
        userName: String?,
        userNames: String?,
        uids: String
    ) {
        val gId = StringUtils.clearPrefixById(groupId)
        val uId = StringUtils.clearPrefixBySplitItems(uids, ",")
        taskHelper.execute(
            KickoutGroupMemberTask(gId, userName, userNames, uId!!),
            object : NetWorkCallBack<JsonObject>() {

                override fun onPreExecute(task: Any?) {
                    super.onPreExecute(task)
                    view.showLoading(task)
                }

                override fun onPostExecuteSuccess(task: Any?, data: JsonObject?) {
                    view.dismissLoading(task)
                    view.kickoutGroupMemberSuccess()
                }

                // super runs before dismissLoading, so any base handling of the exception happens
                // first.
                override fun onPostExecuteFailure(task: Any?, exception: Exception) {
                    super.onPostExecuteFailure(task, exception)
                    view.dismissLoading(task)
                    view.kickoutGroupMemberFailure(exception)
                }
            }
        )
    }

    /**
     * Both ids are single values, so each goes through clearPrefixById. The task takes the user id
     * before the group id, the reverse of this method's parameter order.
     */
    override fun assignmentGroup(groupId: String, uid: String, nickname: String) {
        val gId = StringUtils.clearPrefixById(groupId)
        val id = StringUtils.clearPrefixById(uid)
        taskHelper.execute(
            AssignmentTask(id, gId, nickname),
            object : NetWorkCallBack<JsonObject>() {

                override fun onPreExecute(task: Any?) {
                    super.onPreExecute(task)
                    view.showLoading(task)
                }

                override fun onPostExecuteSuccess(task: Any?, data: JsonObject?) {
                    view.dismissLoading(task)
                    view.assignmentGroupSuccess()
                }

                override fun onPostExecuteFailure(task: Any?, exception: Exception) {
                    super.onPostExecuteFailure(task, exception)
                    view.dismissLoading(task)
                    view.assignmentGroupFailure(exception)
                }
            }
        )
    }

    /**
     * Same flow as addGroupMember but with AddGroupAdminTask. A null result from
     * clearPrefixBySplitItems throws here as well.
     */
    override fun addGroupAdmin(groupId: String, nicknames: String, nickname: String, uids: String) {
        val gId = StringUtils.clearPrefixById(groupId)
        val uId = StringUtils.clearPrefixBySplitItems(uids, ",")
        taskHelper.execute(
            AddGroupAdminTask(gId, nicknames, nickname, uId!!),
            object : NetWorkCallBack<JsonObject>() {

                override fun onPreExecute(task: Any?) {
                    super.onPreExecute(task)
                    view.showLoading(task)
                }

                override fun onPostExecuteSuccess(task: Any?, data: JsonObject?) {
                    view.dismissLoading(task)
                    view.addGroupAdminSuccess()
                }

                override fun onPostExecuteFailure(task: Any?, exception: Exception) {
                    super.onPostExecuteFailure(task, exception)
                    view.dismissLoading(task)
                    view.addGroupAdminFailure(exception)
                }
            }
        )
    }

}
