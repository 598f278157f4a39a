/*
 * Declares group creation. The View extends the picture-upload View and gets the new groupId on
 * success.
 */
package com.priviro.contacts.contract

import com.priviro.bc_base.contract.UpLoadPictureContract

interface CreateGroupContract {
    interface View : UpLoadPictureContract.View {
        fun createGroupSuccess(groupId: String)
        fun createGroupFailure(exception: Exception)
    }

    interface Presenter {
        /**
         * 创建群聊
         */
        fun createGroup(groupName: String, userName: String, uids: String, photo: String? = "")
    }

}
