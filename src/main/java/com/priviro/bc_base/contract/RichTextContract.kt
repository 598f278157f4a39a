/*
 * Contract behind RichTextActivity: the presenter loads text by interface type and type number,
 * and the view receives it as an HTML string.
 */
package com.priviro.bc_base.contract

import com.valrinor.framework.abs.contract.BaseContract

class RichTextContract {

    interface IPresenter {
        fun getDataAsyn(interfaceTYpe: String, type: Int)
    }

    interface IView : BaseContract.BaseView {
        fun getRichTextAboutSuccess(richText: String)
    }
}
