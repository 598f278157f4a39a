/* Stand-in for the IM SDK (io.rong.message), which can't be had: a public-service multi-article message. */
package io.rong.message;

import io.rong.imlib.MessageTag;

@MessageTag(value = "RC:PSMultiImgTxtMsg", flag = MessageTag.ISCOUNTED)
public class PublicServiceMultiRichContentMessage extends JsonMessageContent {
    public PublicServiceMultiRichContentMessage(byte[] data) { super(data); }
    public static final Creator<PublicServiceMultiRichContentMessage> CREATOR = creator(PublicServiceMultiRichContentMessage.class);
}
