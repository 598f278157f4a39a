/*
 * Runs the login, device-check and verification-code requests through the inherited task helper
 * and turns each outcome into view calls. A successful login request is not final on its own. The
 * uid and token from the response go to the chat service obtained from ARouter, and only that
 * service's "user_login" event decides between loginSuccess and loginFailure.
 */
package com.priviro.account.presenter

import com.alibaba.android.arouter.launcher.ARouter
import com.priviro.account.contract.LoginContract
import com.priviro.account.task.LoginTask
import com.priviro.account.task.SendVerfiyCodeTask
import com.priviro.account.task.UserDeviceTask
import com.priviro.bc_base.ImService.ImRongService
import com.priviro.bc_base.presenter.WebPresenter
import com.google.gson.JsonObject
import com.valrinor.framework.requset.NetWorkCallBack
import com.valrinor.framework.utils.ToastUtils
import com.valrinor.framework.utils.observer.Observer

class LoginPresenter(view: LoginContract.View) : WebPresenter<LoginContract.View>(view), LoginContract.Presenter {
    override fun login(phone: String?, password: String?,deviceId:String?,deviceName:String?,smsCode:String?) {
        taskHelper.execute(LoginTask(phone, password,deviceId,deviceName,smsCode), object : NetWorkCallBack<JsonObject>() {
            override fun onPreExecute(task: Any?) {
                view.showLoading(task)
            }
            override fun onPostExecuteSuccess(task: Any?, data: JsonObject?) {
                // Loading stays shown here because the result arrives later through the chat
                // service observer in loginIM. Missing uid or token fields become null rather than
                // throwing.
                loginIM(data?.get("uid")?.asString,data?.get("token")?.asString)
            }

            override fun onPostExecuteFailure(task: Any?, exception: Exception?) {
                super.onPostExecuteFailure(task, exception)
                // Login and device-check failures both report through loginFailure, so the view
                // gets the same error path for either request.
                view.loginFailure(exception)
                view.dismissLoading(task)
            }
        })
    }
    override fun userDeviceTask(phone: String?,deviceId: String){
        taskHelper.execute(UserDeviceTask(phone,deviceId),object :NetWorkCallBack<JsonObject>(){
            override fun onPreExecute(task: Any?) {
                view.showLoading(task)
            }
            override fun onPostExecuteSuccess(task: Any?, data: JsonObject?) {
                view.dismissLoading(task)
                // An absent field yields null, which never equals 1 or 0, so a missing value leads
                // to false.
                var device_lock : Int? = data?.get("device_lock")?.asInt
                var my_device : Int? = data?.get("my_device")?.asInt
                // True only for device_lock 1 together with my_device 0. For example, 1 and 1, or
                // 0 and 0, both give false.
                if(device_lock == 1 && my_device == 0){
                    view.userDeviceDataSuccess(true)
                }else{
                    view.userDeviceDataSuccess(false)
                }


            }

            override fun onPostExecuteFailure(task: Any?, exception: Exception?) {
                super.onPostExecuteFailure(task, exception)
                view.loginFailure(exception)
                view.dismissLoading(task)
            }

        })
    }

    private fun loginIM(uid: String?, token: String?) {
        // The service instance is resolved through ARouter when this is called, and events with
        // any key other than "user_login" are ignored.
        ARouter.getInstance().navigation(ImRongService::class.java)
                .loginIM(uid, token, object : Observer<Boolean> {
                    override fun onEvent(key: String, value: Boolean) {
                        if (key.equals("user_login")) {
                            if (value){
                                view.loginSuccess(uid)
                            }else{
                                // On a false result, the same message is shown as a toast and also
                                // wrapped in the exception passed to the view.
                                ToastUtils.show("无法连接聊天服务器")
                                view.loginFailure(Exception("无法连接聊天服务器"))
                            }
                        }
                    }
                })
    }

    override fun senVerCode(mobilePhone: String?, type: Int) {
        taskHelper.execute(SendVerfiyCodeTask(mobilePhone, type), object : NetWorkCallBack<JsonObject>() {
            override fun onPreExecute(task: Any?) {
            }

            override fun onPostExecuteSuccess(task: Any?, data: JsonObject?) {
                view.verCodeSendSuccess("发送成功")
                view.dismissLoading(task)
            }

            override fun onPostExecuteFailure(task: Any?, exception: Exception?) {
                super.onPostExecuteFailure(task, exception)
                view.verCodeSendFailure(exception)
            }
        })
    }
}
