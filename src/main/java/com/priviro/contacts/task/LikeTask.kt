/*
 * Sends a user id and an Int type, passed through Encryption.encryption, to
 * RetrofitHelper.api.like and returns its Flowable.
 */
package com.priviro.contacts.task

import com.priviro.bc_base.http.Encryption
import com.priviro.bc_base.http.RetrofitHelper
import com.google.gson.JsonObject
import com.valrinor.framework.abs.entity.ResultEntity
import com.valrinor.framework.abs.task.RxDataAsyncTask
import io.reactivex.Flowable

/**
 * Unlike the other tasks, both properties are val, so the request values are fixed once the task
 * is built.
 */
class LikeTask(
    val cuid: String,
    val type: Int,
) : RxDataAsyncTask<JsonObject, ResultEntity<JsonObject>>() {
    override fun loadDataAsyncTask(): Flowable<ResultEntity<JsonObject>>? {
        val map = mutableMapOf(
            "cuid" to cuid,
            "type" to type
        )
        val jsonObjectMap = Encryption.encryption(map)
        return RetrofitHelper.api.like(jsonObjectMap)
    }
}
