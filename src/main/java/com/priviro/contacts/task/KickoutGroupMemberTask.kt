/*
 * Sends a group id, two user-name strings and a uids string, passed through Encryption.encryption,
 * to RetrofitHelper.api.kickoutGroupMember and returns its Flowable.
 */
package com.priviro.contacts.task

import com.priviro.bc_base.http.Encryption
import com.priviro.bc_base.http.RetrofitHelper
import com.google.gson.JsonObject
import com.valrinor.framework.abs.entity.ResultEntity
import com.valrinor.framework.abs.task.RxDataAsyncTask
import io.reactivex.Flowable

class KickoutGroupMemberTask(
    var groupId: String?,
    var userName: String?,
    var userNames: String?,
    var uids: String
): RxDataAsyncTask<JsonObject, ResultEntity<JsonObject>>() {
    override fun loadDataAsyncTask(): Flowable<ResultEntity<JsonObject>>? {
        // This uses the same keys as the exit-group request, but with userName before userNames.
        // Only uids is non-null; the rest go in as they are, even when null.
        val map = mutableMapOf(
            "groupId" to groupId,
            "userName" to userName,
            "userNames" to userNames,
            "uids" to uids
        )
        val jsonObjectMap = Encryption.encryption(map)
        return RetrofitHelper.api.kickoutGroupMember(jsonObjectMap)
    }
}
