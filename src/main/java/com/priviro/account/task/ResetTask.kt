/*
 * Sends a password reset for a phone number: phone and the new password go into a map that is
 * passed through Encryption.encryption to the API's resetPassword call.
 */
package com.priviro.account.task

import com.priviro.bc_base.http.Encryption
import com.priviro.bc_base.http.RetrofitHelper
import com.google.gson.JsonObject
import com.valrinor.framework.abs.entity.ResultEntity
import com.valrinor.framework.abs.task.RxDataAsyncTask
import io.reactivex.Flowable

class ResetTask : RxDataAsyncTask<JsonObject, ResultEntity<JsonObject>> {
    var phone: String? = null
    var password: String? = null

    constructor(phone: String?, password: String?) : super() {
        this.phone = phone
        this.password = password
    }

    override fun loadDataAsyncTask(): Flowable<ResultEntity<JsonObject>>? {
        // Both keys are always present, null values included.
        val map = mutableMapOf<String, Any?>("phone" to phone, "password" to password)
        return RetrofitHelper.getApi().resetPassword(Encryption.encryption(map))
    }

}
