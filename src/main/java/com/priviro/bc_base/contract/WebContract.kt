/*
 * Loads page content chosen by an Int type; the view has only a success callback.
 */
package com.priviro.bc_base.contract

import com.valrinor.framework.abs.contract.BaseContract

interface WebContract {

    interface View : BaseContract.BaseView {
        fun loadWebPageSuccess(content: String)
    }

    interface Presenter {
        fun loadWebPage(type: Int)
    }
}
