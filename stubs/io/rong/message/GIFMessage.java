/* Stand-in for the IM SDK (io.rong.message), which can't be had: an animated image message. */
package io.rong.message;

import android.net.Uri;

import io.rong.imlib.MessageTag;

@MessageTag(value = "RC:GIFMsg", flag = MessageTag.ISCOUNTED)
public class GIFMessage extends JsonMessageContent {
    public GIFMessage(byte[] data) { super(data); }
    public Uri getRemoteUri() { return getUri("remoteUrl"); }
    public Uri getLocalUri() { return getUri("localPath"); }
    public static final Creator<GIFMessage> CREATOR = creator(GIFMessage.class);
}
