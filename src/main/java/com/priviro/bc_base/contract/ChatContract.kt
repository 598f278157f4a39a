/*
 * Chat contract whose view merges the group member, group info and user info callbacks into one
 * interface.
 */
package com.priviro.bc_base.contract

interface ChatContract {

    interface Presenter {
        fun groupinfoTask(groupId: String)

        fun queryGroupMember(groupId: String, isShowDialog: Boolean? = true)

        fun userInfoTask(cuid: String)
    }

    interface View : GroupMemberContract.View, GroupInfoContract.View, UserInfoContract.View
}
