/*
 * Pairs an argument-free account balance request with view callbacks that receive a nullable
 * WalletEntity or a nullable Exception.
 */
package com.priviro.bc_base.contract

import com.priviro.bc_base.entity.wallet.WalletEntity
import com.valrinor.framework.abs.contract.BaseContract

interface WalletContract {

    interface View : BaseContract.BaseView {
        fun getAccountMoneySuccess(walletEntity: WalletEntity?)
        fun getAccountMoneyFailure(exception: Exception?)
    }

    interface Presenter {
        fun getAccountMoney()
    }
}
