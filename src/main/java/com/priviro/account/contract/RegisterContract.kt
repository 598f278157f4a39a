package com.priviro.account.contract

import com.priviro.bc_base.contract.UpLoadPictureContract
import com.priviro.bc_base.contract.WebContract

interface RegisterContract {

    /**
     * The avatar upload and the agreement page come from the inherited views.
     */
    interface View : UpLoadPictureContract.View, WebContract.View {
        fun registerSuccess(userId: String?)
        fun registerFailure(exception: Exception?)
    }

    interface Presenter {
        fun register(phone: String, pwd: String, photo: String?, nickname: String?, introduction: String?, province: String?, city: String?)
        fun loadWebPage(type: Int)
    }
}
