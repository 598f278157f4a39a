/*
 * Extends add-friend with phone search. The View gets a userId, an exception, or a not-member
 * result.
 */
package com.priviro.contacts.contract

interface PhoneAddFriendContract {
    interface View:AddFriendContract.View{
        fun searchSuccess(userId:String)
        fun searchFailure(exception: Exception)
        fun searchNotMember()
    }

    interface Presenter {
         fun searchPhone(phone: String)
    }

}
