/*
 * Sets a remark on the contact identified by cuid. The two values are passed through
 * Encryption.encryption and sent with setRemark, which returns a Flowable.
 */
package com.priviro.contacts.task

import com.priviro.bc_base.http.Encryption
import com.priviro.bc_base.http.RetrofitHelper
import com.google.gson.JsonObject
import com.valrinor.framework.abs.entity.ResultEntity
import com.valrinor.framework.abs.task.RxDataAsyncTask
import io.reactivex.Flowable

class SetRemarkTask(var cuid: String, var remark: String) :
        RxDataAsyncTask<JsonObject, ResultEntity<JsonObject>>() {
    override fun loadDataAsyncTask(): Flowable<ResultEntity<JsonObject>>? {
        // Both parameters are non-null, so both keys are always present.
        var map = mutableMapOf<String, String?>()
        map["cuid"] = cuid
        map["remark"] = remark
        return RetrofitHelper.getApi().setRemark(Encryption.encryption(map))
    }

}
