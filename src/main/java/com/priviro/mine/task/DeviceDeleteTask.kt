/*
 * Deletes one device by id. The id is put in a parameter map, which passes through
 * Encryption.encryption before being sent by the deleteDevice API call. The caller subscribes to
 * the returned Flowable.
 */
package com.priviro.mine.task

import android.util.Log
import com.priviro.bc_base.http.Encryption
import com.priviro.bc_base.http.RetrofitHelper
import com.google.gson.JsonObject
import com.valrinor.framework.abs.entity.ResultEntity
import com.valrinor.framework.abs.task.RxDataAsyncTask
import io.reactivex.Flowable

class DeviceDeleteTask( var id :String) : RxDataAsyncTask<JsonObject, ResultEntity<JsonObject>>() {

    /**
     * The id is sent as given. An empty string is not checked here.
     */
    override fun loadDataAsyncTask(): Flowable<ResultEntity<JsonObject>> {
        val params = mutableMapOf<String, Any?>()
        Log.e("wanglaoji", "4444  id  ="+id)
        params["id"] = id
        return RetrofitHelper.getApi().deleteDevice(Encryption.encryption(params))
    }

}
