/*
 * Checks a verification code: phone, the entered code and a numeric type go into a map that is
 * passed through Encryption.encryption to the API's varfiyCode call.
 */
package com.priviro.account.task

import com.priviro.bc_base.http.Encryption
import com.priviro.bc_base.http.RetrofitHelper
import com.google.gson.JsonObject
import com.valrinor.framework.abs.entity.ResultEntity
import com.valrinor.framework.abs.task.RxDataAsyncTask
import io.reactivex.Flowable

class VerVerfiyCodeTask : RxDataAsyncTask<JsonObject, ResultEntity<JsonObject>> {
    var phone: String? = null
    var code: String? = null
    var type: Int? = null

    constructor(phone: String?, code: String?, type: Int?) : super() {
        this.phone = phone
        this.code = code
        this.type = type
    }

    override fun loadDataAsyncTask(): Flowable<ResultEntity<JsonObject>>? {
        // All three keys are always sent, nulls included, and type stays an Int.
        val map = mutableMapOf<String, Any?>("phone" to phone, "code" to code, "type" to type)
        return RetrofitHelper.getApi().varfiyCode(Encryption.encryption(map))
    }

}
