/*
 * Sends six group-level requests through the inherited taskHelper and reports each outcome to the
 * bound GroupManagerContract.View. Every method follows the same path. It builds a task and
 * executes it with an anonymous NetWorkCallBack. It shows loading in onPreExecute, then dismisses
 * loading with that same task object and calls the view's success or failure method for that
 * operation. The JSON response is never read. Success callbacks pass back the value the caller
 * sent, so the view learns the new state only from its own request.
 */
package com.priviro.contacts.presenter

import com.priviro.bc_base.task.ConfigPacketWhiteListTask
import com.priviro.bc_base.task.GroupJoinVerifyTask
import com.priviro.bc_base.task.LookGroupMemberTask
import com.priviro.bc_base.utils.StringUtils
import com.priviro.contacts.contract.GroupManagerContract
import com.priviro.contacts.task.DissolutionGroupTask
import com.priviro.contacts.task.ForbiddenTask
import com.priviro.contacts.task.LordNoticeTopTask
import com.google.gson.JsonObject
import com.valrinor.framework.abs.presenter.BasePresenter
import com.valrinor.framework.requset.NetWorkCallBack

/**
 * view and taskHelper are not declared in this class, so both come from BasePresenter, which
 * receives the view through the constructor.
 */
class GroupManagerPresenter(view: GroupManagerContract.View) : BasePresenter<GroupManagerContract.View>(view), GroupManagerContract.Presenter {

    /**
     * groupId is asserted non-null with !!, so a null id throws NullPointerException here, before
     * any task is built or loading is shown. userName is passed on as given, null included.
     */
    override fun dissolutionGroup(groupId: String?,userName:String?) {
        taskHelper.execute(DissolutionGroupTask(StringUtils.clearPrefixById(groupId!!), userName), object : NetWorkCallBack<JsonObject>() {
            override fun onPreExecute(task: Any?) {
                super.onPreExecute(task)
                // The task object given to showLoading is the same one later passed to
                // dismissLoading in both outcomes, which pairs the indicator with this request.
                view.showLoading(task)
            }

            // This success handler does not call super and ignores data. It only clears loading
            // and signals the view.
            override fun onPostExecuteSuccess(task: Any?, data: JsonObject?) {
                view.dismissLoading(task)
                view.dissolutionGroupSuccess()
            }

            override fun onPostExecuteFailure(task: Any?, exception: Exception) {
                // super runs first, then loading is dismissed before the view hears of the
                // failure. Every failure handler in this class uses this order.
                super.onPostExecuteFailure(task, exception)
                view.dismissLoading(task)
                view.dissolutionGroupFailure(exception)
            }
        })
    }

    /**
     * groupId goes to GroupJoinVerifyTask as received, without clearPrefixById. dissolutionGroup,
     * forbidden and lordNoticeTop do clean their ids.
     */
    override fun groupJoinVerify(groupId: String,type: Int) {
        taskHelper.execute(GroupJoinVerifyTask(groupId,type), object : NetWorkCallBack<JsonObject>() {
            override fun onPreExecute(task: Any?) {
                super.onPreExecute(task)
                view.showLoading(task)
            }

            override fun onPostExecuteSuccess(task: Any, group: JsonObject) {
                view.dismissLoading(task)
               // type is echoed from the request, not read from the response. For example,
               // groupJoinVerify(id, 1) ends in groupJoinVerifySuccess(1).
               view.groupJoinVerifySuccess(type)
            }

            override fun onPostExecuteFailure(task: Any?, exception: Exception) {
                super.onPostExecuteFailure(task, exception)
                view.dismissLoading(task)
                view.groupJoinVerifyFailure(exception)
            }
        })
    }

    /**
     * Same flow as groupJoinVerify but with LookGroupMemberTask. The raw groupId is sent, and type
     * is returned through lookGroupMemberSuccess.
     */
    override fun lookGroupMember(groupId: String,type: Int) {

        taskHelper.execute(LookGroupMemberTask(groupId,type), object : NetWorkCallBack<JsonObject>() {
            override fun onPreExecute(task: Any?) {
                super.onPreExecute(task)
                view.showLoading(task)
            }

            override fun onPostExecuteSuccess(task: Any, group: JsonObject) {
                view.dismissLoading(task)
                view.lookGroupMemberSuccess(type)
            }

            override fun onPostExecuteFailure(task: Any?, exception: Exception) {
                super.onPostExecuteFailure(task, exception)
                view.dismissLoading(task)
                view.lookGroupMemberFailure(exception)
            }
        })
    }
    /**
     * Same flow again with ConfigPacketWhiteListTask. groupId is sent uncleaned, and type comes
     * back unchanged on success.
     */
    override fun configPacketWhiteList(groupId: String,type: Int){
        taskHelper.execute(ConfigPacketWhiteListTask(groupId,type), object : NetWorkCallBack<JsonObject>() {
            override fun onPreExecute(task: Any?) {
                super.onPreExecute(task)
                view.showLoading(task)
            }

            override fun onPostExecuteSuccess(task: Any, group: JsonObject) {
                view.dismissLoading(task)
                view.configPacketWhiteListSuccess(type)
            }

            override fun onPostExecuteFailure(task: Any?, exception: Exception) {
                super.onPostExecuteFailure(task, exception)
                view.dismissLoading(task)
                view.configPacketWhiteListFailure(exception)
            }
        })
    }

    /**
     * isBanned travels with the prefix-cleared id. forbiddenSuccess receives the same Int, not
     * anything from the response.
     */
    override fun forbidden(groupId: String, isBanned: Int) {
        taskHelper.execute(ForbiddenTask(StringUtils.clearPrefixById(groupId), isBanned), object : NetWorkCallBack<JsonObject>() {
            override fun onPreExecute(task: Any?) {
                super.onPreExecute(task)
                view.showLoading(task)
            }

            override fun onPostExecuteSuccess(task: Any?, data: JsonObject?) {
                view.dismissLoading(task)
                view.forbiddenSuccess(isBanned)
            }

            override fun onPostExecuteFailure(task: Any?, exception: Exception) {
                super.onPostExecuteFailure(task, exception)
                view.dismissLoading(task)
                view.forbiddenFailure(exception)
            }
        })
    }

    /**
     * Mirrors forbidden with LordNoticeTopTask. isTop goes out with the cleared id and returns
     * unchanged through lordNoticeTopSuccess.
     */
    override fun lordNoticeTop(groupId: String, isTop: Int) {
        taskHelper.execute(LordNoticeTopTask(StringUtils.clearPrefixById(groupId), isTop), object : NetWorkCallBack<JsonObject>() {
            override fun onPreExecute(task: Any?) {
                super.onPreExecute(task)
                view.showLoading(task)
            }

            override fun onPostExecuteSuccess(task: Any?, data: JsonObject?) {
                view.dismissLoading(task)
                view.lordNoticeTopSuccess(isTop)
            }

            override fun onPostExecuteFailure(task: Any?, exception: Exception) {
                super.onPostExecuteFailure(task, exception)
                view.dismissLoading(task)
                view.lordNoticeTopFailure(exception)
            }
        })
    }
}
