/*
 * Sends a member id, a group id and a remark to RetrofitHelper.api.groupMemberRemark. Both ids
 * first go through StringUtils.clearPrefixById, and the map then goes through
 * Encryption.encryption.
 */
package com.priviro.contacts.task

import com.priviro.bc_base.http.Encryption
import com.priviro.bc_base.http.RetrofitHelper
import com.priviro.bc_base.utils.StringUtils
import com.google.gson.JsonObject
import com.valrinor.framework.abs.entity.ResultEntity
import com.valrinor.framework.abs.task.RxDataAsyncTask
import io.reactivex.Flowable

class GroupMemberRemarkTask(
    var cuid: String?,
    var groupId: String?,
    var remark: String?
): RxDataAsyncTask<JsonObject, ResultEntity<JsonObject>>() {
    override fun loadDataAsyncTask(): Flowable<ResultEntity<JsonObject>>? {
        // The !! throws NullPointerException when cuid or groupId is null, despite the nullable
        // types. The fields are overwritten, so a second call runs the already processed values
        // through clearPrefixById again.
        cuid = StringUtils.clearPrefixById(cuid!!)
        groupId = StringUtils.clearPrefixById(groupId!!)
        // remark is not processed and may be null.
        val map = mutableMapOf(
            "cuid" to cuid,
            "groupId" to groupId,
            "remark" to remark
        )
        val jsonObjectMap = Encryption.encryption(map)
        return RetrofitHelper.api.groupMemberRemark(jsonObjectMap)
    }
}
