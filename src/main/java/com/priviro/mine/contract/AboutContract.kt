/*
 * Declares the About screen's contract: a base view and an empty presenter interface.
 */
package com.priviro.mine.contract

import com.valrinor.framework.abs.contract.BaseContract

/**
 * <pre>
 *     desc   : 关于的契约
 * </pre>
 */
class AboutContract {
    interface IView : BaseContract.BaseView
    interface IPresenter
}
