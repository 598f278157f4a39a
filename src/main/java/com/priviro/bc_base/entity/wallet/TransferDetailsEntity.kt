package com.priviro.bc_base.entity.wallet

/**
 *
 * description： 转账详情
 */
class TransferDetailsEntity {
    // the other party; read without a null check
    var user_data: UserData = UserData()
    // 1 = incoming, shown "+"; the opposite of TransferRecordEntity.type
    var type: Int = 0
    var amount: String? = ""
    var info: String? = ""
    var order_no: String? = ""
    // unix seconds
    var add_time: Long = 0

    class UserData {
        var photo: String? = ""
        var nickname: String? = ""
        var phone: String? = null
    }
}
