/*
 * Sends member-level group requests and forwards results to GroupMemberManagerContract.View. Each
 * method cleans the group id with StringUtils.clearPrefixById before building its task. Any
 * comma-separated uid list is cleaned with StringUtils.clearPrefixBySplitItems. Loading is shown
 * in onPreExecute, which here does not call super, and is dismissed with the same task on either
 * outcome. Failure handlers call super and dismiss loading but give the view no failure callback,
 * so the view learns of a failure only by never receiving the success call.
 */
package com.priviro.contacts.presenter

import com.priviro.bc_base.entity.group.Forbidden
import com.priviro.bc_base.presenter.UserInfoPresenter
import com.priviro.bc_base.utils.StringUtils
import com.priviro.contacts.contract.GroupMemberManagerContract
import com.priviro.contacts.task.DelForbiddenMemberTask
import com.priviro.contacts.task.DeleteAdminTask
import com.priviro.contacts.task.ForbiddenMemberListTask
import com.priviro.contacts.task.ForbiddenMemberTask
import com.priviro.contacts.task.KickoutGroupMemberTask
import com.google.gson.JsonObject
import com.valrinor.framework.requset.NetWorkCallBack

/**
 * UserInfoPresenter takes this screen's view type as its type argument and supplies the view and
 * taskHelper used below.
 */
class GroupMemberManagerPresenter(view: GroupMemberManagerContract.View) : UserInfoPresenter<GroupMemberManagerContract.View>(view), GroupMemberManagerContract.Presenter {


    /**
     * gid and cuid are each cleaned separately, while userName is sent as given.
     */
    override fun deleteAdmin(gid: String, cuid: String, userName: String) {
        taskHelper.execute(DeleteAdminTask(StringUtils.clearPrefixById(gid), StringUtils.clearPrefixById(cuid), userName), object : NetWorkCallBack<JsonObject>() {
            override fun onPreExecute(task: Any?) {
                view.showLoading(task)
            }

            // Unlike the other failure handlers here, this one takes a nullable exception and
            // hands it to super unchanged.
            override fun onPostExecuteFailure(task: Any?, exception: Exception?) {
                super.onPostExecuteFailure(task, exception)
                view.dismissLoading(task)
            }

            override fun onPostExecuteSuccess(task: Any?, data: JsonObject?) {
                view.dismissLoading(task)
                view.deleteAdminSuccess()
            }
        })
    }

    override fun kickout(groupId: String, userName: String, userNames: String, uids: String) {

        // clearPrefixBySplitItems is given "," as separator, and its result is asserted with !!,
        // so a null return throws NullPointerException before the task runs. userNames is passed
        // through without that cleaning.
        taskHelper.execute(KickoutGroupMemberTask(StringUtils.clearPrefixById(groupId), userName, userNames, StringUtils.clearPrefixBySplitItems(uids,",")!!), object : NetWorkCallBack<JsonObject>() {
            override fun onPreExecute(task: Any?) {
                view.showLoading(task)
            }

            override fun onPostExecuteFailure(task: Any?, exception: Exception) {
                super.onPostExecuteFailure(task, exception)
                view.dismissLoading(task)
            }

            override fun onPostExecuteSuccess(task: Any?, data: JsonObject?) {
                view.dismissLoading(task)
                view.kickoutSuccess()
            }
        })
    }

    /**
     * minute is passed as the String received, with no parsing or range check here. uids gets the
     * same split-and-!! handling as in kickout.
     */
    override fun forbidden(groupId: String, uids: String, nickname: String, minute: String) {
        taskHelper.execute(ForbiddenMemberTask(StringUtils.clearPrefixById(groupId), StringUtils.clearPrefixBySplitItems(uids,",")!!,nickname,minute), object : NetWorkCallBack<JsonObject>() {
            override fun onPreExecute(task: Any?) {
                view.showLoading(task)
            }

            override fun onPostExecuteFailure(task: Any?, exception: Exception) {
                super.onPostExecuteFailure(task, exception)
                view.dismissLoading(task)
            }

            override fun onPostExecuteSuccess(task: Any?, data: JsonObject?) {
                view.dismissLoading(task)
                view.forbiddenSuccess()
            }
        })
    }
    /**
     * Takes only the group and the uid list, with no nickname or minute, and cleans both the same
     * way as forbidden.
     */
    override fun delForbidden(groupId: String, uids: String) {

        taskHelper.execute(DelForbiddenMemberTask(StringUtils.clearPrefixById(groupId), StringUtils.clearPrefixBySplitItems(uids,",")!!), object : NetWorkCallBack<JsonObject>() {
            override fun onPreExecute(task: Any?) {
                view.showLoading(task)
            }

            override fun onPostExecuteFailure(task: Any?, exception: Exception) {
                super.onPostExecuteFailure(task, exception)
                view.dismissLoading(task)
            }

            override fun onPostExecuteSuccess(task: Any?, data: JsonObject?) {
                view.dismissLoading(task)
                view.delForbiddenSuccess()
            }
        })
    }

    override fun forbiddenState(groupId: String) {

        // This callback is typed List<Forbidden> rather than JsonObject, so the success handler
        // gets a typed list.
        taskHelper.execute(ForbiddenMemberListTask(StringUtils.clearPrefixById(groupId)), object : NetWorkCallBack<List<Forbidden>>() {
            override fun onPreExecute(task: Any?) {
                view.showLoading(task)
            }

            override fun onPostExecuteFailure(task: Any?, exception: Exception) {
                super.onPostExecuteFailure(task, exception)
                view.dismissLoading(task)
            }

            override fun onPostExecuteSuccess(task: Any?, data: List<Forbidden>?) {
                view.dismissLoading(task)
                // data may be null and is forwarded as is. A null or empty list reaches
                // forbiddenListSuccess without any check.
                view.forbiddenListSuccess(data)
            }
        })
    }
}
