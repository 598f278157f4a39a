/*
 * Builds a request from a group id and a user name, passes it through Encryption.encryption, and
 * returns the Flowable from RetrofitHelper.api.dissolutionGroup.
 */
package com.priviro.contacts.task

import com.priviro.bc_base.http.Encryption
import com.priviro.bc_base.http.RetrofitHelper
import com.google.gson.JsonObject
import com.valrinor.framework.abs.entity.ResultEntity
import com.valrinor.framework.abs.task.RxDataAsyncTask
import io.reactivex.Flowable

class DissolutionGroupTask(
    var groupId: String?,
    var userName: String?
): RxDataAsyncTask<JsonObject, ResultEntity<JsonObject>>() {
    override fun loadDataAsyncTask(): Flowable<ResultEntity<JsonObject>>? {
        // Both values are nullable and go into the map unchanged, null included; nothing is
        // checked here.
        val map = mutableMapOf(
            "groupId" to groupId,
            "userName" to userName
        )
        val jsonObjectMap = Encryption.encryption(map)
        return RetrofitHelper.api.dissolutionGroup(jsonObjectMap)
    }
}
