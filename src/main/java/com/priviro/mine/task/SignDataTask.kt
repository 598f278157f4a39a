/*
 * Fetches the sign-in screen data, such as the day count, rule, reward and states. SignInActivity
 * shows this data in getSignDataSuccess.
 */
package com.priviro.mine.task

import com.priviro.bc_base.entity.MySignData
import com.priviro.bc_base.http.Encryption
import com.priviro.bc_base.http.RetrofitHelper
import com.valrinor.framework.abs.entity.ResultEntity
import com.valrinor.framework.abs.task.RxDataAsyncTask
import io.reactivex.Flowable

class SignDataTask : RxDataAsyncTask<MySignData, ResultEntity<MySignData>>() {
    /**
     * The empty map still goes through Encryption.encryption, as every task here does, before
     * mySignData is called.
     */
    override fun loadDataAsyncTask(): Flowable<ResultEntity<MySignData>> {
        val params = mutableMapOf<String, Any?>()
        return RetrofitHelper.getApi().mySignData(Encryption.encryption(params))
    }
}
