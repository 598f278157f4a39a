/* Stand-in for the IM SDK (io.rong.imkit), which can't be had: the events IMKit posts on its event bus. */
package io.rong.imkit.model;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.RecallNotificationMessage;

public class Event {
    /** A message arrived from another user; left is how many more of the same batch follow. */
    public static class OnReceiveMessageEvent {
        private final Message message;
        private final int left;

        public OnReceiveMessageEvent(Message message, int left) {
            this.message = message;
            this.left = left;
        }

        public Message getMessage() { return message; }
        public int getLeft() { return left; }
    }

    public static class RemoteMessageRecallEvent {
        private final int messageId;
        private final Conversation.ConversationType conversationType;
        private final RecallNotificationMessage recallNotificationMessage;
        private final boolean recallSuccess;
        private final String targetId;

        public RemoteMessageRecallEvent(int messageId, Conversation.ConversationType conversationType,
                                        RecallNotificationMessage recallNotificationMessage, boolean recallSuccess,
                                        String targetId) {
            this.messageId = messageId;
            this.conversationType = conversationType;
            this.recallNotificationMessage = recallNotificationMessage;
            this.recallSuccess = recallSuccess;
            this.targetId = targetId;
        }

        public int getMessageId() { return messageId; }
        public Conversation.ConversationType getConversationType() { return conversationType; }
        public RecallNotificationMessage getRecallNotificationMessage() { return recallNotificationMessage; }
        public boolean isRecallSuccess() { return recallSuccess; }
        public String getTargetId() { return targetId; }
    }

    /** Stand-in only: a conversation changed other than by a new message (unread, delete, clear, remove, recall...). */
    public static class ConversationChangedEvent {
        private final Conversation.ConversationType conversationType;
        private final String targetId;

        public ConversationChangedEvent(Conversation.ConversationType conversationType, String targetId) {
            this.conversationType = conversationType;
            this.targetId = targetId;
        }

        public Conversation.ConversationType getConversationType() { return conversationType; }
        public String getTargetId() { return targetId; }
    }
}
