/*
 * Sends cuid and gid through Encryption.encryption to the API's delForbiddenMember call and
 * returns its Flowable as the task result.
 */
package com.priviro.contacts.task

import com.priviro.bc_base.http.Encryption
import com.priviro.bc_base.http.RetrofitHelper
import com.google.gson.JsonObject
import com.valrinor.framework.abs.entity.ResultEntity
import com.valrinor.framework.abs.task.RxDataAsyncTask
import io.reactivex.Flowable

class DelForbiddenMemberTask(
    var gid: String,
    var cuid: String
) : RxDataAsyncTask<JsonObject, ResultEntity<JsonObject>>() {

    override fun loadDataAsyncTask(): Flowable<ResultEntity<JsonObject>>? {
        // Both values are non-null strings, so the map is typed String to String.
        val map = mutableMapOf("cuid" to cuid, "gid" to gid)
        return RetrofitHelper.getApi().delForbiddenMember(Encryption.encryption(map))
    }

}
