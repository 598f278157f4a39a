/*
 * Sends cuid and a numeric type for one contact through Encryption.encryption to the API's black
 * call.
 */
package com.priviro.contacts.task

import com.priviro.bc_base.http.Encryption
import com.priviro.bc_base.http.RetrofitHelper
import com.google.gson.JsonObject
import com.valrinor.framework.abs.entity.ResultEntity
import com.valrinor.framework.abs.task.RxDataAsyncTask
import io.reactivex.Flowable

/**
 * type defaults to 1 when the caller omits it.
 */
class BlackTask(var cuid: String?, var type: Int = 1) : RxDataAsyncTask<JsonObject, ResultEntity<JsonObject>>() {

    override fun loadDataAsyncTask(): Flowable<ResultEntity<JsonObject>>? {
        // Mixing a String? and an Int makes this a map of Any? values.
        val map = mutableMapOf(
                "cuid" to cuid,
                "type" to type
        )
        return RetrofitHelper.getApi().black(Encryption.encryption(map))
    }
}
