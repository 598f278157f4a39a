/*
 * Pairs a user-info request keyed by cuid with view callbacks for a nullable User or an Exception.
 */
package com.priviro.bc_base.contract

import com.priviro.bc_base.entity.User
import com.valrinor.framework.abs.contract.BaseContract

interface UserInfoContract {

    interface View : BaseContract.BaseView {
        fun userInfoSuccess(user: User?)
        fun userInfoFailure(e: Exception)
    }

    interface Presenter {
        /**
         * Here the dialog flag defaults to true.
         */
        fun userInfoTask(cuid: String, isShowDialog: Boolean? = true)
    }
}
