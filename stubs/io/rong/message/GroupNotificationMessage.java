/* Stand-in for the IM SDK (io.rong.message), which can't be had: a group notification (operation Add, Kicked, ...). */
package io.rong.message;

import io.rong.imlib.MessageTag;

@MessageTag(value = "RC:GrpNtf", flag = MessageTag.ISPERSISTED)
public class GroupNotificationMessage extends NotificationMessage {
    public GroupNotificationMessage(byte[] data) { super(data); }
    public String getOperation() { return get("operation"); }
    public String getMessage() { return get("message"); }
    public static final Creator<GroupNotificationMessage> CREATOR = creator(GroupNotificationMessage.class);
}
