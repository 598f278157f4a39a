/*
 * Looks up a user by phone number. It then tells PhoneAddFriendContract.View either the found uid
 * or that no member matched, with loading shown around the request.
 */
package com.priviro.contacts.presenter

import com.priviro.contacts.contract.PhoneAddFriendContract
import com.priviro.contacts.task.PhoneSearchFriendTask
import com.google.gson.JsonObject
import com.valrinor.framework.requset.NetWorkCallBack

class PhoneAddFriendPresenter(view:PhoneAddFriendContract.View):AddFriendPresenter<PhoneAddFriendContract.View>(view),PhoneAddFriendContract.Presenter {


    /**
     * phone is sent unmodified, with no format check here.
     */
    override fun searchPhone(phone: String) {
        taskHelper.execute(PhoneSearchFriendTask(phone),object :NetWorkCallBack<JsonObject>(){
            override fun onPreExecute(task: Any?) {
                super.onPreExecute(task)
                view.showLoading(task)
            }
            override fun onPostExecuteFailure(task: Any?, exception: Exception) {
                super.onPostExecuteFailure(task, exception)
                view.dismissLoading(task)
                view.searchFailure(exception)
            }
            override fun onPostExecuteSuccess(task: Any?, data: JsonObject?) {
                view.dismissLoading(task)
                // A body such as {"uid":"42"} gives searchSuccess("42"). An empty object {} or a
                // null body gives searchNotMember, so the view cannot tell a missing uid from a
                // missing response.
                data?.let {
                    if (it.has("uid")){
                        val uid=it["uid"].asString
                        view.searchSuccess(uid)
                    }else{
                        view.searchNotMember()
                    }
                }?:run { view.searchNotMember() }
            }
        })
    }
}
