/*
 * Stores a group as a LitePal database row, and Gson maps the JSON key "id" onto groupId.
 */
package com.priviro.bc_base.entity.dao.group

import com.google.gson.annotations.SerializedName
import org.litepal.crud.LitePalSupport

/**
 * @Description: (群组表)
 */
class TGroup(
    @SerializedName("id")
    var groupId: String  = ""
) : LitePalSupport(){
    var group_name: String? = ""
    var photo:  String? = ""
    var endTime:  String? = "0"
    var type:  String? = "0" // 是否是允许群成员互相添加自己保存的好友  1表示允许
}
