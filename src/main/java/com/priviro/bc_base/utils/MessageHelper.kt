/*
 * Keeps three notification flags in one lazily created, synchronized singleton; Java callers reach
 * it through getInstance() or instance and set each flag through its explicit setter.
 */
package com.priviro.bc_base.utils

import kotlin.LazyThreadSafetyMode

class MessageHelper {
    /**
     * The JVM setter is renamed so it does not clash with the explicit setFllowTopic method below.
     */
    @set:JvmName("fllowTopic") var isFllowTopic = false
    @set:JvmName("newComment") var isNewComment = false
    @set:JvmName("childNewComment") var isChildNewComment = false

    fun setFllowTopic(value: Boolean) { isFllowTopic = value }
    fun setNewComment(value: Boolean) { isNewComment = value }
    fun setChildNewComment(value: Boolean) { isChildNewComment = value }

    companion object{
        @get:JvmName("instance")
        val instance by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED){
            MessageHelper()
        }

        @JvmStatic
        fun getInstance(): MessageHelper = instance

    }
}
