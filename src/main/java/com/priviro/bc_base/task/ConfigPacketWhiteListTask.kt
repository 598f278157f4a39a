/*
 * Sends a group's packet whitelist setting. groupId has its prefix stripped and goes out as
 * group_id beside the raw type, the map is encrypted, and the JsonObject result is returned
 * unchanged.
 */
package com.priviro.bc_base.task

import com.priviro.bc_base.http.Encryption
import com.priviro.bc_base.http.RetrofitHelper
import com.priviro.bc_base.utils.StringUtils
import com.google.gson.JsonObject
import com.valrinor.framework.abs.entity.ResultEntity
import com.valrinor.framework.abs.task.RxDataAsyncTask
import io.reactivex.Flowable

//参数：group_id、type
class ConfigPacketWhiteListTask(val groupId: String, val type: Int): RxDataAsyncTask<JsonObject, ResultEntity<JsonObject>>() {

    /**
     * The keys here are snake_case, unlike the gid and cuid keys used by the other group tasks in
     * this package.
     */
    override fun loadDataAsyncTask(): Flowable<ResultEntity<JsonObject>> {
        return RetrofitHelper.getApi().configPacketWhiteList(Encryption.encryption(mutableMapOf("group_id" to StringUtils.clearPrefixById(groupId), "type" to type)))
    }
}
