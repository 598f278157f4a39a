/*
 * Sends a single cuid through Encryption.encryption to the API's deleteUser call and returns its
 * Flowable as the task result.
 */
package com.priviro.contacts.task

import com.priviro.bc_base.http.Encryption
import com.priviro.bc_base.http.RetrofitHelper
import com.google.gson.JsonObject
import com.valrinor.framework.abs.entity.ResultEntity
import com.valrinor.framework.abs.task.RxDataAsyncTask
import io.reactivex.Flowable

class DeleteUserTask(
    var cuid: String?
) : RxDataAsyncTask<JsonObject, ResultEntity<JsonObject>>() {

    override fun loadDataAsyncTask(): Flowable<ResultEntity<JsonObject>>? {
        // A null cuid is sent as a null-valued entry, not omitted.
        val map = mutableMapOf(
            "cuid" to cuid
        )

        return RetrofitHelper.getApi().deleteUser(Encryption.encryption(map))

    }
}
