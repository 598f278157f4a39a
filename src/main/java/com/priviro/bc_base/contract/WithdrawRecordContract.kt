/*
 * Requests withdraw records one page at a time, by page_num and page_size, and delivers a nullable
 * list or a nullable Exception.
 */
package com.priviro.bc_base.contract

import com.priviro.bc_base.entity.wallet.WithdrawRecordBean
import com.valrinor.framework.abs.contract.BaseContract

interface WithdrawRecordContract {
    interface View : BaseContract.BaseView {
        fun getWithdrawRecordSuccess(dataList: List<WithdrawRecordBean>?)
        fun getWithdrawRecordFailure(exception: Exception?)
    }

    interface Presenter{
        fun getWithdrawRecord(page_num: Int, page_size: Int)
    }
}
