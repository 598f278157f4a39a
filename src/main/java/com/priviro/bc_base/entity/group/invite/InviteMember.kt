package com.priviro.bc_base.entity.group.invite

import com.priviro.bc_base.entity.UserInfo

/**
 *
 * description： 邀请成员
 */
class InviteMember(uid: String? = "") : UserInfo(uid)
