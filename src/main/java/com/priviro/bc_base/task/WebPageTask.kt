/*
 * Loads a string from webPage for the given type by encrypting a one-entry map. The reply is
 * carried as a plain String rather than a parsed entity.
 */
package com.priviro.bc_base.task

import com.priviro.bc_base.http.Encryption
import com.priviro.bc_base.http.RetrofitHelper
import com.valrinor.framework.abs.entity.ResultEntity
import com.valrinor.framework.abs.task.RxDataAsyncTask
import io.reactivex.Flowable

class WebPageTask(var type: Int?) : RxDataAsyncTask<String, ResultEntity<String>>() {
    override fun loadDataAsyncTask(): Flowable<ResultEntity<String>>? {
        // type is Int?, so a null type is placed in the map as a null value.
        val param = mutableMapOf("type" to type)
        val map = Encryption.encryption(param)
        return RetrofitHelper.api.webPage(map)
    }
}
