/*
 * Requests removal of a user's admin role in a group. gid and cuid both have their prefixes
 * stripped, the nickname is sent alongside them, and the map is encrypted before the call.
 */
package com.priviro.bc_base.task

import com.priviro.bc_base.http.Encryption
import com.priviro.bc_base.http.RetrofitHelper
import com.priviro.bc_base.utils.StringUtils
import com.google.gson.JsonObject
import com.valrinor.framework.abs.entity.ResultEntity
import com.valrinor.framework.abs.task.RxDataAsyncTask
import io.reactivex.Flowable

class DeleteAdminTask(var gid: String, var cuid: String, var userName: String) : RxDataAsyncTask<JsonObject, ResultEntity<JsonObject>>() {

    /**
     * gid is stripped first and passed in as it, then the built map goes to deleteAdmin. The
     * server's JsonObject result is returned unchanged.
     */
    override fun loadDataAsyncTask(): Flowable<ResultEntity<JsonObject>>? =
        StringUtils.clearPrefixById(gid)
            .let {
                mutableMapOf(
                    "cuid" to StringUtils.clearPrefixById(cuid),
                    "gid" to it,
                    "nickname" to userName
                )
            }
            .let { RetrofitHelper.getApi().deleteAdmin(Encryption.encryption(it)) }
}
