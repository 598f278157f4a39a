/*
 * Sends group id, group name, user names, user name and uids in one map through
 * Encryption.encryption to the API's addGroupMember call, returning its Flowable as the task
 * result.
 */
package com.priviro.contacts.task

import com.priviro.bc_base.http.Encryption
import com.priviro.bc_base.http.RetrofitHelper
import com.google.gson.JsonObject
import com.valrinor.framework.abs.entity.ResultEntity
import com.valrinor.framework.abs.task.RxDataAsyncTask
import io.reactivex.Flowable

class AddGroupMemberTask(
    var groupId: String?,
    var groupName: String?,
    var userNames: String?,
    var userName: String?,
    var uids: String
) :
    RxDataAsyncTask<JsonObject, ResultEntity<JsonObject>>() {

    override fun loadDataAsyncTask(): Flowable<ResultEntity<JsonObject>>? {
        // Only uids is non-null; a null groupId, groupName, userNames or userName is still sent as
        // a key with a null value.
        val map = mutableMapOf(
            "groupId" to groupId,
            "groupName" to groupName,
            "userNames" to userNames,
            "userName" to userName,
            "uids" to uids
        )
        return RetrofitHelper.getApi().addGroupMember(Encryption.encryption(map))
    }

}
