/* Stand-in for the IM SDK (io.rong.imkit), which can't be had: a conversation that is open on screen. */
package io.rong.imkit.model;

import io.rong.imlib.model.Conversation;

public class ConversationInfo {
    private final Conversation.ConversationType conversationType;
    private final String targetId;

    private ConversationInfo(Conversation.ConversationType type, String targetId) {
        this.conversationType = type;
        this.targetId = targetId;
    }

    public static ConversationInfo obtain(Conversation.ConversationType type, String targetId) {
        return new ConversationInfo(type, targetId);
    }

    public Conversation.ConversationType getConversationType() { return conversationType; }
    public String getTargetId() { return targetId; }

    public boolean matches(Conversation.ConversationType type, String id) {
        return conversationType == type && targetId != null && targetId.equals(id);
    }
}
