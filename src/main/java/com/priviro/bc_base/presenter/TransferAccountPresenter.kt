/*
 * Transfers an amount to another user and looks up a user's profile. Each is a single task run by
 * taskHelper whose callbacks show loading when it starts and dismiss it on completion. The
 * callbacks then pass either the result or the exception to the view.
 */
package com.priviro.bc_base.presenter

import com.priviro.bc_base.contract.TransferAccountContract
import com.priviro.bc_base.entity.User
import com.priviro.bc_base.entity.wallet.TransferAccountEntity
import com.priviro.bc_base.task.TransferAccountTask
import com.priviro.bc_base.task.UserInfoTask
import com.priviro.bc_base.utils.StringUtils
import com.valrinor.framework.abs.presenter.BasePresenter
import com.valrinor.framework.requset.NetWorkCallBack

class TransferAccountPresenter<VIEW : TransferAccountContract.View>(view: VIEW) :
    BasePresenter<VIEW>(view), TransferAccountContract.Presenter {
    override fun transferAccount(receiver_id: String, amount: String, payPassword: String, info: String?) {
        // Only receiver_id is cleaned of its prefix. amount, payPassword and the optional info go
        // to TransferAccountTask unchanged, and a null info is passed through as null.
        val uid =  StringUtils.clearPrefixById(receiver_id)
        taskHelper.execute(TransferAccountTask(uid,amount, payPassword, info), object: NetWorkCallBack<TransferAccountEntity>() {
            override fun onPreExecute(task: Any?) {
                super.onPreExecute(task)
                view.showLoading(task)
            }

            // data may be null, as the callback's type allows, and is handed to
            // transferAccountSuccess as is.
            override fun onPostExecuteSuccess(task: Any?, data: TransferAccountEntity?) {
                view.dismissLoading(task)
                view.transferAccountSuccess(data)
            }

            override fun onPostExecuteFailure(task: Any?, exception: Exception?) {
                super.onPostExecuteFailure(task, exception)
                view.dismissLoading(task)
                view.transferAccountFailure(exception)
            }
        })
    }


    override fun getUserInfo(cuid: String) {
        // Unlike transferAccount, cuid goes to UserInfoTask without passing through
        // clearPrefixById.
        taskHelper.execute(UserInfoTask(cuid ), object : NetWorkCallBack<User>() {
            override fun onPreExecute(task: Any?) {
                super.onPreExecute(task)
                view.showLoading(task)
            }

            override fun onPostExecuteFailure(task: Any?, exception: Exception) {
                super.onPostExecuteFailure(task, exception)
                view.dismissLoading(task)

                view.userInfoFailure(exception)
            }

            override fun onPostExecuteSuccess(task: Any?, data: User) {
                view.dismissLoading(task)
                view.userInfoSuccess(data)
            }
        })
    }
}
