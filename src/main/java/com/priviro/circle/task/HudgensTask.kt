/*
 * Fetches the Hudgens list as a Flowable. The request takes no parameters, so an empty map is
 * passed through Encryption.encryption before it reaches the API.
 */
package com.priviro.circle.task

import com.priviro.bc_base.entity.Hudgens
import com.priviro.bc_base.http.Encryption
import com.priviro.bc_base.http.RetrofitHelper
import com.valrinor.framework.abs.entity.ResultEntity
import com.valrinor.framework.abs.task.RxDataAsyncTask
import io.reactivex.Flowable

class HudgensTask: RxDataAsyncTask<List<Hudgens>,ResultEntity<List<Hudgens>>>(){
    override fun loadDataAsyncTask(): Flowable<ResultEntity<List<Hudgens>>>? {
        return RetrofitHelper.api.hudgens(Encryption.encryption(LinkedHashMap()))
    }
}
