/*
 * Friend application contract: the presenter loads applications one page at a time by page number
 * and size and sets the state of one by id. The view receives the list, possibly null, or a
 * failure.
 */
package com.priviro.bc_base.contract

import com.priviro.bc_base.entity.FriendApplyRecordBean
import com.valrinor.framework.abs.contract.BaseContract

interface FriendApplyRecordContract {
    interface Presenter {
        fun applyFriendList(page_num: Int,page_size:Int)
        fun handleFriendApply(id: Int,state:Int)
    }

    interface View : BaseContract.BaseView {
        fun applyFriendListSuccess(dataList: List<FriendApplyRecordBean>?)
        fun applyFriendListFailure(exception: Exception?)

        fun handleFriendApplySuccess()
        fun handleFriendApplyFailure(exception: Exception?)
    }
}
