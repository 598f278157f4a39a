/*
 * Covers three presenter calls: loading sign data, signing in and exchanging the award. Each call
 * has its own success and failure callbacks, and only the sign-data load carries a result.
 */
package com.priviro.mine.contract

import com.priviro.bc_base.entity.MySignData
import com.valrinor.framework.abs.contract.BaseContract

/**
 * <pre>
 *     desc   : 签到契约
 * </pre>
 */
interface SignInContract {
    interface View : BaseContract.BaseView {
        fun getSignDataSuccess(data: MySignData)
        fun getSignDataFailed()
        fun signInSuccess()
        fun signInFailed()
        fun exchangeSignInAwardSuccess()
        fun exchangeSignInAwardFailed()
    }

    interface Presenter {
        fun getSignData()
        fun signIn()
        fun exchangeSignInAward()
    }
}
