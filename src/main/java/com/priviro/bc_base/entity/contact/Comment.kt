/*
 * Holds one comment with its author fields and its nested replies in list, each a Comment itself,
 * so a thread forms a tree of any depth.
 */
package com.priviro.bc_base.entity.contact

import java.util.ArrayList

class Comment {
    var c_time: Long = 0
    var list: List<Comment>? = ArrayList()
    var parent_nickname: String = ""
    var parent_uid: String = "0"
    var uid: String = "0"
    var nickname: String? = ""
    var photo: String? = ""
    var id: String = "0"
    var content: String? = ""
    var label: String? = ""
    var type: Int? = 1

    // 默认value为false
    var isExpand: Boolean = false
}
