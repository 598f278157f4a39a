/*
 * Sends a phone number and device id through Encryption.encryption to the API's userDeviceData
 * call and returns its JSON result as a Flowable.
 */
package com.priviro.account.task

import com.priviro.bc_base.http.Encryption
import com.priviro.bc_base.http.RetrofitHelper
import com.google.gson.JsonObject
import com.valrinor.framework.abs.entity.ResultEntity
import com.valrinor.framework.abs.task.RxDataAsyncTask
import io.reactivex.Flowable

class UserDeviceTask : RxDataAsyncTask<JsonObject, ResultEntity<JsonObject>> {
    var phone: String? = null
    /**
     * Non-null and required by the constructor, unlike phone, which may be null and is then still
     * sent as a null entry.
     */
    var device_id: String

    constructor(phone: String?, device_id: String) : super() {
        this.phone = phone
        this.device_id = device_id
    }

    override fun loadDataAsyncTask(): Flowable<ResultEntity<JsonObject>>? {
        val map = mutableMapOf<String, Any?>(
                "phone" to phone,
                "device_id" to device_id)
        return RetrofitHelper.getApi().userDeviceData(Encryption.encryption(map))
    }


}
