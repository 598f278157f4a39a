/* Stand-in for the IM SDK (io.rong.message), which can't be had: an image message ("content" holds a base64 thumbnail). */
package io.rong.message;

import android.net.Uri;

import io.rong.imlib.MessageTag;

@MessageTag(value = "RC:ImgMsg", flag = MessageTag.ISCOUNTED)
public class ImageMessage extends JsonMessageContent {
    public ImageMessage(byte[] data) { super(data); }

    private ImageMessage() {
    }

    /** A picture of this phone; sending puts it into the file cloud, whose URL becomes its remote Uri. */
    public static ImageMessage obtain(Uri thumUri, Uri localUri, boolean isFull) {
        ImageMessage m = new ImageMessage();
        m.set("thumUri", thumUri);
        m.set("localPath", localUri);
        m.set("isFull", isFull);
        return m;
    }

    public Uri getRemoteUri() { return getUri("imageUri"); }
    public void setRemoteUri(Uri uri) { set("imageUri", uri); }
    public Uri getLocalUri() { return getUri("localPath"); }
    public Uri getThumUri() { return getUri("thumUri"); }
    public void setThumUri(Uri uri) { set("thumUri", uri); }
    public String getBase64() { return get("content"); }
    public void setBase64(String base64) { set("content", base64); }
    public static final Creator<ImageMessage> CREATOR = creator(ImageMessage.class);
}
