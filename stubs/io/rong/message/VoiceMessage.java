/* Stand-in for the IM SDK (io.rong.message), which can't be had: a voice message ("content" holds the base64 audio). */
package io.rong.message;

import android.net.Uri;

import io.rong.imlib.MessageTag;

@MessageTag(value = "RC:VcMsg", flag = MessageTag.ISCOUNTED)
public class VoiceMessage extends JsonMessageContent {
    public VoiceMessage(byte[] data) { super(data); }
    public Uri getUri() { return getUri("uri"); }
    public void setUri(Uri uri) { set("uri", uri); }
    public int getDuration() { return json.optInt("duration"); }
    public String getBase64() { return get("content"); }
    public void setBase64(String base64) { set("content", base64); }
    public static final Creator<VoiceMessage> CREATOR = creator(VoiceMessage.class);
}
