/*
 * Sends a group id and an Int flag, passed through Encryption.encryption, to
 * RetrofitHelper.api.forbidden and returns its Flowable.
 */
package com.priviro.contacts.task

import com.priviro.bc_base.http.Encryption
import com.priviro.bc_base.http.RetrofitHelper
import com.google.gson.JsonObject
import com.valrinor.framework.abs.entity.ResultEntity
import com.valrinor.framework.abs.task.RxDataAsyncTask
import io.reactivex.Flowable

class ForbiddenTask(
    var gid: String,
    var is_banned: Int
) : RxDataAsyncTask<JsonObject, ResultEntity<JsonObject>>() {
    override fun loadDataAsyncTask(): Flowable<ResultEntity<JsonObject>>? {
        // Mixing String and Int values makes this a map of Any, so is_banned goes in as a number,
        // not text; its range is not checked.
        val map = mutableMapOf(
            "gid" to gid,
            "is_banned" to is_banned
        )
        val jsonObjectMap = Encryption.encryption(map)
        return RetrofitHelper.api.forbidden(jsonObjectMap)
    }
}
