/*
 * Plain holder for one balance-change record; amount is kept as a String, numeric codes default to
 * 0.
 */
package com.priviro.bc_base.entity

class LooseChangeEntity {
    var id: String? = ""
    var user_id: String? = ""
    var type: Int? = 0
    //账变类型
    var trade_type: Int? = 0
    //金额
    var amount: String? = ""
    //关联id
    var link_id: Int? = 0
    var info: String? = ""
    var created_at: String? = ""
}
