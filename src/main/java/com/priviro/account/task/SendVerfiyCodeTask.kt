/*
 * Requests a verification code for a phone number; phone and a numeric type go into a map, passed
 * through Encryption.encryption to the API's sendCode call.
 */
package com.priviro.account.task

import com.priviro.bc_base.http.Encryption
import com.priviro.bc_base.http.RetrofitHelper
import com.google.gson.JsonObject
import com.valrinor.framework.abs.entity.ResultEntity
import com.valrinor.framework.abs.task.RxDataAsyncTask
import io.reactivex.Flowable

class SendVerfiyCodeTask : RxDataAsyncTask<JsonObject, ResultEntity<JsonObject>> {

    var phone: String? = null
    var type: Int? = null

    constructor(phone: String?, type: Int?) : super() {
        this.phone = phone
        this.type = type
    }

    override fun loadDataAsyncTask(): Flowable<ResultEntity<JsonObject>>? {
        // type is sent as an Int, not as text, and may be null.
        val map = mutableMapOf<String, Any?>("phone" to phone, "type" to type)
        return RetrofitHelper.getApi().sendCode(Encryption.encryption(map))
    }


}
