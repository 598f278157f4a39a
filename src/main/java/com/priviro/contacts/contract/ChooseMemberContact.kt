/*
 * Groups four member actions: inviting members, kicking members out, adding admins and
 * transferring the group. Each Presenter method has a matching pair of View callbacks, where
 * success takes no argument and failure takes the exception.
 */
package com.priviro.contacts.contract

import com.valrinor.framework.abs.contract.BaseContract

interface ChooseMemberContact {
    interface View : BaseContract.BaseView {
        //邀请群成员
        fun addGroupMemberSuccess()
        fun addGroupMemberFailure(exception: Exception)
        //踢出成员
        fun kickoutGroupMemberSuccess()
        fun kickoutGroupMemberFailure(exception: Exception)
        //添加管理员
        fun addGroupAdminSuccess()
        fun addGroupAdminFailure(exception: Exception)
        //转让群
        fun assignmentGroupSuccess()
        fun assignmentGroupFailure(exception: Exception)
    }

    interface Presenter {
        fun addGroupMember(groupId: String, groupName: String, userNames: String, userName: String, uids: String)
        /**
         * Unlike addGroupMember, userName and userNames may be null here, but uids is still
         * required.
         */
        fun kickoutGroupMember(groupId: String, userName: String?, userNames: String?, uids: String)
        fun addGroupAdmin(groupId: String, nicknames: String, nickname: String, uids: String)
        fun assignmentGroup(groupId: String, uid: String, nickname: String)
    }

}
