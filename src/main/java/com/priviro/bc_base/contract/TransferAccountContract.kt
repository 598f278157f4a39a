/*
 * Declares the view and presenter pair for a transfer screen: a user lookup by cuid and a transfer
 * request, each with a success and a failure callback on the view.
 */
package com.priviro.bc_base.contract

import com.priviro.bc_base.entity.User
import com.priviro.bc_base.entity.wallet.TransferAccountEntity
import com.valrinor.framework.abs.contract.BaseContract

interface TransferAccountContract {

    interface View : BaseContract.BaseView {
        fun userInfoSuccess(user: User?)
        fun userInfoFailure(exception: Exception?)
        fun transferAccountSuccess(transferAccountEntity: TransferAccountEntity?)
        fun transferAccountFailure(exception: Exception?)
    }

    interface Presenter {
        fun getUserInfo(cuid: String)
        /**
         * amount travels as a String and only info may be null.
         */
        fun transferAccount(receiver_id: String, amount: String, payPassword: String, info: String?)
    }
}
