/*
 * Registers a chat input extension that adds one collection plugin to the plugin panel for every
 * conversation type. It remembers the target id of the extension it is attached to. Every other
 * callback is empty, and it contributes no emoticon tabs.
 */
package com.priviro.im.messages.collection

import io.rong.imkit.IExtensionModule
import io.rong.imkit.RongExtension
import io.rong.imkit.emoticon.IEmoticonTab
import io.rong.imkit.plugin.IPluginModule
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message

import java.util.ArrayList

class CollectionExtensioModule : IExtensionModule {
    /**
     * Overwritten on each attach to an extension.
     */
    private var mTargetId: String? = null
    override fun onInit(appKey: String) {}
    override fun onAttachedToExtension(extension: RongExtension) {
        mTargetId = extension.targetId
    }

    override fun onDetachedFromExtension() {}
    override fun onReceivedMessage(message: Message) {}
    /**
     * Builds a new list holding a new CollectionPlugin on every call, whatever conversationType
     * is.
     */
    override fun getPluginModules(conversationType: Conversation.ConversationType): List<IPluginModule> {
        val pluginModules: MutableList<IPluginModule> = ArrayList()
        pluginModules.add(CollectionPlugin())
        return pluginModules
    }

    override fun onConnect(token: String) {}
    override fun onDisconnect() {}
    override fun getEmoticonTabs(): List<IEmoticonTab>? {
        // Null means this module adds no emoticon tabs.
        return null
    }
}
