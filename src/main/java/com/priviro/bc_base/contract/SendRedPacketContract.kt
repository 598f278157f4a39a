/*
 * Sending contract: sendRedPacket requires the amount and payment key and makes every other field
 * nullable, namely type, receiver, group, count, title and white list. The presenter can also look
 * up a group by id. The view reports the send result, possibly null, or a failure, and receives
 * group members as a possibly null ListModel<MemberBean>.
 */
package com.priviro.bc_base.contract

import com.priviro.bc_base.entity.ListModel
import com.priviro.bc_base.entity.group.MemberBean
import com.priviro.bc_base.entity.wallet.SendRedPacketEntity
import com.valrinor.framework.abs.contract.BaseContract

interface SendRedPacketContract {
    interface Presenter {
        fun sendRedPacket(
            type: Int?,
            receiver_id: String?,
            amount: String,
            pay_key: String,
            group_id: String?,
            num: Int?,
            title: String?,
            white_list: String?
        )

        fun groupinfoTask(groupId: String)
    }

    interface View : BaseContract.BaseView {
        fun sendRedPacketSuccess(sendRedPacketEntity: SendRedPacketEntity?)
        fun sendRedPacketFailure(exception: Exception?)
        fun queryGroupMemberSuccess(memberModel: ListModel<MemberBean>?)
    }
}
