/*
 * Submits feedback text, a contact phone and an optional photo. The fields go into a map, which is
 * encrypted and sent through the feedback API call. The caller subscribes to the Flowable.
 */
package com.priviro.mine.task

import com.priviro.bc_base.http.Encryption
import com.priviro.bc_base.http.RetrofitHelper
import com.google.gson.JsonObject
import com.valrinor.framework.abs.entity.ResultEntity
import com.valrinor.framework.abs.task.RxDataAsyncTask
import io.reactivex.Flowable

class FeedbackTask(var photo: String, var content: String, var phone: String) : RxDataAsyncTask<JsonObject, ResultEntity<JsonObject>>() {

    override fun loadDataAsyncTask(): Flowable<ResultEntity<JsonObject>>? {
        // content and phone are always added, even when empty. photo is added only when it is
        // non-empty, so an empty photo sends no photo key at all.
        val params = mutableMapOf<String, Any?>()
        params["content"] = content
        params["phone"] = phone
        if (photo.isNotEmpty()) {
            params["photo"] = photo
        }
        return RetrofitHelper.getApi().feedback(Encryption.encryption(params))
    }

}
