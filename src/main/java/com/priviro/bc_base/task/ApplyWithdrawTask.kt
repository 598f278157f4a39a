/*
 * Builds a withdrawal request from the amount, account, platform, info and optional description.
 * loadDataAsyncTask maps these to keys, passes the map through Encryption.encryption and calls
 * RetrofitHelper.api.withdraw. RxDataAsyncTask consumes the returned Flowable.
 */
package com.priviro.bc_base.task

import com.priviro.bc_base.http.Encryption
import com.priviro.bc_base.http.RetrofitHelper
import com.google.gson.JsonObject
import com.valrinor.framework.abs.entity.ResultEntity
import com.valrinor.framework.abs.task.RxDataAsyncTask
import io.reactivex.Flowable

class ApplyWithdrawTask(val amount: String,
                        var user_account: String,
                        var platform_name: String,
                        val info: String,
                        val withdraw_desc: String?) : RxDataAsyncTask<JsonObject, ResultEntity<JsonObject>>(){
    override fun loadDataAsyncTask(): Flowable<ResultEntity<JsonObject>>? {
        // withdraw_desc is the only nullable entry, and it is kept in the map even when null.
        val map = mutableMapOf("amount" to amount, "user_account" to user_account,
                "platform_name" to platform_name, "info" to info, "withdraw_desc" to withdraw_desc)
        return RetrofitHelper.api.withdraw(Encryption.encryption(map))
    }
}
