/*
 * Declares group-wide settings: dissolving the group, the red-packet whitelist, join limits,
 * muting everyone, pinning the notice and whether members can see each other. Each Presenter call
 * has a View success/failure pair. Every success callback except dissolution takes an Int status.
 */
package com.priviro.contacts.contract

import com.valrinor.framework.abs.contract.BaseContract

interface GroupManagerContract {
    interface View : BaseContract.BaseView {
        fun dissolutionGroupSuccess()
        fun dissolutionGroupFailure(exception: Exception)
        /**
         * type follows the configPacketWhiteList codes: 0 for owner and admins, 1 for everyone.
         */
        fun configPacketWhiteListSuccess(type: Int)//配置白名单
        fun configPacketWhiteListFailure(exception: Exception)
        /**
         * type follows the groupJoinVerify codes: 0 lets anyone join, 1 needs owner or admin
         * review, 2 blocks joining through search.
         */
        fun groupJoinVerifySuccess(type: Int)//配置入群限制
        fun groupJoinVerifyFailure(exception: Exception)
        /**
         * is_banned is nullable here, although the Presenter's forbidden takes a non-null Int; 1
         * means everyone is muted and 0 means they are not.
         */
        fun forbiddenSuccess(is_banned: Int?)//全员禁言
        fun forbiddenFailure(exception: Exception)

        /**
         * isTop follows the is_top convention: 1 pinned, 0 not.
         */
        fun lordNoticeTopSuccess(isTop: Int)//群主置顶群公告
        fun lordNoticeTopFailure(exception: Exception)

        fun lookGroupMemberSuccess(type: Int)//是否允许群成员互相查看群成员信息
        fun lookGroupMemberFailure(exception: Exception)
    }

    interface Presenter {

        /**
         * 解散群
         */
        fun dissolutionGroup(groupId: String?, userName: String?)
        /**
         * 配置红包白名单
         * @param type 0= 群主及管理员 ，1= 所有人
         */
        fun configPacketWhiteList(groupId: String, type: Int)
        /**
         * 配置入群限制
         * @param type 0= 允许任何人 ，1= 需要群主或管理员审核 ，2= 不允许通过检索入群
         */
        fun groupJoinVerify(groupId: String, type: Int)
        /**
         * 全员禁言
         *  @param is_banned: 是否全员禁言 是= 1 否=0
         */
        fun forbidden(groupId: String, is_banned: Int)
        /**
         * 群主置顶群公告
         *  @param is_top: 是= 1 否=0
         */
        fun lordNoticeTop(groupId: String, is_top: Int)
        /**
         *  是否允许群成员互相查看群成员信息
         */
        fun lookGroupMember(groupId: String, type: Int)
    }
}
