/*
 * Adds the image-picking plugin to the extension panel of every conversation type, and registers
 * the image message type and its item provider on init. When attached, it keeps a reference to the
 * extension's text input field.
 */
package com.priviro.im.plug

import android.widget.EditText

import io.rong.imkit.IExtensionModule
import io.rong.imkit.RongExtension
import io.rong.imkit.RongIM
import io.rong.imkit.emoticon.IEmoticonTab
import io.rong.imkit.plugin.IPluginModule
import io.rong.imkit.plugin.ImagePlugin
import io.rong.imkit.widget.provider.ImageMessageItemProvider
import io.rong.imlib.model.Conversation.ConversationType
import io.rong.imlib.model.Message
import io.rong.message.ImageMessage

import java.util.ArrayList
import java.util.Stack

class ImageExtensioModule:IExtensionModule {
    private var mEditText: EditText ?=null
    /**
     * Pushed to only when non-null, so on attach the push is skipped until a stack instance is
     * assigned.
     */
    private var stack: Stack<EditText?>?=null
    private var types: Array<String> ?=null
    override fun onInit(appKey: String) {
        RongIM.registerMessageType(ImageMessage::class.java)
        RongIM.registerMessageTemplate(ImageMessageItemProvider())
    }

    override fun onConnect(token: String) {}

    /**
     * Each attach replaces the cached input field with the new extension's, so only the latest one
     * is held.
     */
    override fun onAttachedToExtension(extension: RongExtension) {
        mEditText = extension.inputEditText
        if (stack != null) {
            stack!!.push(mEditText)
        }
    }

    /**
     * No branch on the type, so SYSTEM conversations also get the image plugin.
     */
    override fun getPluginModules(conversationType: ConversationType): List<IPluginModule> {
        val pluginModules: MutableList<IPluginModule> = ArrayList()
        pluginModules.add(ImagePlugin())

        return pluginModules
    }

    override fun getEmoticonTabs(): List<IEmoticonTab>? {
        return null
    }

    override fun onReceivedMessage(message: Message) {}

    override fun onDisconnect() {}

    override fun onDetachedFromExtension() {}
}
