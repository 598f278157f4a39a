/* Stand-in for the IM SDK (io.rong.message), which can't be had: a handshake message. */
package io.rong.message;

import io.rong.imlib.MessageTag;

@MessageTag(value = "RC:HsMsg", flag = MessageTag.NONE)
public class HandshakeMessage extends JsonMessageContent {
    public HandshakeMessage(byte[] data) { super(data); }
    public static final Creator<HandshakeMessage> CREATOR = creator(HandshakeMessage.class);
}
