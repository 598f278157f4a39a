/* Stand-in for the IM SDK (io.rong.imlib), which can't be had: a conversation of the in-memory IM store. */
package io.rong.imlib.model;

public class Conversation {

    public enum ConversationType {
        NONE(0, "none"), PRIVATE(1, "private"), DISCUSSION(2, "discussion"), GROUP(3, "group"),
        CHATROOM(4, "chatroom"), CUSTOMER_SERVICE(5, "customer_service"), SYSTEM(6, "system"),
        APP_PUBLIC_SERVICE(7, "app_public_service"), PUBLIC_SERVICE(8, "public_service"), ENCRYPTED(11, "encrypted");

        private final int value;
        private final String name;

        ConversationType(int value, String name) {
            this.value = value;
            this.name = name;
        }

        public int getValue() { return value; }

        /** Lower-case name, as used in rong:// URIs. */
        public String getName() { return name; }

        /**
         * A code with no constant here falls back to PRIVATE, so 9 gives PRIVATE in this stub,
         * unlike the IM SDK, which defines PUSH_SERVICE for 9.
         */
        public static ConversationType setValue(int code) {
            for (ConversationType t : values()) {
                if (t.value == code) return t;
            }
            return PRIVATE;
        }
    }

    public enum ConversationNotificationStatus { DO_NOT_DISTURB, NOTIFY }
    private ConversationType conversationType;
    private String targetId;
    private String conversationTitle;
    private int unreadMessageCount;
    private boolean top;
    private ConversationNotificationStatus notificationStatus = ConversationNotificationStatus.NOTIFY;
    private MessageContent latestMessage;
    private int latestMessageId;
    private String objectName;
    private String senderUserId;
    private long sentTime;

    public static Conversation obtain(ConversationType type, String targetId, String title) {
        Conversation c = new Conversation();
        c.conversationType = type;
        c.targetId = targetId;
        c.conversationTitle = title;
        return c;
    }

    public ConversationType getConversationType() { return conversationType; }
    public String getTargetId() { return targetId; }
    public String getConversationTitle() { return conversationTitle; }
    public int getUnreadMessageCount() { return unreadMessageCount; }
    public void setUnreadMessageCount(int count) { this.unreadMessageCount = count; }
    public boolean isTop() { return top; }
    public void setTop(boolean top) { this.top = top; }
    public ConversationNotificationStatus getNotificationStatus() { return notificationStatus; }
    public void setNotificationStatus(ConversationNotificationStatus s) { this.notificationStatus = s; }
    public MessageContent getLatestMessage() { return latestMessage; }
    public int getLatestMessageId() { return latestMessageId; }
    public String getObjectName() { return objectName; }
    public String getSenderUserId() { return senderUserId; }
    public long getSentTime() { return sentTime; }

    /** Fills the latest-message fields from the newest stored message. */
    public void setLatestMessage(Message m) {
        latestMessage = m == null ? null : m.getContent();
        latestMessageId = m == null ? 0 : m.getMessageId();
        objectName = m == null ? null : m.getObjectName();
        senderUserId = m == null ? null : m.getSenderUserId();
        sentTime = m == null ? 0 : m.getSentTime();
    }
}
