/* Stand-in for the IM SDK (io.rong.message), which can't be had: what a recalled message becomes. */
package io.rong.message;

import io.rong.imlib.MessageTag;

@MessageTag(value = "RC:RcNtf", flag = MessageTag.ISPERSISTED)
public class RecallNotificationMessage extends NotificationMessage {
    public RecallNotificationMessage(byte[] data) { super(data); }

    public RecallNotificationMessage(String operatorId, long recallTime, String originalObjectName) {
        set("operatorId", operatorId);
        set("recallTime", recallTime);
        set("originalObjectName", originalObjectName);
    }

    public String getOperatorId() { return get("operatorId"); }
    public long getRecallTime() { return json.optLong("recallTime"); }
    public String getOriginalObjectName() { return get("originalObjectName"); }

    /** The uid of the recalled message, as the IM cloud sends it. */
    public String getOriginalMessageUId() { return get("messageUId"); }
    public static final Creator<RecallNotificationMessage> CREATOR = creator(RecallNotificationMessage.class);
}
