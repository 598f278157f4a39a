/*
 * Asks for a verification code to be sent to a phone number. The view hears back with a message on
 * success or an exception on failure.
 */
package com.priviro.account.contract

import com.valrinor.framework.abs.contract.BaseContract

interface SendCodeContract {

    interface View : BaseContract.BaseView {
        fun verCodeSendSuccess(msg: String?)
        fun verCodeSendFailure(exception: Exception?)
    }

    interface Presenter {
        /**
         * type: 1 register, 2 reset password, 3 login device check.
         */
        fun senVerCode(mobilePhone: String?, type: Int)
    }
}
