/*
 * Combines group settings. The View merges the picture-upload and group-info callbacks and adds
 * success/failure pairs for leaving the group and for saving group info.
 */
package com.priviro.contacts.contract

import com.priviro.bc_base.contract.GroupInfoContract
import com.priviro.bc_base.contract.UpLoadPictureContract

interface SetGroupInfoContract {
    interface View : UpLoadPictureContract.View, GroupInfoContract.View {
        fun exitGroupSuccess()
        fun exitGroupFailure(exception: Exception)
        fun setGroupInfoSuccess()
        fun setGroupInfoFailure(exception: Exception)
    }

    interface Presenter {

        fun upload(paths: List<String>)

        /**
         * 退出群
         */
        fun exitGroup(groupId: String, userNames: String?, userName: String?, uids: String)

        /**
         * Only groupId, uids and userName are required. Every other field defaults to null, so
         * callers can pass by name just the fields being changed.
         */
        fun setGroupInfo(
            groupId: String,
            uids: String,
            userName: String,
            group_name: String? = null,
            photo: String? = null,
            introduction: String? = null,
            notice: String? = null,
            type: String? = null
        )
    }

}
