/*
 * Plugs the transfer-account feature into the chat input extension. onInit registers the transfer
 * message type and its provider, and onAttachedToExtension records the open conversation's target
 * id. getPluginModules then uses that id to decide whether to offer the transfer button.
 */
package com.priviro.im.transfer;

import com.jrmf360.rylib.common.util.q;
import com.jrmf360.rylib.rp.extend.CurrentUser;

import io.rong.imkit.IExtensionModule;
import io.rong.imkit.RongExtension;
import io.rong.imkit.RongIM;
import io.rong.imkit.emoticon.IEmoticonTab;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.List;

public class MTransferAccountExtensionModule implements IExtensionModule {

    /**
     * Target of the most recently attached extension; null until onAttachedToExtension runs.
     */
    private String mTargetId;

    @Override
    public void onInit(String appKey) {
        RongIM.registerMessageType(RCTransferAccountMessage.class);
        RongIM.registerMessageTemplate(new RCTransferAccountMessageProvider());
    }

    @Override
    public void onAttachedToExtension(RongExtension extension) {
        mTargetId = extension.getTargetId();
    }

    @Override
    public void onDetachedFromExtension() {

    }

    @Override
    public void onReceivedMessage(Message message) {

    }

    @Override
    public List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType) {
        List<IPluginModule> pluginModules = new ArrayList();
        // Only private chats get the plugin, and only when q.c accepts the current user id and the
        // user is not chatting with themself; every other case returns an empty list.
        if (conversationType.equals(Conversation.ConversationType.PRIVATE)) {
            if (q.c(CurrentUser.getUserId()) && !CurrentUser.getUserId().equals(mTargetId)) {
                pluginModules.add(new MTransferAccountPlugin());
            }
        }
        return pluginModules;
    }

    @Override
    public List<IEmoticonTab> getEmoticonTabs() {
        return null;
    }

    @Override
    public void onConnect(String token) {

    }

    @Override
    public void onDisconnect() {

    }
}
