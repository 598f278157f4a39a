package com.priviro;

import android.os.Parcel;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A tip between clients that is handled, never shown: type "1" friend added, "2" removed from the group in content,
 * "4" friend deleted, "5" account blocked, "6" a group join request waits for verification. Not stored or counted.
 */
@MessageTag(value = "RC:tips", flag = MessageTag.NONE)
public class TipsMessage extends MessageContent {
    private String uid;
    private String type;
    private String content;

    public static final Creator<TipsMessage> CREATOR = new Creator<TipsMessage>() {
        @Override
        public TipsMessage createFromParcel(Parcel source) { return new TipsMessage(source); }

        @Override
        public TipsMessage[] newArray(int size) { return new TipsMessage[size]; }
    };

    public TipsMessage() {
    }

    /** Decodes the UTF-8 JSON that encode() writes; a type that is absent reads as "0". */
    public TipsMessage(byte[] data) {
        try {
            JSONObject o = new JSONObject(new String(data, StandardCharsets.UTF_8));
            uid = o.optString("uid");
            type = o.optString("type", "0");
            content = o.optString("content");
        } catch (JSONException e) {
            type = "0";
        }
    }

    public TipsMessage(Parcel in) {
        uid = ParcelUtils.readFromParcel(in);
        type = ParcelUtils.readFromParcel(in);
        content = ParcelUtils.readFromParcel(in);
    }

    public static TipsMessage obtain(String uid, String type, String content) {
        TipsMessage m = new TipsMessage();
        m.uid = uid;
        m.type = type;
        m.content = content;
        return m;
    }

    @Override
    public byte[] encode() {
        JSONObject o = new JSONObject();
        try {
            o.put("uid", uid == null ? "" : uid);
            o.put("type", type == null ? "0" : type);
            o.put("content", content == null ? "" : content);
        } catch (JSONException ignored) {
        }
        return o.toString().getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, uid);
        ParcelUtils.writeToParcel(dest, type);
        ParcelUtils.writeToParcel(dest, content);
    }

    public String getUid() { return uid; }
    public String getType() { return type == null || type.isEmpty() ? "0" : type; }
    public String getContent() { return content == null ? "" : content; }
}
