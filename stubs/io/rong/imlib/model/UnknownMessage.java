/* Stand-in for the IM SDK (io.rong.imlib), which can't be had: content of a message type that isn't registered. */
package io.rong.imlib.model;

import io.rong.message.JsonMessageContent;

public class UnknownMessage extends JsonMessageContent {
    public UnknownMessage(byte[] data) { super(data); }
    public static final Creator<UnknownMessage> CREATOR = creator(UnknownMessage.class);
}
