/*
 * Contract for acting on a user within a group. The presenter changes a user's notice setting,
 * reads a group's forbidden list, forbids users with a minute value or lifts that, deletes an
 * admin and kicks users out, passing ids and names as strings. The view extends
 * UserInfoContract.View and has one success callback per action. Only the notice change also has a
 * failure callback, and the forbidden list may arrive null.
 */
package com.priviro.bc_base.contract

import com.priviro.bc_base.entity.group.Forbidden

interface SetUserInfoContract {
    interface Presenter {
        fun setUserNotice(cuid: String, type: String)
        fun forbiddenState(groupId: String)
        fun forbidden(
            groupId: String,
            uids: String,
            nickname: String,
            minute: String
        )

        fun delForbidden(
            groupId: String,
            uids: String
        )

        fun deleteAdmin(
            gid: String,
            cuid: String,
            userName: String
        )

        fun kickOut(
            groupId: String,
            userName: String,
            userNames: String,
            uids: String
        )
    }

    interface View : UserInfoContract.View {
        fun userNoticeSuccess()
        fun userNoticeFailure(e: Exception)

        fun forbiddenListSuccess(data: List<Forbidden>?)
        fun forbiddenSuccess()
        fun delForbiddenSuccess()
        fun deleteAdminSuccess()
        fun kickOutSuccess()
    }
}
