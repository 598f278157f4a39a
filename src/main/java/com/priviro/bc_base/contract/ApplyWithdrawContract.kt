/*
 * Withdrawal contract: the presenter submits amount and account details, and the view hears of
 * success or of failure with an optional exception.
 */
package com.priviro.bc_base.contract

import com.valrinor.framework.abs.contract.BaseContract

interface ApplyWithdrawContract {
    interface Presenter {
        fun applyWithdraw(amount:String, user_account:String, platform_name:String,info:String,withdraw_desc:String?)
    }

    interface View : BaseContract.BaseView {
        fun applyWithdrawSuccess()
        fun applyWithdrawFailure(exception: Exception?)
    }
}
