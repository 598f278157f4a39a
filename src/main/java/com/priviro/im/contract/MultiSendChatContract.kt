/*
 * Declares a presenter that relays one message to lists of users and groups, with success and
 * failure callbacks on a view built on the picture-upload view.
 */
package com.priviro.im.contract

import com.priviro.bc_base.contract.UpLoadPictureContract

class MultiSendChatContract {

    interface View : UpLoadPictureContract.View {

        fun relayMessageFailure()

        fun relayMessageSuccess()

    }

    interface Presenter {

        fun relayMessage(userIds:List<String>, groupIds:List<String>, msgType : String, msgContent:String)

    }
}
