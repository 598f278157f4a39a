/*
 * Sends one item to the collection endpoint: when the task runs, the type and content given at
 * construction are put in a map, encrypted and posted, and the server's JSON result is returned
 * without parsing.
 */
package com.priviro.im.dataSource

import com.priviro.bc_base.http.Encryption
import com.priviro.bc_base.http.RetrofitHelper
import com.google.gson.JsonObject
import com.valrinor.framework.abs.entity.ResultEntity
import com.valrinor.framework.abs.task.RxDataAsyncTask

import io.reactivex.Flowable

class CollectionTask(var type: Int, var content: String) : RxDataAsyncTask<JsonObject, ResultEntity<JsonObject>>() {

    override fun loadDataAsyncTask(): Flowable<ResultEntity<JsonObject>>? {
        val params = mutableMapOf("type" to type, "content" to content)
        return RetrofitHelper.getApi().collection(Encryption.encryption(params))
    }

}
