/*
 * Loads the list of NavEntity items from getNavData for callers of this task.
 */
package com.priviro.bc_base.task

import com.priviro.bc_base.entity.NavEntity
import com.priviro.bc_base.http.Encryption
import com.priviro.bc_base.http.RetrofitHelper
import com.valrinor.framework.abs.entity.ResultEntity
import com.valrinor.framework.abs.task.RxDataAsyncTask
import io.reactivex.Flowable

public class NavTask : RxDataAsyncTask<List<NavEntity>, ResultEntity<List<NavEntity>>>() {

    override fun loadDataAsyncTask(): Flowable<ResultEntity<List<NavEntity>>>? {
        // The parameter map is empty, so the request carries no fields of its own.
        val map : MutableMap<String, Any> = mutableMapOf<String,Any>()
        return RetrofitHelper.api.getNavData(Encryption.encryption(map))
    }
}
