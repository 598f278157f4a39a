/*
 * Group lookup contract: the presenter fetches a group by id, showing a dialog by default, and the
 * view receives the Group or a non-null exception.
 */
package com.priviro.bc_base.contract

import com.priviro.bc_base.entity.group.Group
import com.valrinor.framework.abs.contract.BaseContract

interface GroupInfoContract {
    interface Presenter {
        fun groupinfoTask(groupId: String?,isShowDialog: Boolean?=true)
    }

    interface View : BaseContract.BaseView{
        fun groupinfoSuccess(groupInfo: Group)
        fun groupinfoFailure(exception: Exception)
    }
}
