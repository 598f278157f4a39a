/*
 * Changes whether others may find the user by ID. The type value is encrypted in a map and sent
 * with handleAllowIdSearch.
 */
package com.priviro.mine.task

import com.priviro.bc_base.http.Encryption
import com.priviro.bc_base.http.RetrofitHelper
import com.google.gson.JsonObject
import com.valrinor.framework.abs.entity.ResultEntity
import com.valrinor.framework.abs.task.RxDataAsyncTask
import io.reactivex.Flowable

class IdSearchTask( var type: Int) : RxDataAsyncTask<JsonObject, ResultEntity<JsonObject>>() {

    /**
     * Only the type key is sent. Its value is passed through as given and is not checked here.
     */
    override fun loadDataAsyncTask(): Flowable<ResultEntity<JsonObject>> {
        val params = mutableMapOf<String, Any?>()
        params["type"] = type
        return RetrofitHelper.getApi().handleAllowIdSearch(Encryption.encryption(params))
    }

}
