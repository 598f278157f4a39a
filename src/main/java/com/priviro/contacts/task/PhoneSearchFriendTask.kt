/*
 * Sends a single phone string, passed through Encryption.encryption, to
 * RetrofitHelper.api.phoneSearchFriend and returns its Flowable of a ResultEntity wrapping a
 * JsonObject.
 */
package com.priviro.contacts.task

import com.priviro.bc_base.http.Encryption
import com.priviro.bc_base.http.RetrofitHelper
import com.google.gson.JsonObject
import com.valrinor.framework.abs.entity.ResultEntity
import com.valrinor.framework.abs.task.RxDataAsyncTask
import io.reactivex.Flowable

class PhoneSearchFriendTask(
    var phone: String?
): RxDataAsyncTask<JsonObject, ResultEntity<JsonObject>>() {
    override fun loadDataAsyncTask(): Flowable<ResultEntity<JsonObject>>? {
        // phone is nullable and is neither checked nor formatted here.
        val map = mutableMapOf(
            "phone" to phone
        )
        val jsonObjectMap = Encryption.encryption(map)
        return RetrofitHelper.api.phoneSearchFriend(jsonObjectMap)
    }
}
