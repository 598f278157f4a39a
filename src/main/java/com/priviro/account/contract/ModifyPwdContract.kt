/*
 * Pairs a request that takes the current and the new password with a view that is told of success
 * or of the failure exception.
 */
package com.priviro.account.contract

import com.valrinor.framework.abs.contract.BaseContract

interface ModifyPwdContract {

    interface View : BaseContract.BaseView {
        fun modifyPadSuccess()
        fun modifyPadFailure(error: Exception?)
    }

    interface Presenter {
        fun modifyPwd(password: String?, newPassword: String?)
    }
}
