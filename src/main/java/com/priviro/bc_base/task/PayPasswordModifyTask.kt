/*
 * Sends an old pay key and a new pay key to editPayKey in a single request.
 */
package com.priviro.bc_base.task

import com.priviro.bc_base.http.Encryption
import com.priviro.bc_base.http.RetrofitHelper
import com.google.gson.JsonObject
import com.valrinor.framework.abs.entity.ResultEntity
import com.valrinor.framework.abs.task.RxDataAsyncTask
import io.reactivex.Flowable

 class PayPasswordModifyTask(var old_pay_key: String?, var new_pay_key: String?) : RxDataAsyncTask<JsonObject?, ResultEntity<JsonObject?>?>() {

    override fun loadDataAsyncTask(): Flowable<ResultEntity<JsonObject?>?>? {
        // Both values may be null and are still put into the map under their keys. Neither key is
        // checked here before sending.
        val map = mutableMapOf<String, Any?>("old_pay_key" to old_pay_key, "new_pay_key" to new_pay_key)
        return RetrofitHelper.api.editPayKey(Encryption.encryption(map)) as Flowable<ResultEntity<JsonObject?>?>
    }
}
