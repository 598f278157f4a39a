/* Stand-in for the IM SDK (io.rong.message), which can't be had: a short-video message ("content" holds a base64 thumbnail). */
package io.rong.message;

import android.net.Uri;

import io.rong.imlib.MessageTag;

@MessageTag(value = "RC:SightMsg", flag = MessageTag.ISCOUNTED)
public class SightMessage extends JsonMessageContent {
    public SightMessage(byte[] data) { super(data); }
    public Uri getThumbUri() { return getUri("thumbUri"); }
    public void setThumbUri(Uri uri) { set("thumbUri", uri); }
    public Uri getMediaUrl() { return getUri("sightUrl"); }
    public int getDuration() { return json.optInt("duration"); }
    public long getSize() { return json.optLong("size"); }
    public String getBase64() { return get("content"); }
    public void setBase64(String base64) { set("content", base64); }
    public static final Creator<SightMessage> CREATOR = creator(SightMessage.class);
}
