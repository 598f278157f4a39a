/*
 * Declares reporting a user by cuid with a reason, both nullable. The View gets success or the
 * exception.
 */
package com.priviro.contacts.contract

import com.valrinor.framework.abs.contract.BaseContract

interface ReportContract {
    interface View:BaseContract.BaseView{
         fun reportSuccess()
        fun reportFailure(exception: Exception)
    }

    interface Presenter {
         fun report(cuid: String?, reason: String?)
    }

}
