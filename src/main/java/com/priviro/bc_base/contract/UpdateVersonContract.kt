/*
 * Declares a version-check request whose result reaches the view as an ApkVersion or an Exception.
 */
package com.priviro.bc_base.contract

import com.priviro.bc_base.entity.ApkVersion
import com.valrinor.framework.abs.contract.BaseContract

interface UpdateVersonContract {

    interface View : BaseContract.BaseView {
        fun getUpdateVersonSuccess(verson: ApkVersion)
        fun getUpdateVersonFailure(e: Exception)
    }

    interface Presenter {
        /**
         * isShowDialog is nullable and defaults to false.
         */
        fun getUpdateVerson(isShowDialog: Boolean? = false)
    }
}
