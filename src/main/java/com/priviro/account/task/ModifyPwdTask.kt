/*
 * Sends a password change: the current and new password go into a map, which is passed through
 * Encryption.encryption to the API's modifyPassword call and returned as a Flowable.
 */
package com.priviro.account.task

import com.priviro.bc_base.http.Encryption
import com.priviro.bc_base.http.RetrofitHelper
import com.google.gson.JsonObject
import com.valrinor.framework.abs.entity.ResultEntity
import com.valrinor.framework.abs.task.RxDataAsyncTask
import io.reactivex.Flowable

class ModifyPwdTask : RxDataAsyncTask<JsonObject, ResultEntity<JsonObject>> {
    var password: String? = null
    var newPassword: String? = null

    constructor(password: String?, newPassword: String?) : super() {
        this.password = password
        this.newPassword = newPassword
    }

    override fun loadDataAsyncTask(): Flowable<ResultEntity<JsonObject>>? {
        // The new password's key is camelCase ("newPassword"), unlike the snake_case keys the
        // login task sends; both entries stay in the map even when null.
        val map = mutableMapOf<String, Any?>(
                "password" to password,
                "newPassword" to newPassword)
        return RetrofitHelper.getApi().modifyPassword(Encryption.encryption(map))

    }
}
