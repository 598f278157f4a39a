/*
 * Registers the red-packet message type and its bubble provider with RongIM on init, and decides
 * which red-packet plugins a conversation's extension panel offers. Group conversations get the
 * group plugin. Private conversations get the single plugin only when q.c accepts the current user
 * id and that id differs from the target stored on attach. Any other conversation type gets an
 * empty list.
 */
package com.priviro.im.redpackage;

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

public class MRedPacketExtensionModule implements IExtensionModule {

    /**
     * Packet type codes carried in RCRedPacketMessage. The single plugin always sends 1, the group
     * plugin defaults to 2, and the bubble provider gives 3 its own label.
     */
    public static final int RED_PACKET_TYPE_SINGLE = 1;
    public static final int RED_PACKET_TYPE_GROUP_LUCK = 2;
    public static final int RED_PACKET_TYPE_GROUP_EXCLUSIVE = 3;
    /**
     * Target of the most recently attached extension. getPluginModules compares it with the
     * current user id, so no single-chat packet is offered when the two are the same.
     */
    private String mTargetId;

    @Override
    public void onInit(String appKey) {
        // Registering the content class together with its provider lets RongIM parse and draw
        // red-packet messages; appKey is not used.
        RongIM.registerMessageType(RCRedPacketMessage.class);
        RongIM.registerMessageTemplate(new RCRedPacketMessageProvider());
    }

    @Override
    public void onConnect(String token) {

    }

    @Override
    public void onAttachedToExtension(RongExtension extension) {
        this.mTargetId = extension.getTargetId();
    }

    @Override
    public void onDetachedFromExtension() {

    }

    @Override
    public void onReceivedMessage(Message message) {

    }


    @Override
    public List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType) {
        // Each call builds new plugin instances, so every panel gets its own stored target and
        // conversation type.
        List<IPluginModule> pluginModules = new ArrayList<>();
        if (conversationType.equals(Conversation.ConversationType.GROUP)) {
            pluginModules.add(new MGroupRedPacketPlugin());
        } else if (conversationType.equals(Conversation.ConversationType.PRIVATE)) {
            //设置过用户才显示单聊红包
            if (q.c(CurrentUser.getUserId()) && !CurrentUser.getUserId().equals(mTargetId)) {
                pluginModules.add(new MSingleRedPacketPlugin());
            }
        }
        return pluginModules;
    }

    @Override
    public List<IEmoticonTab> getEmoticonTabs() {
        return null;
    }


    @Override
    public void onDisconnect() {

    }

}
