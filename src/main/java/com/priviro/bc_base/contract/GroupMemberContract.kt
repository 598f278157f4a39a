/*
 * Group member contract. Its view extends GroupInfoContract.View, so any member-list view must
 * also handle group info results; member lists arrive as ListModel<MemberBean>.
 */
package com.priviro.bc_base.contract

import com.priviro.bc_base.entity.ListModel
import com.priviro.bc_base.entity.group.MemberBean

interface GroupMemberContract {
    interface Presenter {
        fun queryGroupMember(groupId: String?,isShowDialog: Boolean? = true)
    }

    interface View : GroupInfoContract.View {
        fun queryGroupMemberSuccess(memberModel: ListModel<MemberBean>)
        fun queryGroupMemberFailure(exception: Exception)
    }
}
