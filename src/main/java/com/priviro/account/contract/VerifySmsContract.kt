/*
 * Adds to code sending a check of the received code for a phone and type, and the loading of a web
 * page by type.
 */
package com.priviro.account.contract

import com.priviro.bc_base.contract.WebContract

interface VerifySmsContract {

    interface View : SendCodeContract.View, WebContract.View {
        fun verifySuccess()
        fun verifyFailure(exception: Exception?)
    }

    interface Presenter : SendCodeContract.Presenter {
        fun verifySmsCode(phone: String?, smsCode: String?, type: Int)
        fun loadWebPage(type: Int)
    }
}
