/*
 * Payment password contract: the presenter sets a first key or replaces an old key with a new one,
 * and each action reports success or failure separately.
 */
package com.priviro.bc_base.contract

import com.valrinor.framework.abs.contract.BaseContract

interface PayPasswordContract {
    interface Presenter {
        fun setPayKey(pay_key: String)
        fun editPayKey(old_pay_key: String, new_pay_key: String)
    }

    interface View : BaseContract.BaseView {
        fun setPayKeySuccess()
        fun setPayKeyFailure(exception: Exception?)
        fun editPayKeySuccess()
        fun editPayKeyFailure(exception: Exception?)
    }
}
