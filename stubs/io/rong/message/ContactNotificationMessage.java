/* Stand-in for the IM SDK (io.rong.message), which can't be had: a contact (friend request) notification. */
package io.rong.message;

import io.rong.imlib.MessageTag;

@MessageTag(value = "RC:ContactNtf", flag = MessageTag.ISPERSISTED)
public class ContactNotificationMessage extends NotificationMessage {
    public ContactNotificationMessage(byte[] data) { super(data); }
    public String getOperation() { return get("operation"); }
    public String getSourceUserId() { return get("sourceUserId"); }
    public String getTargetUserId() { return get("targetUserId"); }
    public String getMessage() { return get("message"); }
    public String getExtra() { return get("extra"); }
    public static final Creator<ContactNotificationMessage> CREATOR = creator(ContactNotificationMessage.class);
}
