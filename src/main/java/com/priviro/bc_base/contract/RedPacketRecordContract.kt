/*
 * Red packet history contract: the presenter loads one page of records by type, page number and
 * page size, and the view receives the list, possibly null, or a failure.
 */
package com.priviro.bc_base.contract

import com.priviro.bc_base.entity.wallet.RedPacketRecordEntity
import com.valrinor.framework.abs.contract.BaseContract

interface RedPacketRecordContract {
    interface Presenter {
        fun myRedPacketLog(type:Int,page_num:Int,page_size:Int)
    }

    interface View : BaseContract.BaseView {
        fun myRedPacketLogSuccess(dataList: List<RedPacketRecordEntity>?)
        fun myRedPacketLogFailed(exception: Exception?)
    }
}
