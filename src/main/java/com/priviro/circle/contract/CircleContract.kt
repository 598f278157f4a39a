/*
 * Pairs one presenter call, loadHudgens, with one view callback, loadHudgensSuccess, whose list
 * may be null; the view also extends BaseContract.BaseView.
 */
package com.priviro.circle.contract

import com.priviro.bc_base.entity.Hudgens
import com.valrinor.framework.abs.contract.BaseContract

interface CircleContract {

    interface View : BaseContract.BaseView {

        /**
         * 加载发现成功
         */
        fun loadHudgensSuccess(data: List<Hudgens>?)
    }

    interface Presenter {

        /**
         * 加载发现
         */
        fun loadHudgens()
    }
}
