/*
 * Holds a post with its author, text, images and label, plus its comments as a mutable Comment
 * list.
 */
package com.priviro.bc_base.entity.contact

import java.util.ArrayList

class CommentModel {
    var c_time: Long = 0
    var uid: String = "0"
    var cid: String = "0"
    var nickname: String? = ""
    var photo: String? = ""
    var title: String? = ""
    var content: String? = ""
    var imgs: String? = ""
    var label: String? = ""
    var is_focus: Int = 0
    var commentsList: MutableList<Comment>? = ArrayList()
}
