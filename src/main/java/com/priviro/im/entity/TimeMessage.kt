/*
 * Holds one chat message with its type, time text and selection flag.
 */
package com.priviro.im.entity

import io.rong.imlib.model.Message

class TimeMessage(var type: Int = 0) {
    var time: String? = "";
    var message: Message? = null
    var isSelect: Boolean = false
}
