/*
 * Holds one comment with author, text and title; all fields but content are non-null.
 */
package com.priviro.bc_base.entity.contact

class CommentMine {
    var c_time: Long = 0
    var uid: String = ""
    var photo: String = ""
    var nickname: String = ""
    var id: String = ""
    var content: String? = ""
    var cid: String = ""
    var pid: String = ""
    var title: String = ""
}
