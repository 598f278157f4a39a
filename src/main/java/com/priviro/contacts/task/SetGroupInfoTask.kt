/*
 * Updates a group's settings on the server. loadDataAsyncTask builds a map of the fields, passes
 * it through Encryption.encryption and returns the Flowable from setGroupInfo. The caller consumes
 * that Flowable through the RxDataAsyncTask base class.
 */
package com.priviro.contacts.task

import com.priviro.bc_base.http.Encryption
import com.priviro.bc_base.http.RetrofitHelper
import com.google.gson.JsonObject
import com.valrinor.framework.abs.entity.ResultEntity
import com.valrinor.framework.abs.task.RxDataAsyncTask
import io.reactivex.Flowable

/**
 * 类描述：修改
 *
 *
 */
class SetGroupInfoTask(
        var groupId: String,
        var uids: String,
        var userName: String,
        var group_name: String?,
        var photo: String?,
        var introduction: String?,
        var notice: String?,
        var type: String?
) :
        RxDataAsyncTask<JsonObject, ResultEntity<JsonObject>>() {
    override fun loadDataAsyncTask(): Flowable<ResultEntity<JsonObject>>? {
        val map = mutableMapOf<String, String?>()
        // groupId, uids and userName are non-null, so these three keys are always sent.
        map["groupId"] = groupId
        map["uids"] = uids
        map["userName"] = userName
        // Optional fields go into the map only when non-null and non-empty. For example, photo =
        // "" or null sends no photo key, while group_name = "A" sends group_name=A.
        if (!group_name.isNullOrEmpty()) map["group_name"] = group_name
        if (!photo.isNullOrEmpty()) map["photo"] = photo
        if (!introduction.isNullOrEmpty()) map["introduction"] = introduction
        if (!notice.isNullOrEmpty()) map["notice"] = notice
        if (!type.isNullOrEmpty()) map["type"] = type

        return RetrofitHelper.getApi().setGroupInfo(Encryption.encryption(map))
    }

}
