/* Stand-in for the IM SDK (io.rong.message), which can't be had: an image-and-text message (title, content, imageUri, url). */
package io.rong.message;

import io.rong.imlib.MessageTag;

@MessageTag(value = "RC:ImgTextMsg", flag = MessageTag.ISCOUNTED)
public class RichContentMessage extends JsonMessageContent {
    public RichContentMessage(byte[] data) { super(data); }
    public static final Creator<RichContentMessage> CREATOR = creator(RichContentMessage.class);
}
