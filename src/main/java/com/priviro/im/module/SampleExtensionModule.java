/*
 * An IM extension module whose only contribution is the image plugin, offered in private and group
 * conversations; any other conversation type gets an empty plugin list. Its connection and
 * lifecycle hooks are all empty, and it offers no emoticon tabs of its own.
 */
package com.priviro.im.module;

import io.rong.imkit.IExtensionModule;
import io.rong.imkit.RongExtension;
import io.rong.imkit.emoticon.IEmoticonTab;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imkit.plugin.ImagePlugin;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.List;

/**
 * The input bar's base plugins, registered first once IMKit's default modules are removed: pictures, in private
 * and group chats.
 */
public class SampleExtensionModule implements IExtensionModule {

    @Override
    public void onInit(String appKey) {
    }

    @Override
    public void onConnect(String token) {
    }

    @Override
    public void onAttachedToExtension(RongExtension extension) {
    }

    @Override
    public void onDetachedFromExtension() {
    }

    @Override
    public void onReceivedMessage(Message message) {
    }

    @Override
    public List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType) {
        // A new list is built on each call, so callers can add to it without affecting other
        // conversations.
        List<IPluginModule> plugins = new ArrayList<>();
        // Any other type, including null, falls through to an empty list, so those conversations
        // get no plugins from this module.
        if (conversationType == Conversation.ConversationType.PRIVATE || conversationType == Conversation.ConversationType.GROUP) {
            plugins.add(new ImagePlugin());
        }
        return plugins;
    }

    @Override
    public List<IEmoticonTab> getEmoticonTabs() { return null; }

    @Override
    public void onDisconnect() {
    }
}
