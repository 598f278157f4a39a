/*
 * Requests the sign-in reward claim. This is the network call behind SignInActivity's claim button
 * when the presenter runs it.
 */
package com.priviro.mine.task

import com.priviro.bc_base.http.Encryption
import com.priviro.bc_base.http.RetrofitHelper
import com.google.gson.JsonObject
import com.valrinor.framework.abs.entity.ResultEntity
import com.valrinor.framework.abs.task.RxDataAsyncTask
import io.reactivex.Flowable

class ExchangeSignInAwardTask : RxDataAsyncTask<JsonObject, ResultEntity<JsonObject>>() {

    /**
     * The map stays empty, so the request carries only what Encryption.encryption produces for no
     * fields.
     */
    override fun loadDataAsyncTask(): Flowable<ResultEntity<JsonObject>> {
        val params = mutableMapOf<String, Any?>()
        return RetrofitHelper.getApi().exchangeSignInAward(Encryption.encryption(params))
    }

}
