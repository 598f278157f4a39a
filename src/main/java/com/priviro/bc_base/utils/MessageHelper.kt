package com.priviro.bc_base.utils

import kotlin.LazyThreadSafetyMode

/**
 * Holds flags shared across the app; read and write them only through instance.
 */
class MessageHelper {
    var isFllowTopic = false
    var isNewComment = false
    var isChildNewComment = false

    companion object{
        /**
         * The synchronized lazy builds one shared instance on first access, whatever the thread.
         */
        @get:JvmName("instance")
        val instance by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED){
            MessageHelper()
        }

        @JvmStatic
        fun getInstance(): MessageHelper = instance

    }
}
