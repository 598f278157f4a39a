/*
 * Declares renaming a group. The Presenter accepts a nullable groupId, groupName and userName but
 * requires uids, and the View gets success or the exception.
 */
package com.priviro.contacts.contract

import com.valrinor.framework.abs.contract.BaseContract

interface ModifyGroupNickContract {
    interface View : BaseContract.BaseView {
        fun modifyGroupNickSuccess()

        fun modifyGroupNickFailure(exception: Exception)
    }

    interface Presenter {

        /**
         * 修改群名字
         */
        fun modifyGroupNick(groupId: String?, groupName: String?, userName: String?, uids: String)
    }

}
