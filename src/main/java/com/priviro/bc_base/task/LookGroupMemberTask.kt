/*
 * Sends a group's member-visibility setting to the server through isAllowSeeMember and returns the
 * raw JsonObject result.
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
 * 设置是否允许查看群员
 */
class LookGroupMemberTask(val groupId: String, val type: Int) : RxDataAsyncTask<JsonObject?, ResultEntity<JsonObject?>?>() {

    override fun loadDataAsyncTask(): Flowable<ResultEntity<JsonObject?>?> {
        // Only the group id passes through StringUtils.clearPrefixById. type is sent unchanged.
        val map = mutableMapOf<String, Any>("group_id" to StringUtils.clearPrefixById(groupId),
                "type" to type)
        return RetrofitHelper.api.isAllowSeeMember(Encryption.encryption(map)) as Flowable<ResultEntity<JsonObject?>?>
    }
}
