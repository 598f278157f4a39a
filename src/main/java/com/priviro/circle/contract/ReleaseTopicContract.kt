package com.priviro.circle.contract

import com.priviro.bc_base.contract.UpLoadPictureContract
import com.valrinor.framework.abs.contract.BaseContract

interface ReleaseTopicContract {

    /**
     * The view also implements the picture-upload callbacks, so one screen handles both uploading
     * and releasing.
     */
    interface View: BaseContract.BaseView, UpLoadPictureContract.View {

        /**
         * 发表话题成功
         */
        fun releaseTopicSuccess()

        /**
         * 发表话题失败
         */
        fun releaseTopicFailure(exception: Exception)
    }

    interface Presenter {

        /**
         * 发表话题
         * @param title 标题
         * @param content 内容
         * @param imgs 图片
         */
        fun releaseTopic(title: String, content: String, imgs:String)
    }
}
