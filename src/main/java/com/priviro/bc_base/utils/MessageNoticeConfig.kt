/*
 * Holds two follow-related flags in one lazily created singleton shared by all callers; both start
 * false.
 */
package com.priviro.bc_base.utils

import kotlin.LazyThreadSafetyMode

class MessageNoticeConfig {
    var isFollowNewMsg = false // 关注新消息
    var isShowFollow = false // 关注小标签
    companion object{
        val instance by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED){
            MessageNoticeConfig()
        }

    }
}
