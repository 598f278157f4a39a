package com.priviro.bc_base.entity.group.invite

import com.priviro.bc_base.entity.ListModel

/**
 *
 * description： 邀请成员索引
 */
class InviteModel : ListModel<InviteMember>() {
}
