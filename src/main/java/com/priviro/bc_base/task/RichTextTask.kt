/*
 * Fetches a rich-text string of the kind chosen by type. A one-entry map is encrypted and sent
 * through getAboutUsRichText.
 */
package com.priviro.bc_base.task

import com.priviro.bc_base.http.Encryption
import com.priviro.bc_base.http.RetrofitHelper
import com.valrinor.framework.abs.entity.ResultEntity
import com.valrinor.framework.abs.task.RxDataAsyncTask
import io.reactivex.Flowable

class RichTextTask(var type: Int) : RxDataAsyncTask<String, ResultEntity<String>>() {

    /**
     * Declares a non-null Flowable, which narrows the nullable return type that the other tasks
     * keep.
     */
    override fun loadDataAsyncTask(): Flowable<ResultEntity<String>> {
        val param = mutableMapOf("type" to type)
        val map = Encryption.encryption(param)
        return RetrofitHelper.api.getAboutUsRichText(map)
    }
}
