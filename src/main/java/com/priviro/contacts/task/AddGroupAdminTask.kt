/*
 * Sends four string fields in one map through Encryption.encryption to the API's
 * addGroupManagement call and returns its Flowable as the task result.
 */
package com.priviro.contacts.task

import com.priviro.bc_base.http.Encryption
import com.priviro.bc_base.http.RetrofitHelper
import com.google.gson.JsonObject
import com.valrinor.framework.abs.entity.ResultEntity
import com.valrinor.framework.abs.task.RxDataAsyncTask
import io.reactivex.Flowable

class AddGroupAdminTask(var gid: String, var nicknames: String, var nickname: String,var cuid:String) : RxDataAsyncTask<JsonObject, ResultEntity<JsonObject>>() {

    override fun loadDataAsyncTask(): Flowable<ResultEntity<JsonObject>>? {
        // The properties are var, so the map holds whatever values they carry when loading starts,
        // not the ones given at construction.
        val map = mutableMapOf(
                "cuid" to cuid,
                "gid" to gid,
                "nicknames" to nicknames,
                "nickname" to nickname
        )
        return RetrofitHelper.getApi().addGroupManagement(Encryption.encryption(map))
    }
}
