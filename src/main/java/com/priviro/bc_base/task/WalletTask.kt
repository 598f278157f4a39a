/*
 * Loads WalletEntity through getAccountMoney. The request carries no parameters of its own, only
 * what Encryption.encryption produces from an empty map.
 */
package com.priviro.bc_base.task

import com.priviro.bc_base.entity.wallet.WalletEntity
import com.priviro.bc_base.http.Encryption
import com.priviro.bc_base.http.RetrofitHelper
import com.valrinor.framework.abs.entity.ResultEntity
import com.valrinor.framework.abs.task.RxDataAsyncTask
import io.reactivex.Flowable

class WalletTask : RxDataAsyncTask<WalletEntity,ResultEntity<WalletEntity>>(){
    override fun loadDataAsyncTask(): Flowable<ResultEntity<WalletEntity>>? {
        // The explicit <String, Any> type arguments are needed because an empty mutableMapOf() has
        // nothing to infer its types from.
        val map = Encryption.encryption(mutableMapOf<String, Any>())
        return RetrofitHelper.api.getAccountMoney(map)
    }
}
