/*
 * Deletes one comment by sending its id through Encryption.encryption to the API's deleteComment
 * call.
 */
package com.priviro.contacts.task

import com.priviro.bc_base.http.Encryption
import com.priviro.bc_base.http.RetrofitHelper
import com.google.gson.JsonObject
import com.valrinor.framework.abs.entity.ResultEntity
import com.valrinor.framework.abs.task.RxDataAsyncTask
import io.reactivex.Flowable

class DeleteCommentTask(val commentId: String) : RxDataAsyncTask<JsonObject, ResultEntity<JsonObject>>() {

    override fun loadDataAsyncTask(): Flowable<ResultEntity<JsonObject>>? {
        // This key is written comment_id, in snake case, unlike the camel-case keys of the other
        // tasks.
        val map = mutableMapOf(
            "comment_id" to commentId
        )
        return RetrofitHelper.getApi().deleteComment(Encryption.encryption(map))
    }
}
