/*
 * Holds one LitePal row that links a groupId to a userId, with that member's role, group nickname
 * and photo.
 */
package com.priviro.bc_base.entity.dao.group

import org.litepal.crud.LitePalSupport

/**
 * @Description: (群组成员表)
 */
class TGroupMember : LitePalSupport(){
   var groupId: String? = ""
   var userId: String? = ""
   var role: Int? = 0
   var groupUserName: String? = ""
   var groupUserPhoto: String? = ""
}
