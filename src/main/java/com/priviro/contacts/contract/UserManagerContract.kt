/*
 * Declares deleting a friend and setting the blacklist state. The View extends the report View, so
 * it also receives the report success and failure callbacks.
 */
package com.priviro.contacts.contract

interface UserManagerContract {
    interface View:ReportContract.View{
         fun deleteFriendSuccess()
         fun deleteFriendFailure(exception: Exception)
         fun blackSettingfSuccess(isBlack: Int)
         fun blackSettingFailure(exception: Exception)
    }

    interface Presenter {
        /**
         * @param cuid 好友uid
         */
         fun deleteFriend(cuid: String?)

        /**
         * @param cuid 好友uid
         */
        fun blackSetting(cuid: String?, isBlack: Int)
    }

}
