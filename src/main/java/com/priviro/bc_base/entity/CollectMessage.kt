/*
 * Holds one collected item as a MessageContent, with type and c_time.
 */
package com.priviro.bc_base.entity

import io.rong.imlib.model.MessageContent

class CollectMessage(val id: Int? = 0) {

    var content: MessageContent? = null
    var type: Int? = 1
    var c_time: String? = ""

}
