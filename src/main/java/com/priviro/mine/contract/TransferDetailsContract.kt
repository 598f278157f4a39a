/*
 * Lets a presenter load one transfer by id. The view has a single success callback that takes a
 * non-null TransferDetailsEntity and no failure callback.
 */
package com.priviro.mine.contract

import com.priviro.bc_base.entity.wallet.TransferDetailsEntity
import com.valrinor.framework.abs.contract.BaseContract

/**
 * <pre>
 *     desc   : 转账详情契约
 * </pre>
 */
class TransferDetailsContract {
    interface IView : BaseContract.BaseView {
        fun getTransferDetailsSuccess(entity: TransferDetailsEntity)
    }

    interface IPresenter {
        fun getTransferDetails(transferId: String)

    }
}
