/*
 * Group red packet contract with the same presenter calls as ChatRedPacketContract; details arrive
 * as a MucRedPacketDetailEntity, possibly null, and failures carry an optional exception.
 */
package com.priviro.bc_base.contract

import com.priviro.bc_base.entity.wallet.MucRedPacketDetailEntity
import com.valrinor.framework.abs.contract.BaseContract

interface MucRedPacketContract {
    interface Presenter {
        fun redPacketDetail(packet_id: String)
        fun openRedPacket(packet_id: String)
    }

    interface View : BaseContract.BaseView {
        fun redPacketDetailSuccess(mucRedPacketDetailEntity: MucRedPacketDetailEntity?)
        fun redPacketDetailFailure(exception: Exception?)

        fun openRedPacketFailure(exception: Exception?)
    }
}
