/*
 * Main screen contract covering navigation data, friend applications, the latest notice, pay
 * password status, adding group members, update checks, and group and user lookups. The view
 * inherits group info, user info and update callbacks from other contracts and adds success
 * callbacks for the rest. Of the callbacks it adds, only the navigation load has a failure
 * counterpart. getUpdateVerson defaults to showing no dialog, and groupinfoTask here also takes an
 * optional name.
 */
package com.priviro.bc_base.contract

import com.priviro.bc_base.entity.FriendApplyRecordBean
import com.priviro.bc_base.entity.NavEntity
import com.priviro.bc_base.entity.group.Group
import com.priviro.bc_base.entity.wallet.NoticeEntity

interface MainContract {
    interface Presenter {
        fun getNavData()

        /**
         * 获取好友申请列表
         */
        fun applyFriendList(page_num: Int,page_size:Int)

        /**
         * 获取最新公告
         */
        fun getLastestNotice()

        /**
         * 是否设置支付密码
         */
        fun isSetPayKey()

        /**
         * 添加群成员
         */
        fun addGroupMember(userNames: String, uids: String, groupInfo: Group)

        /**
         * 检查更新
         */
        fun getUpdateVerson(isShowDialog: Boolean?=false)

        /**
         * 获取群组信息
         */
        fun groupinfoTask(groupId: String,name:String?)


        /**
         * 获取用户信息
         */
        fun userInfoTask(cuid: String)
    }

    interface View : GroupInfoContract.View, UserInfoContract.View,
        UpdateVersonContract.View {

        fun getNavDataSuccess(dataList: List<NavEntity>?)
        fun getNavDataFailed()

        fun applyFriendListSuccess(data: List<FriendApplyRecordBean>?)

        fun getLastestNoticeSuccess(noticeEntity: NoticeEntity?)

        fun isSetPayKeySuccess(isSet: Boolean)

        fun addGroupSuccess(groupInfo: Group)
    }
}
