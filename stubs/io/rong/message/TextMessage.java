/* Stand-in for the IM SDK (io.rong.message), which can't be had: a text message. */
package io.rong.message;

import io.rong.imlib.MessageTag;

@MessageTag(value = "RC:TxtMsg", flag = MessageTag.ISCOUNTED)
public class TextMessage extends JsonMessageContent {
    public TextMessage(byte[] data) { super(data); }

    private TextMessage() {
    }

    public static TextMessage obtain(String text) {
        TextMessage m = new TextMessage();
        m.set("content", text);
        return m;
    }

    public String getContent() { return get("content"); }
    public void setContent(String content) { set("content", content); }
    public static final Creator<TextMessage> CREATOR = creator(TextMessage.class);
}
