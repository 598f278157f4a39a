package com.priviro.account.contract

import com.valrinor.framework.abs.contract.BaseContract

interface ForPwdContract {

    interface View : BaseContract.BaseView {
        fun forPadSuccess()
        fun forPadFailure(exception: Exception?)
    }

    interface Presenter {
        /**
         * Sets a new password for a phone whose code was verified in the step before.
         */
        fun regetPwd(phone: String?, password: String?)
    }
}
