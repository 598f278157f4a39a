/* Stand-in for the IM SDK's contact-card plugin (io.rong.contactcard), which can't be had: a business-card message. */
package io.rong.contactcard.message;

import io.rong.imlib.MessageTag;
import io.rong.message.JsonMessageContent;

@MessageTag(value = "RC:CardMsg", flag = MessageTag.ISCOUNTED)
public class ContactMessage extends JsonMessageContent {
    public ContactMessage(byte[] data) { super(data); }

    private ContactMessage() {
    }

    public static ContactMessage obtain(String userId, String name, String portraitUri, String sendUserId,
                                        String sendUserName, String extra) {
        ContactMessage m = new ContactMessage();
        m.set("userId", userId);
        m.set("name", name);
        m.set("portraitUri", portraitUri);
        m.set("sendUserId", sendUserId);
        m.set("sendUserName", sendUserName);
        m.set("extra", extra);
        return m;
    }

    /** The id of the user on the card. */
    public String getId() { return get("userId"); }
    public String getName() { return get("name"); }
    public String getImgUrl() { return get("portraitUri"); }
    public String getSendUserId() { return get("sendUserId"); }
    public String getSendUserName() { return get("sendUserName"); }
    public String getExtra() { return get("extra"); }
    public static final Creator<ContactMessage> CREATOR = creator(ContactMessage.class);
}
