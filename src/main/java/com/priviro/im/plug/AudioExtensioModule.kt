/*
 * Adds the audio-call plugin to the extension panel of every conversation except system ones. On
 * init, the module registers the image message type and its item provider, not an audio type. It
 * stores the target id on attach, but its plugin choice does not depend on it.
 */
package com.priviro.im.plug

import io.rong.callkit.AudioPlugin
import io.rong.imkit.IExtensionModule
import io.rong.imkit.RongExtension
import io.rong.imkit.RongIM
import io.rong.imkit.emoticon.IEmoticonTab
import io.rong.imkit.plugin.IPluginModule
import io.rong.imkit.widget.provider.ImageMessageItemProvider
import io.rong.imlib.model.Conversation.ConversationType
import io.rong.imlib.model.Message
import io.rong.message.ImageMessage

import java.util.ArrayList

class AudioExtensioModule : IExtensionModule {

    private var mTargetId: String? = null
    override fun onAttachedToExtension(extension: RongExtension) {
        mTargetId = extension.targetId
    }

    override fun onInit(appKey: String) {
        RongIM.registerMessageType(ImageMessage::class.java)
        RongIM.registerMessageTemplate(ImageMessageItemProvider())
    }

    override fun onConnect(token: String) {}

    /**
     * A fresh list is built on each call, so plugin instances are not shared between panels.
     */
    override fun getPluginModules(conversationType: ConversationType): List<IPluginModule> {
        val pluginModules: MutableList<IPluginModule> = ArrayList()
        // SYSTEM conversations return an empty list, so no audio entry is shown there.
        if (conversationType != ConversationType.SYSTEM) {
            pluginModules.add(AudioPlugin())
        }
        return pluginModules
    }

    override fun getEmoticonTabs(): List<IEmoticonTab>? {
        return null
    }

    override fun onReceivedMessage(message: Message) {}

    override fun onDisconnect() {}

    override fun onDetachedFromExtension() {}
}
