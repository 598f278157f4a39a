/*
 * Pairs an add-friend Presenter call, which takes a cuid and a remark, with View callbacks for
 * success with the cuid or failure.
 */
package com.priviro.contacts.contract

import com.valrinor.framework.abs.contract.BaseContract

interface AddFriendContract {
    interface View:BaseContract.BaseView{
        fun addFriendSuccess(cuid: String)
        fun addFriendFailure(exception: Exception)
    }

    interface Presenter {
         fun addFriend(cuid: String, remark: String)
    }

}
