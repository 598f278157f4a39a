/*
 * Performs today's sign-in. Success makes SignInActivity reload the data through SignDataTask.
 */
package com.priviro.mine.task

import com.priviro.bc_base.http.Encryption
import com.priviro.bc_base.http.RetrofitHelper
import com.google.gson.JsonObject
import com.valrinor.framework.abs.entity.ResultEntity
import com.valrinor.framework.abs.task.RxDataAsyncTask
import io.reactivex.Flowable

class SignInTask : RxDataAsyncTask<JsonObject, ResultEntity<JsonObject>>() {
    /**
     * No fields are sent, so the request holds only what encryption adds to an empty map.
     */
    override fun loadDataAsyncTask(): Flowable<ResultEntity<JsonObject>> {
        val params = mutableMapOf<String, Any?>()
        return RetrofitHelper.getApi().signIn(Encryption.encryption(params))
    }
}
