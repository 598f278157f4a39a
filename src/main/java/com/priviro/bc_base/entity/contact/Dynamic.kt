/*
 * Holds one post with its author, text, images, label and top flag, as Gson reads it.
 */
package com.priviro.bc_base.entity.contact

import com.google.gson.annotations.SerializedName

class Dynamic {
    var c_time: Long = 0
    var uid: String? = ""
    var cid: String = "0"
    var nickname: String? = ""
    var photo: String? = ""
    var title: String? = ""
    var content: String? = ""
    var imgs: String? = ""
    var label: String? = ""
    var is_top: String = "0"

    /**
     * Gson accepts any of the three keys when reading and writes comments_counts.
     */
    @SerializedName(value = "comments_counts", alternate = ["comment_count", "comments_count"])
    var comments_count: String? = ""
}
