/*
 * Sends a single pay_key to setPayKey and casts the response to the nullable result type that the
 * override declares.
 */
package com.priviro.bc_base.task

import com.priviro.bc_base.http.Encryption
import com.priviro.bc_base.http.RetrofitHelper
import com.google.gson.JsonObject
import com.valrinor.framework.abs.entity.ResultEntity
import com.valrinor.framework.abs.task.RxDataAsyncTask
import io.reactivex.Flowable

 class PayPasswordSetTask(val  pay_key: String) :  RxDataAsyncTask<JsonObject?, ResultEntity<JsonObject?>?>() {

    override fun loadDataAsyncTask(): Flowable<ResultEntity<JsonObject?>?>? {
        // The key is non-null by its type and is sent as given.
        val map = mutableMapOf<String, Any>("pay_key" to pay_key)
        return RetrofitHelper.api.setPayKey(Encryption.encryption(map)) as Flowable<ResultEntity<JsonObject?>?>
    }
}
