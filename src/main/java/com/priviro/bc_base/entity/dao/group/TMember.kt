/*
 * Stores a member's profile as a LitePal row, and @Column(unique = true) keeps userId unique so
 * each user has at most one row.
 */
package com.priviro.bc_base.entity.dao.group

import org.litepal.annotation.Column
import org.litepal.crud.LitePalSupport

/**
 * @Description: (群成员实体表)
 */
class TMember(
    @Column(unique = true)
    var userId: String = ""
) : LitePalSupport(){
    var phone: String  ?= ""
    var photo:  String? = ""
    var nickName:  String? = ""
    var remarkName:  String? = ""
    var endTime:  String? = "0"
    var type:  String? = "0"
}
