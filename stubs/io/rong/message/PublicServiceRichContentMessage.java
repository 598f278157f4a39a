/* Stand-in for the IM SDK (io.rong.message), which can't be had: a public-service image-and-text message. */
package io.rong.message;

import io.rong.imlib.MessageTag;

@MessageTag(value = "RC:PSImgTxtMsg", flag = MessageTag.ISCOUNTED)
public class PublicServiceRichContentMessage extends JsonMessageContent {
    public PublicServiceRichContentMessage(byte[] data) { super(data); }
    public static final Creator<PublicServiceRichContentMessage> CREATOR = creator(PublicServiceRichContentMessage.class);
}
