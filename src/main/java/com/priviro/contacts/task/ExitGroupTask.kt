/*
 * Puts a group id, two user-name strings and a uids string into a map, passes it through
 * Encryption.encryption to RetrofitHelper.api.exitGroup, and returns the resulting Flowable.
 */
package com.priviro.contacts.task

import com.priviro.bc_base.http.Encryption
import com.priviro.bc_base.http.RetrofitHelper
import com.google.gson.JsonObject
import com.valrinor.framework.abs.entity.ResultEntity
import com.valrinor.framework.abs.task.RxDataAsyncTask
import io.reactivex.Flowable

class ExitGroupTask(
    var groupId: String?,
    var userNames: String?,
    var userName: String?,
    var uids: String
): RxDataAsyncTask<JsonObject, ResultEntity<JsonObject>>() {
    override fun loadDataAsyncTask(): Flowable<ResultEntity<JsonObject>>? {
        // Only uids is non-null; the three nullable values enter the map as they are. mutableMapOf
        // keeps the keys in the order listed.
        val map = mutableMapOf(
            "groupId" to groupId,
            "userNames" to userNames,
            "userName" to userName,
            "uids" to uids
        )
        val jsonObjectMap = Encryption.encryption(map)
        return RetrofitHelper.api.exitGroup(jsonObjectMap)
    }
}
