/*
 * One-to-one red packet contract: the presenter loads details of a packet or opens it by id, and
 * the view receives the detail entity, possibly null, or a failure for either call.
 */
package com.priviro.bc_base.contract

import com.priviro.bc_base.entity.wallet.ChatRedPacketDetailEntity
import com.valrinor.framework.abs.contract.BaseContract

interface ChatRedPacketContract {
    interface Presenter {
        fun redPacketDetail(packet_id: String)
        fun openRedPacket(packet_id: String)
    }

    interface View : BaseContract.BaseView {
        fun redPacketDetailSuccess(singleRedPacketDetailEntity: ChatRedPacketDetailEntity?)
        fun redPacketDetailFailure(exception: Exception?)

        fun openRedPacketFailure(exception: Exception?)
    }
}
