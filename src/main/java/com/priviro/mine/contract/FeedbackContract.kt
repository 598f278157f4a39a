/*
 * The presenter sends optional image paths, text and a phone number. The view also takes
 * picture-upload callbacks and receives success or failure.
 */
package com.priviro.mine.contract

import com.priviro.bc_base.contract.UpLoadPictureContract

/**
 * <pre>
 *     desc   : 意见反馈契约
 * </pre>
 */
interface FeedbackContract {
    interface View : UpLoadPictureContract.View {
        fun feedbackSuccess()
        fun feedbackFailure()
    }

    interface Presenter {
        fun feedback(paths: List<String>?, content: String, phone: String)
    }
}
