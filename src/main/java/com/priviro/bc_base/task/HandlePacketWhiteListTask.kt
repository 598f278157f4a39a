/*
 * Updates a group's red packet white list on the server in one handleRedPacketWhiteList call.
 */
package com.priviro.bc_base.task

import com.priviro.bc_base.http.Encryption
import com.priviro.bc_base.http.RetrofitHelper
import com.priviro.bc_base.utils.StringUtils
import com.google.gson.JsonObject
import com.valrinor.framework.abs.entity.ResultEntity
import com.valrinor.framework.abs.task.RxDataAsyncTask
import io.reactivex.Flowable

/**
 * 红包白名单
 */
class HandlePacketWhiteListTask(val groupId: String, val type: Int, val user_ids: String) : RxDataAsyncTask<JsonObject?, ResultEntity<JsonObject?>?>() {
    override fun loadDataAsyncTask(): Flowable<ResultEntity<JsonObject?>?> {
        // Only the group id passes through StringUtils.clearPrefixById. type and user_ids are sent
        // as given, with user_ids as one string.
        val map = mutableMapOf<String, Any>("group_id" to StringUtils.clearPrefixById(groupId), "type" to type, "user_ids" to user_ids)
        return RetrofitHelper.api.handleRedPacketWhiteList(Encryption.encryption(map)) as Flowable<ResultEntity<JsonObject?>?>
    }

}
