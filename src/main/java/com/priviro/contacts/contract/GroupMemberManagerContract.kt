/*
 * Declares actions on single members of a group: muting for a given minute value passed as a
 * String, querying mute state, unmuting, kicking out and removing admin rights. The View extends
 * the user-info View and declares no failure callbacks of its own. Its success callbacks take no
 * data, except forbiddenListSuccess, which receives a possibly null list of Forbidden entries.
 */
package com.priviro.contacts.contract

import com.priviro.bc_base.contract.UserInfoContract
import com.priviro.bc_base.entity.group.Forbidden

interface GroupMemberManagerContract {
    interface View : UserInfoContract.View {
        fun forbiddenSuccess()
        fun delForbiddenSuccess()
        fun kickoutSuccess()
        fun deleteAdminSuccess()
        fun forbiddenListSuccess(data: List<Forbidden>?)
    }

    interface Presenter {

        /**
         * 禁言
         */
        fun forbidden(groupId: String, uids: String, nickname: String, minute: String)

        /**
         * 禁言状态
         */
        fun forbiddenState(groupId: String)

        /**
         * 删除禁言
         */
        fun delForbidden(groupId: String, uids: String)

        /**
         * 踢出
         */
        fun kickout(groupId: String, userName: String, userNames: String, uids: String)

        /**
         * 取消管理员
         */
        fun deleteAdmin(gid: String, cuid: String, userName: String)

    }
}
