/*
 * Requests the common configuration by sending an empty, encrypted parameter map. The server's
 * ResultEntity goes straight back through the RxDataAsyncTask framework.
 */
package com.priviro.bc_base.task

import com.priviro.bc_base.entity.CommonConfig
import com.priviro.bc_base.http.Encryption
import com.priviro.bc_base.http.RetrofitHelper
import com.valrinor.framework.abs.entity.ResultEntity
import com.valrinor.framework.abs.task.RxDataAsyncTask
import io.reactivex.Flowable

class CommonConfigTask: RxDataAsyncTask<CommonConfig.CommonConfigParams, ResultEntity<CommonConfig.CommonConfigParams>>() {

    override fun loadDataAsyncTask(): Flowable<ResultEntity<CommonConfig.CommonConfigParams>>? {
        return RetrofitHelper.getApi().getCommonConfig(Encryption.encryption(mutableMapOf<String, Any>())
        )
    }
}
