/*
 * Deletes one collected item: the id goes into a one-entry map, the result of
 * Encryption.encryption on that map is handed to the api's delCollection, and its response arrives
 * as a Flowable.
 */
package com.priviro.im.dataSource

import com.google.gson.JsonObject
import com.priviro.bc_base.http.Encryption
import com.priviro.bc_base.http.RetrofitHelper
import com.valrinor.framework.abs.entity.ResultEntity
import com.valrinor.framework.abs.task.RxDataAsyncTask
import io.reactivex.Flowable

/**
 * Deletes one collected item by its id.
 */
class DelCollectionTask(var id: Int) : RxDataAsyncTask<JsonObject, ResultEntity<JsonObject>>() {

    override fun loadDataAsyncTask(): Flowable<ResultEntity<JsonObject>>? {
        return RetrofitHelper.getApi().delCollection(Encryption.encryption(mutableMapOf<String, Any>("id" to id)))
    }
}
