/* Stand-in for the IM SDK (io.rong.imlib), which can't be had: the start of a real-time location share. */
package io.rong.imlib.location.message;

import io.rong.imlib.MessageTag;
import io.rong.message.JsonMessageContent;

@MessageTag(value = "RC:RLStart", flag = MessageTag.ISCOUNTED)
public class RealTimeLocationStartMessage extends JsonMessageContent {
    public RealTimeLocationStartMessage(byte[] data) { super(data); }
    public static final Creator<RealTimeLocationStartMessage> CREATOR = creator(RealTimeLocationStartMessage.class);
}
