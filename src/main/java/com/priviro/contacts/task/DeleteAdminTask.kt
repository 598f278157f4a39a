/*
 * Sends a deleteAdmin request. The group and member ids are first passed through
 * StringUtils.clearPrefixById, the user name goes under the key nickname, and the map is run
 * through Encryption.encryption.
 */
package com.priviro.contacts.task

import com.priviro.bc_base.http.Encryption
import com.priviro.bc_base.http.RetrofitHelper
import com.priviro.bc_base.utils.StringUtils
import com.google.gson.JsonObject
import com.valrinor.framework.abs.entity.ResultEntity
import com.valrinor.framework.abs.task.RxDataAsyncTask
import io.reactivex.Flowable

class DeleteAdminTask(var gid: String, var cuid: String, var userName: String) : RxDataAsyncTask<JsonObject, ResultEntity<JsonObject>>() {

    override fun loadDataAsyncTask(): Flowable<ResultEntity<JsonObject>>? {
        // gid and cuid are both processed the same way before sending; userName is sent unchanged.
        val s = StringUtils.clearPrefixById(gid)
        val map = mutableMapOf(
                "cuid" to StringUtils.clearPrefixById(cuid),
                "gid" to s,
                "nickname" to userName
        )
        return RetrofitHelper.getApi().deleteAdmin(Encryption.encryption(map))
    }
}
