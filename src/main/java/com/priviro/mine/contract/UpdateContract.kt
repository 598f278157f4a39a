/*
 * Covers profile editing. The view also takes picture-upload callbacks and gets the updated fields
 * echoed back on success.
 */
package com.priviro.mine.contract

import com.priviro.bc_base.contract.UpLoadPictureContract

/**
 * <pre>
 *     desc   : 修改资料契约
 * </pre>
 */
interface UpdateContract {
    interface View : UpLoadPictureContract.View {
        fun updateSuccess(nickname: String?, photo: String?, introduction: String?, province: String?, city: String?, type: Int)
        fun updateFailure()
    }

    interface Presenter {
        /**
         * Every field defaults to null, so callers pass only what changed. type is required and is
         * returned unchanged in updateSuccess.
         */
        fun updateUserInfo(nickname: String? = null, photo: String? = null, introduction: String? = null
                           , province: String? = null, city: String? = null, type: Int)
    }
}
