package com.priviro.account.contract

import com.priviro.bc_base.contract.WebContract

interface LoginContract {

    /**
     * Login goes through the device check first; a locked account on a new device needs an SMS
     * code before login.
     */
    interface View : WebContract.View {
        fun loginSuccess(userId: String?)
        fun loginFailure(exception: Exception?)
        /**
         * isVerify is true when the device lock is on and this device is not one of the user's.
         */
        fun userDeviceDataSuccess(isVerify: Boolean)
        fun userDeviceDataFailed()
        fun verCodeSendSuccess(msg: String?)
        fun verCodeSendFailure(exception: Exception?)
    }

    interface Presenter {
        fun login(phone: String?, password: String?, deviceId: String?, deviceName: String?, smsCode: String?)
        fun userDeviceTask(phone: String?, deviceId: String)
        fun senVerCode(mobilePhone: String?, type: Int)
    }
}
