package com.priviro.circle.contract

import com.valrinor.framework.abs.contract.BaseContract

interface TopicDetailsContract {

    /**
     * likeSuccess reports the same 0/1 type that was requested. deleteSuccess carries a list
     * position back to the view.
     */
    interface View: BaseContract.BaseView {

        /**
         * 点赞是否成功
         * @param type 0 点赞  1 取消点赞
         */
        fun likeSuccess(type: Int)

        /**
         * 评论成功
         */
        fun commentSuccess()

        /**
         * 删除评论成功
         */
        fun deleteSuccess(position: Int)

    }

    interface Presenter {

        /**
         * 点赞
         */
        fun like(cuid: String, type: Int)

        /**
         * 发表评论
         * @param cid 圈子表id
         * @param cuid 需要评论的用户uid
         * @param pid 评论的父级评论id
         */
        fun comment(cid: String, cuid: String, pid: String, content: String, type: Int)

        /**
         * 删除评论
         */
        fun delete(comment_id: String, position: Int)
    }
}
