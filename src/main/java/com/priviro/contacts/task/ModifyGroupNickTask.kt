/*
 * Sends a group id, a group name, a user name and a uids string, passed through
 * Encryption.encryption, to RetrofitHelper.api.modifyGroupNick and returns its Flowable.
 */
package com.priviro.contacts.task

import com.priviro.bc_base.http.Encryption
import com.priviro.bc_base.http.RetrofitHelper
import com.google.gson.JsonObject
import com.valrinor.framework.abs.entity.ResultEntity
import com.valrinor.framework.abs.task.RxDataAsyncTask
import io.reactivex.Flowable

class ModifyGroupNickTask(
    var groupId: String?,
    var groupName: String?,
    var userName: String?,
    var uids: String
): RxDataAsyncTask<JsonObject, ResultEntity<JsonObject>>() {
    override fun loadDataAsyncTask(): Flowable<ResultEntity<JsonObject>>? {
        // groupId, groupName and userName may be null and are put in the map unchanged; uids is
        // the one non-null value.
        val map = mutableMapOf(
            "groupId" to groupId,
            "groupName" to groupName,
            "userName" to userName,
            "uids" to uids
        )
        val jsonObjectMap = Encryption.encryption(map)
        return RetrofitHelper.api.modifyGroupNick(jsonObjectMap)
    }
}
