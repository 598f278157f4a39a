/*
 * Requests app version data by encrypting a fixed parameter map and calling versonUpdate. The
 * reply is parsed as ApkVersion.
 */
package com.priviro.bc_base.task

import com.priviro.bc_base.entity.ApkVersion
import com.priviro.bc_base.http.Encryption
import com.priviro.bc_base.http.RetrofitHelper
import com.valrinor.framework.abs.entity.ResultEntity
import com.valrinor.framework.abs.task.RxDataAsyncTask
import io.reactivex.Flowable

/**
 * @Description 版本更新
 */

class UpdateVersonTask : RxDataAsyncTask<ApkVersion,ResultEntity<ApkVersion>>(){
    override fun loadDataAsyncTask(): Flowable<ResultEntity<ApkVersion>> {
        // The task takes no arguments, so every instance sends the same request with type 1.
        val param = mutableMapOf("type" to 1)
        val map = Encryption.encryption(param)
        return RetrofitHelper.api.versonUpdate(map)
    }
}
