/*
 * Builds the request to add members to a group. The constructor fields are collected into a
 * name-to-value map, Encryption.encryption transforms that map, and the result is sent through
 * RetrofitHelper.api.addGroupMember. The Flowable is handed back to RxDataAsyncTask for execution.
 */
package com.priviro.bc_base.task

import com.priviro.bc_base.http.Encryption
import com.priviro.bc_base.http.RetrofitHelper
import com.google.gson.JsonObject
import com.valrinor.framework.abs.entity.ResultEntity
import com.valrinor.framework.abs.task.RxDataAsyncTask
import io.reactivex.Flowable

class AddGroupMemberTask(var groupId: String?,
                         var groupName: String?,
                         var userNames: String?,
                         var userName: String?,
                         var uids: String): RxDataAsyncTask<JsonObject, ResultEntity<JsonObject>>(){

    override fun loadDataAsyncTask(): Flowable<ResultEntity<JsonObject>>? {
        // Only uids is non-null; the other values may be null and are still placed in the map
        // under their keys.
        val map = mutableMapOf("groupId" to groupId,
                "groupName" to groupName, "userNames" to userNames,
                "userName" to userName, "uids" to uids)
        return RetrofitHelper.api.addGroupMember(Encryption.encryption(map))
    }
}
