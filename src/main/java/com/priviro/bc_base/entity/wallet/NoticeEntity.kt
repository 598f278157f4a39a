package com.priviro.bc_base.entity.wallet

/**
 * The latest notice; MainActivity hands it to NoticeDialogFragment, which shows title and content.
 */
class NoticeEntity {
    var id: String? = null
    var title: String? = null
    var content: String? = null
    var created_at: String? = null
}
