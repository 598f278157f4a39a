/*
 * Sends the four constructor strings, passed through Encryption.encryption, to
 * RetrofitHelper.api.forbiddenMember and returns the Flowable of a ResultEntity wrapping a
 * JsonObject.
 */
package com.priviro.contacts.task

import com.priviro.bc_base.http.Encryption
import com.priviro.bc_base.http.RetrofitHelper
import com.google.gson.JsonObject
import com.valrinor.framework.abs.entity.ResultEntity
import com.valrinor.framework.abs.task.RxDataAsyncTask
import io.reactivex.Flowable

/**
 * 群禁言成员
 *
 * @param cuid  禁言用户的id
 * @param gid 群组id
 * @param nickname 禁言用户昵称
 * @param minute 禁言分钟数
 */
class ForbiddenMemberTask(
    var gid: String,
    var cuid: String,
    var nickname: String,
    var minute: String
) : RxDataAsyncTask<JsonObject, ResultEntity<JsonObject>>() {
    override fun loadDataAsyncTask(): Flowable<ResultEntity<JsonObject>>? {
        // minute stays a String and is not parsed here, so a value such as "30" is sent exactly as
        // given. The map lists cuid before gid, unlike the constructor.
        val map = mutableMapOf(
            "cuid" to cuid,
            "gid" to gid,
            "nickname" to nickname,
            "minute" to minute
        )
        val jsonObjectMap = Encryption.encryption(map)
        return RetrofitHelper.api.forbiddenMember(jsonObjectMap)
    }
}
