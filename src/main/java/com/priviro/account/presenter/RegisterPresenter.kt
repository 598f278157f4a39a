/*
 * Registers a new account through the shared task helper, then logs the returned user into the
 * chat service before telling the view it succeeded. It also holds a separate web presenter over
 * the same view. Page loads are delegated to that presenter, and it is attached to the owner's
 * lifecycle so it gets the same lifecycle events as this presenter.
 */
package com.priviro.account.presenter

import android.arch.lifecycle.LifecycleOwner

import com.alibaba.android.arouter.launcher.ARouter
import com.priviro.account.contract.RegisterContract
import com.priviro.account.task.RegisterTask
import com.priviro.bc_base.ImService.ImRongService
import com.priviro.bc_base.presenter.UpLoadPicturePresenter
import com.priviro.bc_base.presenter.WebPresenter
import com.google.gson.JsonObject
import com.valrinor.framework.requset.NetWorkCallBack
import com.valrinor.framework.utils.observer.Observer

class RegisterPresenter(view: RegisterContract.View) : UpLoadPicturePresenter<RegisterContract.View>(view), RegisterContract.Presenter {
    private var webPresenter: WebPresenter<RegisterContract.View>? = WebPresenter(view)

    override fun onCreate(owner: LifecycleOwner?) {
        super.onCreate(owner)
        // Runs after the parent's onCreate, and a null owner or lifecycle skips the registration
        // without error.
        owner?.lifecycle?.addObserver(webPresenter!!)
    }

    override fun loadWebPage(type: Int) {
        webPresenter?.loadWebPage(type)
    }

    override fun register(phone: String, pwd: String, photo: String?, nickname: String?, introduction: String?, province: String?, city: String?) {
        taskHelper.execute(RegisterTask(phone, pwd, photo, nickname, introduction, province, city), object : NetWorkCallBack<JsonObject>() {
            override fun onPreExecute(task: Any?) {
                view.showLoading(task)
            }

            override fun onPostExecuteSuccess(task: Any?, data: JsonObject?) {
                // Loading is not dismissed here because the outcome comes from the chat service
                // callback in loginIM.
                loginIM(data?.get("uid")?.asString,data?.get("token")?.asString)
            }

            override fun onPostExecuteFailure(task: Any?, exception: Exception?) {
                super.onPostExecuteFailure(task, exception)
                view.registerFailure(exception)
                view.dismissLoading(task)
            }

        })
    }

    private fun loginIM(uid: String?, token: String?) {
        ARouter.getInstance().navigation(ImRongService::class.java)
                .loginIM(uid, token, object : Observer<Boolean> {
                    override fun onEvent(key: String, value: Boolean) {
                        // Only the "user_login" event matters. A false value is reported as a
                        // registration failure even though the account request itself succeeded.
                        if (key.equals("user_login")) {
                           if (value){
                               view.registerSuccess(uid)
                           }else{
                               view.registerFailure(Exception("服务器连接中"))
                           }
                        }
                    }
                })
    }
}
