/*
 * Sends a groupJoinVerify request for a group with a type code. The map is encrypted and posted
 * with the shared Retrofit API, which returns a raw JsonObject.
 */
package com.priviro.bc_base.task

import com.priviro.bc_base.http.Encryption
import com.priviro.bc_base.http.RetrofitHelper
import com.priviro.bc_base.utils.StringUtils
import com.google.gson.JsonObject
import com.valrinor.framework.abs.entity.ResultEntity
import com.valrinor.framework.abs.task.RxDataAsyncTask

import io.reactivex.Flowable

class GroupJoinVerifyTask(val groupId: String, val type: Int) : RxDataAsyncTask<JsonObject, ResultEntity<JsonObject>>() {

    override fun loadDataAsyncTask(): Flowable<ResultEntity<JsonObject>> {
        // This request uses the key "group_id", unlike the "groupId" key in the other group
        // requests. The id has its prefix cleared first, and type is sent as an Int.
        val map = mutableMapOf<String, Any>("group_id" to StringUtils.clearPrefixById(groupId), "type" to type)
        return RetrofitHelper.api.groupJoinVerify(Encryption.encryption(map))
    }
}
