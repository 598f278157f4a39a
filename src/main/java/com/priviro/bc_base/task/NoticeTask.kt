/*
 * Loads the newest notice from getLastestNotice as a single NoticeEntity.
 */
package com.priviro.bc_base.task

import com.priviro.bc_base.entity.wallet.NoticeEntity
import com.priviro.bc_base.http.Encryption
import com.priviro.bc_base.http.RetrofitHelper
import com.valrinor.framework.abs.entity.ResultEntity
import com.valrinor.framework.abs.task.RxDataAsyncTask
import io.reactivex.Flowable

 class NoticeTask :  RxDataAsyncTask<NoticeEntity, ResultEntity<NoticeEntity>>() {

    override fun loadDataAsyncTask(): Flowable<ResultEntity<NoticeEntity>>? {
        // The map is left empty, so the request sends no fields of its own and the result depends
        // on the server alone.
        val map : MutableMap<String,Any> = mutableMapOf<String,Any>()
        return RetrofitHelper.api.getLastestNotice(Encryption.encryption(map))
    }
}
