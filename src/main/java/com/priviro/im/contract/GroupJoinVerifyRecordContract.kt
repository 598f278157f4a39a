/*
 * Defines the view and presenter pair for group join requests. The presenter loads a page of
 * requests or sets one request's state by id, and the view gets a matching success or failure
 * callback for each call.
 */
package com.priviro.im.contract

import com.priviro.bc_base.entity.GroupJoinVerifyBean
import com.valrinor.framework.abs.contract.BaseContract

interface GroupJoinVerifyRecordContract {
    interface View : BaseContract.BaseView {

        fun applyGroupJoinVerifyListFailure(exception: Exception?)

        fun applyGroupJoinVerifyListSuccess(dataList: List<GroupJoinVerifyBean>?)

        fun handleGroupJoinApplySuccess()

        fun handleGroupJoinApplyFailure(exception: Exception?)


    }

    interface Presenter {
        fun getGroupJoinVerifyList(page_num: Int, page_size: Int)

        fun handleGroupJoin(id: String, state: Int)


    }
}
