/*
 * Collects login credentials and device details, packs them into a key-value map, runs it through
 * Encryption.encryption and returns the login call from RetrofitHelper's API as a Flowable of a
 * JSON result.
 */
package com.priviro.account.task

import com.priviro.bc_base.http.Encryption
import com.priviro.bc_base.http.RetrofitHelper
import com.google.gson.JsonObject
import com.valrinor.framework.abs.entity.ResultEntity
import com.valrinor.framework.abs.task.RxDataAsyncTask
import io.reactivex.Flowable

class LoginTask : RxDataAsyncTask<JsonObject, ResultEntity<JsonObject>> {

    var phone: String? = null
    var password: String? = null
    var deviceId: String? = null
    var deviceName: String? = null
    var smsCode: String? = null

    constructor(phone: String?, password: String?, deviceId: String?, deviceName: String?, smsCode: String?) : super() {
        this.phone = phone
        this.password = password
        this.deviceId = deviceId
        this.deviceName = deviceName
        this.smsCode = smsCode
    }

    override fun loadDataAsyncTask(): Flowable<ResultEntity<JsonObject>>? {
        // All five entries are always put in the map, including nulls, and the device and SMS keys
        // use snake_case names rather than the property names.
        val map = mutableMapOf<String, Any?>(
                "phone" to phone,
                "password" to password,
                "device_id" to deviceId,
                "device_name" to deviceName,
                "sms_code" to smsCode)
        return RetrofitHelper.getApi().login(Encryption.encryption(map))
    }

}
