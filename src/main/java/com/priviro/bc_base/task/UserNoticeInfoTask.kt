/*
 * Requests notice information for cuid, with type sent as a string. Both values are encrypted into
 * a map and sent through userNotice, and the reply stays an untyped JsonObject.
 */
package com.priviro.bc_base.task

import com.priviro.bc_base.http.Encryption
import com.priviro.bc_base.http.RetrofitHelper
import com.google.gson.JsonObject
import com.valrinor.framework.abs.entity.ResultEntity
import com.valrinor.framework.abs.task.RxDataAsyncTask
import io.reactivex.Flowable

class UserNoticeInfoTask(var cuid: String,var type: String) : RxDataAsyncTask<JsonObject, ResultEntity<JsonObject>>() {
    override fun loadDataAsyncTask(): Flowable<ResultEntity<JsonObject>> {
        // Both values are Strings, so the map is inferred as MutableMap<String, String>.
        val param = mutableMapOf("cuid" to cuid,"type" to type)
        val map = Encryption.encryption(param)
        return RetrofitHelper.api.userNotice(map)
    }
}
