/*
 * Reports a user to the server: loadDataAsyncTask puts cuid and reason into a map, passes it
 * through Encryption.encryption and returns the Flowable from the report API call.
 */
package com.priviro.contacts.task

import com.priviro.bc_base.http.Encryption
import com.priviro.bc_base.http.RetrofitHelper
import com.google.gson.JsonObject
import com.valrinor.framework.abs.entity.ResultEntity
import com.valrinor.framework.abs.task.RxDataAsyncTask
import io.reactivex.Flowable

/**
 * 类描述：上报
 */
class ReportTask(var cuid: String?, var reason: String?) :
    RxDataAsyncTask<JsonObject, ResultEntity<JsonObject>>() {
    override fun loadDataAsyncTask(): Flowable<ResultEntity<JsonObject>>? {
        // Null cuid or reason values still go into the map.
        var map = mutableMapOf<String, String?>()
        map["cuid"] = cuid
        map["reason"] = reason

        return RetrofitHelper.getApi().report(Encryption.encryption(map))
    }

}
