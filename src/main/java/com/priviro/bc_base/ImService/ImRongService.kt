/*
 * Declares the IM service that other modules obtain through ARouter as an IProvider, so callers
 * depend on this interface instead of a concrete chat implementation. BCApplication uses it to
 * call initRongIm and, when a request reports a login error, loginOut. Results come back in two
 * styles: framework Observer callbacks for login and sending, and plain Boolean lambdas for
 * clearing history, clearing messages and removing a conversation.
 */
package com.priviro.bc_base.ImService

import android.app.Activity
import android.content.Context
import android.os.Bundle

import com.alibaba.android.arouter.facade.template.IProvider
import com.valrinor.framework.utils.observer.Observer

import io.rong.imlib.model.Conversation
import io.rong.imlib.model.MessageContent

/**
 * Declares one initialiser and three startConversation overloads: a single conversation, the same
 * call with a newTask flag, and a list variant taking optional private and group target ids plus
 * forResult and requestCode. The remaining calls cover login, messaging and cleanup. sendMessage
 * defaults its push content, push data and observer to null, so callers may pass only the target,
 * type and content.
 */
interface ImRongService : IProvider {
    /**
     * 初始化聊天配置
     */
    fun initRongIm(context: Context)

    /**
     * 跳转到钱包
     */
    fun navigationWallet(activity: Activity)

    /**
     * 开始会话
     * @param context 上下文
     * @param conversationType 会话类型
     * @param targetId 聊天对象
     * @param title 标题
     * @param bundle 传递的参数
     */
    fun startConversation(
        context: Context,
        conversationType: Conversation.ConversationType,
        targetId: String,
        title: String,
        bundle: Bundle?
    )

    /**
     * 开始会话
     * @param context 上下文
     * @param conversationType 会话类型
     * @param targetId 聊天对象
     * @param title 标题
     * @param bundle 传递的参数
     * @param newTask 是否开启新的任务栈
     */
    fun startConversation(
        context: Context,
        conversationType: Conversation.ConversationType,
        targetId: String,
        title: String,
        bundle: Bundle?,
        newTask: Boolean
    )

    /**
     * 启动会话列表
     */
    fun startConversation(
        context: Context,
        privateTargetIds: String?,
        groupTargetIds: String?,
        bundle: Bundle?,
        forResult: Boolean,
        requestCode: Int
    )

    /**
     * 设置当前im用户信息
     */
    fun setCurrentUserInfo(uid: String?, token: String?)

    /**
     * 登录im
     */
    fun loginIM(uid: String?, token: String?, observer: Observer<Boolean>);

    /**
     * 获取未读消息
     */
    fun getUnreadMsgCount()

    /**
     * 发送消息
     */
    fun sendMessage(
        targetId: String,
        conversationType: Conversation.ConversationType,
        content: MessageContent,
        pushContent: String? = null,
        pushData: String? =null,
        observer: Observer<Boolean>? = null
    )

    /**
     * 退出登录
     */
    fun loginOut(context: Context)

    /**
     * 清空指定会话消息
     */
    fun cleanHistoryMessages(
        conversationType: Conversation.ConversationType,
        targetId: String,
        recordTime: Long,
        listener: (Boolean) -> Unit
    )

    /**
     * 清空指定会话消息
     */
    fun clearMessages(
        conversationType: Conversation.ConversationType,
        targetId: String,
        listener: (Boolean) -> Unit
    )


    /**
     * 移除指定会话
     */
    fun removeConversation(
        conversationType: Conversation.ConversationType,
        targetId: String,
        listener: ((Boolean) -> Unit)
    )

}
