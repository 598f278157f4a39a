/*
 * Posts a comment: cuid, cid, pid, content and an integer type are gathered into one map, passed
 * through Encryption.encryption and sent with the API's comment call.
 */
package com.priviro.contacts.task

import com.priviro.bc_base.http.Encryption
import com.priviro.bc_base.http.RetrofitHelper
import com.google.gson.JsonObject
import com.valrinor.framework.abs.entity.ResultEntity
import com.valrinor.framework.abs.task.RxDataAsyncTask
import io.reactivex.Flowable

class CommentTask(val cid: String, val cuid: String,  val pid: String, val content: String, val type: Int) : RxDataAsyncTask<JsonObject, ResultEntity<JsonObject>>() {

    override fun loadDataAsyncTask(): Flowable<ResultEntity<JsonObject>>? {
        // Every constructor value is non-null, and type stays an Int inside this map of Any
        // values.
        val map = mutableMapOf(
            "cuid" to cuid,
            "cid" to cid,
            "pid" to pid,
            "content" to content,
            "type" to type
        )
        return RetrofitHelper.getApi().comment(Encryption.encryption(map))
    }
}
