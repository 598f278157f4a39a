package com.garbenor.priviro.utils

import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter
import com.garbenor.priviro.R

/**
 * 首页的 tab：reminderId 是 tab 的 tag（onActivityResult 按它找 tab 的 Fragment），2 未用（底栏没有“发现”页）。
 * tab 的 Fragment 在各自模块里，按路由取得它的类。
 */
enum class MainTab(val reminderId: Int, val resName: String, val resIcon: Int, private val path: String) {
    CHAT(0, "消息", R.drawable.tab_chat, "/chat/chat_fragment"),
    CONTACT(1, "通讯录", R.drawable.tab_contact, "/contacts/contacts_fragment"),
    CIRCLE(3, "圈子", R.drawable.tab_circle, "/contacts/circle_fragment"),
    MINE(4, "我的", R.drawable.tab_mine, "/mine/mine_fragment");

    val clz: Class<*>
        get() = ARouter.getInstance().build(path).also { LogisticsCenter.completion(it) }.destination
}
