/*
 * Sends an add-friend request: cuid and remark are packed into a map, passed through
 * Encryption.encryption and handed to the API's addFriend call, whose Flowable becomes the task's
 * result.
 */
package com.priviro.contacts.task

import com.priviro.bc_base.http.Encryption
import com.priviro.bc_base.http.RetrofitHelper
import com.google.gson.JsonObject
import com.valrinor.framework.abs.entity.ResultEntity
import com.valrinor.framework.abs.task.RxDataAsyncTask
import io.reactivex.Flowable

class AddFriendTask(var cuid: String?, var remark: String?) : RxDataAsyncTask<JsonObject, ResultEntity<JsonObject>>() {

    override fun loadDataAsyncTask(): Flowable<ResultEntity<JsonObject>>? {
        // A null cuid or remark stays in the map as a null value rather than being dropped.
        val map = mutableMapOf(
                "cuid" to cuid,
                "remark" to remark
        )
        return RetrofitHelper.getApi().addFriend(Encryption.encryption(map))
    }
}
