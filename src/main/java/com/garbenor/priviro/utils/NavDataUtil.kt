/*
 * Reads navigation entries from the JSON saved in Preferences and decides whether the new-friend
 * badge is shown.
 */
package com.garbenor.priviro.utils

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.priviro.bc_base.entity.FriendApplyRecordBean
import com.priviro.bc_base.entity.NavEntity
import com.valrinor.framework.utils.Preferences

object NavDataUtil {
    /** 上次保存的导航数据；没有或读不出时为空表 */
    @JvmStatic
    fun getNavData(): List<NavEntity> = try {
        // The TypeToken keeps the List element type, so Gson builds NavEntity objects; a null
        // parse result becomes an empty list.
        Gson().fromJson<List<NavEntity>>(Preferences.getNavJson(), object : TypeToken<List<NavEntity>>() {}.type) ?: emptyList()
    } catch (e: Exception) {
        emptyList()
    }

    /** 有别人向我发来、尚未处理的好友申请时显示新朋友红点 */
    @JvmStatic
    fun isShowTipsMsg(data: List<FriendApplyRecordBean>?): Boolean = data?.any { it.type == 2 && it.state == 1 } ?: false
}
