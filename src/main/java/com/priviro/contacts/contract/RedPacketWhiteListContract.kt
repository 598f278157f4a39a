package com.priviro.contacts.contract

import com.priviro.bc_base.entity.WhiteListEntity
import com.valrinor.framework.abs.contract.BaseContract

interface RedPacketWhiteListContract {
    interface View : BaseContract.BaseView {
        fun getRedPacketWhiteListSuccess(dataList: List<WhiteListEntity>?)

        /**
         * Exceptions here may be null, unlike in the other contracts.
         */
        fun getRedPacketWhiteListFailure(exception: Exception?)

        fun handleRedPacketWhiteListSuccess()

        fun handleRedPacketWhiteListFailure(exception: Exception?)
    }

    /**
     * For handleRedPacketWhiteList, type 0 adds user_ids to the group's red packet white list and
     * type 1 removes them.
     */
    interface Presenter {
        /**
         * 获取群红包白名单
         * @param group_id 群id
         */
        fun getRedPacketWhiteList(group_id: String)

        /**
         * 操作群红包白名单
         * @param group_id 群id
         * @param user_ids 用户id
         * @param type 类型 0= 添加 ，1= 删除
         */
        fun handleRedPacketWhiteList(group_id: String, user_ids: String, type: Int)
    }

}
