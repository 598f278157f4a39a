/*
 * Builds a createGroup request from a group name, a user name and a uids string, plus an optional
 * photo, and sends the map through Encryption.encryption.
 */
package com.priviro.contacts.task

import com.priviro.bc_base.http.Encryption
import com.priviro.bc_base.http.RetrofitHelper
import com.google.gson.JsonObject
import com.valrinor.framework.abs.entity.ResultEntity
import com.valrinor.framework.abs.task.RxDataAsyncTask
import io.reactivex.Flowable

class CreateGroupTask(
    var groupName: String, var userName: String, var uids: String, var photo: String?
) : RxDataAsyncTask<JsonObject, ResultEntity<JsonObject>>() {

    override fun loadDataAsyncTask(): Flowable<ResultEntity<JsonObject>>? {
        val map = mutableMapOf(
            "groupName" to groupName,
            "userName" to userName,
            "uids" to uids
        )
        // photo is added only when it is non-null and non-empty, so both null and "" leave the key
        // out entirely. The cast is needed because a var property cannot be smart-cast.
        if (photo!=null && photo!!.isNotEmpty()) {
            map["photo"] = photo as String
        }
        return RetrofitHelper.getApi().createGroup(Encryption.encryption(map))
    }

}
