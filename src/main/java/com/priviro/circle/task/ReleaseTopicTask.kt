/*
 * Builds the topic-release request and returns it as a Flowable for RxDataAsyncTask to run.
 */
package com.priviro.circle.task

import com.priviro.bc_base.http.Encryption
import com.priviro.bc_base.http.RetrofitHelper
import com.google.gson.JsonObject
import com.valrinor.framework.abs.entity.ResultEntity
import com.valrinor.framework.abs.task.RxDataAsyncTask
import io.reactivex.Flowable

class ReleaseTopicTask(val title:String,
                       val content:String,
                       val imgs:String):RxDataAsyncTask<JsonObject,ResultEntity<JsonObject>>() {
    override fun loadDataAsyncTask(): Flowable<ResultEntity<JsonObject>>? {
        // LinkedHashMap keeps the insertion order title, content, imgs when the map is handed to
        // Encryption.encryption.
        var map = LinkedHashMap<String,String>()
        map["title"] = title
        map["content"] = content
        map["imgs"] = imgs
        return RetrofitHelper.api.releaseTopic(Encryption.encryption(map))
    }
}
