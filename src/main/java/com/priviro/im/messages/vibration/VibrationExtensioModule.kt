/*
 * Decides whether the vibration plugin appears in a conversation's extension panel, and registers
 * the vibration message type and its display provider when the module initializes.
 * onAttachedToExtension must run before getPluginModules, because the group and private checks
 * read the stored target id with a non-null assertion and throw if it is still null.
 */
package com.priviro.im.messages.vibration

import com.priviro.bc_base.entity.dao.GroupMemberDao
import com.priviro.bc_base.entity.dao.group.TGroupMember

import io.rong.imkit.IExtensionModule
import io.rong.imkit.RongExtension
import io.rong.imkit.RongIM
import io.rong.imkit.emoticon.IEmoticonTab
import io.rong.imkit.plugin.IPluginModule
import io.rong.imkit.widget.provider.IContainerItemProvider
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation.ConversationType
import io.rong.imlib.model.Message

import java.util.ArrayList

class VibrationExtensioModule : IExtensionModule {
    /**
     * Conversation id copied from the attached extension; it is the group id for group chats and
     * the other user's id for private chats.
     */
    private var mTargetId: String? = null
    override fun onInit(appKey: String) {
        RongIM.registerMessageType(RCVibrationMessage::class.java)
        RongIM.registerMessageTemplate(RCVibrationMessageProvider() as IContainerItemProvider.MessageProvider<*>)

    }

    override fun onConnect(token: String) {}

    override fun onAttachedToExtension(extension: RongExtension) {
        mTargetId = extension.targetId

    }

    override fun getPluginModules(conversationType: ConversationType): List<IPluginModule> {
        val pluginModules: MutableList<IPluginModule> = ArrayList()
        if (conversationType === ConversationType.GROUP) {//会话界面是群聊
            var isManager: Int? = null
            // Looks up the current user in this group; if no member record exists, isManager stays
            // null and no plugin is added.
            val groupMember: TGroupMember? = GroupMemberDao.getInstance().findGroupMemberById(mTargetId!!,
                RongIMClient.getInstance().currentUserId)
            if (groupMember != null) {
                isManager = groupMember.role
            }
            if (isManager != null && 1 == isManager) {//角色为1的成员可以发送震动消息
                pluginModules.add(VibrationPlugin())
            }
        } else if (conversationType === ConversationType.PRIVATE) {//会话界面是单聊
            //目标id包含在"1,2"中的单聊不显示震动插件
            if (!"1,2".contains(mTargetId!!)) {
                // This is a substring check, so target "2" hides the plugin, while target "12"
                // shows it because "1,2" does not contain "12".
                pluginModules.add(VibrationPlugin())
            }

        }
        // Any conversation type other than GROUP or PRIVATE gets an empty list, so no vibration
        // plugin is shown.
        return pluginModules
    }

    override fun getEmoticonTabs(): List<IEmoticonTab>? {
        return null
    }

    override fun onReceivedMessage(message: Message) {}

    override fun onDisconnect() {}

    override fun onDetachedFromExtension() {}
}
