/*
 * Message content for a nudge, with one text field plus optional sender user info, registered with
 * the IM library under the tag RC:Vibration. It travels in two forms: as UTF-8 JSON through encode
 * and the byte[] constructor, and as a Parcel through writeToParcel and the Parcel constructor,
 * which CREATOR calls. obtain builds an outgoing message, and getContent substitutes the fallback
 * text for a missing or empty one when read.
 */
package com.priviro.im.messages.vibration;

import android.os.Parcel;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The nudge ("震"): its text (at most 30 characters, "震" when empty) shows in the chat and, outside the chat, the
 * receiver gets VibrationDetailsActivity. Stored and counted.
 */
@MessageTag(value = "RC:Vibration", flag = MessageTag.ISCOUNTED)
public class RCVibrationMessage extends MessageContent {
    private String content;

    /**
     * Android calls this to rebuild a parceled message through the Parcel constructor.
     */
    public static final Creator<RCVibrationMessage> CREATOR = new Creator<RCVibrationMessage>() {
        @Override
        public RCVibrationMessage createFromParcel(Parcel source) { return new RCVibrationMessage(source); }

        @Override
        public RCVibrationMessage[] newArray(int size) { return new RCVibrationMessage[size]; }
    };

    /**
     * Leaves content null, which getContent reports as the fallback text.
     */
    public RCVibrationMessage() {
    }

    public RCVibrationMessage(byte[] data) {
        try {
            // Malformed JSON throws into the empty catch, which leaves an object with null content
            // and no user info instead of failing.
            JSONObject o = new JSONObject(new String(data, StandardCharsets.UTF_8));
            // optString gives an empty string for an absent key, and getContent then maps that to
            // the fallback text.
            content = o.optString("content");
            if (o.has("user")) setUserInfo(parseJsonToUserInfo(o.getJSONObject("user")));
        } catch (JSONException ignored) {
        }
    }

    public RCVibrationMessage(Parcel in) {
        // Content is read before user info, the same order writeToParcel writes them. Changing one
        // method without the other misreads the parcel.
        content = ParcelUtils.readFromParcel(in);
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
    }

    public static RCVibrationMessage obtain(String text) {
        RCVibrationMessage m = new RCVibrationMessage();
        m.content = text;
        return m;
    }

    @Override
    public byte[] encode() {
        JSONObject o = new JSONObject();
        try {
            // This writes getContent rather than the raw field, so an empty text goes out as the
            // fallback text.
            o.put("content", getContent());
            // The user key is written only when user info exists, which matches the has check in
            // the byte[] constructor.
            if (getJSONUserInfo() != null) o.put("user", getJSONUserInfo());
        } catch (JSONException ignored) {
        }
        return o.toString().getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, content);
        ParcelUtils.writeToParcel(dest, getUserInfo());
    }

    /** The nudge's text; "震" when it has none. */
    public String getContent() { return content == null || content.isEmpty() ? "震" : content; }
}
