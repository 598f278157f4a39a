/*
 * Supplies a single location plugin for every conversation type and leaves every other lifecycle
 * callback empty. It registers no message types and offers no emoticon tabs.
 */
package com.priviro.im.plug

import com.priviro.im.module.MLocationPlugin

import io.rong.imkit.IExtensionModule
import io.rong.imkit.RongExtension
import io.rong.imkit.emoticon.IEmoticonTab
import io.rong.imkit.plugin.IPluginModule
import io.rong.imlib.model.Conversation.ConversationType
import io.rong.imlib.model.Message

class LocationExtensioModule: IExtensionModule {
    override fun onInit(appKey: String) { }

    override fun onConnect(token: String) {  }

    override fun onAttachedToExtension(extension: RongExtension?) {  }

    override fun onReceivedMessage(message: Message) { }

    /**
     * The conversation type is ignored, and each call returns a new mutable list holding one new
     * MLocationPlugin.
     */
    override fun getPluginModules(
        conversationType: ConversationType
    ): MutableList<IPluginModule>  {
        val pluginModules = mutableListOf<IPluginModule>()
        pluginModules.add(MLocationPlugin())
        return pluginModules
    }

    override fun getEmoticonTabs(): MutableList<IEmoticonTab>? {
        return null
    }

    override fun onDisconnect() {
    }

    override fun onDetachedFromExtension() {

    }
}
