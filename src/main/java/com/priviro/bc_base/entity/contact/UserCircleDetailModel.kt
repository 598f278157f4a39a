/*
 * Holds a user's profile, focusCount and fansCount, and a list of Topic entries with titles and
 * comment counts.
 */
package com.priviro.bc_base.entity.contact

import java.util.ArrayList

class UserCircleDetailModel {
    var photo: String? = ""
    var nickname: String? = ""
    var is_focus: Int = 0
    // call-style accessors for callers that read and write is_focus as functions
    @JvmName("focusValue") fun is_focus(): Int = is_focus
    /**
     * From Java, this and the getter above both compile to focusValue and are told apart by their
     * parameters.
     */
    @JvmName("focusValue") fun set_focus(value: Int) { is_focus = value }
    var focusCount: Int = 0
    var fansCount: Int = 0
    var list: MutableList<Topic>? = ArrayList()


    class Topic {
        var id: String = "0"
        var title: String? = ""
        var c_time: Long = 0
        var comments_count: Int = 0
    }
}
