/*
 * Holds one transfer record as plain mutable fields; amounts default to 0.0 and the id-like
 * strings default to empty rather than null.
 */
package com.priviro.bc_base.entity.wallet

/**
 *
 * description： 转账记录
 */
class TransferRecordEntity {
    var add_time: String? = null
    var after_amount: Double = 0.toDouble()
    var amount: Double = 0.toDouble()
    var nickname: String? = null
    var type: Int = 0
    var id: String? = ""
    var user_id: String? = ""
    var receiver_id: String? = ""
    var info: String? = ""
}
