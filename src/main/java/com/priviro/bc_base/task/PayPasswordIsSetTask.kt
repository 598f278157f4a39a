/*
 * Queries isSetPayKey with no parameters and returns the answer as a raw JsonObject.
 */
package com.priviro.bc_base.task

import com.priviro.bc_base.http.Encryption
import com.priviro.bc_base.http.RetrofitHelper
import com.google.gson.JsonObject
import com.valrinor.framework.abs.entity.ResultEntity
import com.valrinor.framework.abs.task.RxDataAsyncTask
import io.reactivex.Flowable

 class PayPasswordIsSetTask :  RxDataAsyncTask<JsonObject, ResultEntity<JsonObject>>() {

    override fun loadDataAsyncTask(): Flowable<ResultEntity<JsonObject>>? {
        // The map is empty, so the request sends no fields of its own.
        val map : MutableMap<String,Any> = mutableMapOf<String,Any>()
        return RetrofitHelper.api.isSetPayKey(Encryption.encryption(map))
    }
}
