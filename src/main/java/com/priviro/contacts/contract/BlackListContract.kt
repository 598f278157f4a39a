/*
 * Pairs a blacklist-removal Presenter call with View callbacks. Success receives the same uid and
 * adapterPosition as the request, while failure gets only the exception.
 */
package com.priviro.contacts.contract

import com.valrinor.framework.abs.contract.BaseContract

class BlackListContract {
    interface IPresenter {
        fun  removeBlack(uid: String?, adapterPosition: Int)
    }

    interface IView:BaseContract.BaseView {
        fun  removeFailure(exception: Exception)
        fun  removeSuccess(uid: String?, adapterPosition: Int)
    }
}
