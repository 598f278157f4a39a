/*
 * Declares the transfer-record screen's contract: a base view and an empty presenter.
 */
package com.priviro.mine.contract

import com.valrinor.framework.abs.contract.BaseContract

/**
 * <pre>
 *     desc   : 转账记录契约
 * </pre>
 */
class TransferRecordContract {
    interface IView : BaseContract.BaseView
    interface IPresenter
}
