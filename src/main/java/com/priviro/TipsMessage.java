package com.priviro;

import android.os.Parcel;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/**
 * A status notice between clients, not shown in the chat: uid is the user it is about, type what
 * happened ("1" friend added, "2" removed from the group in content, "4" friend deleted, "6" a
 * group join request), content the group id or "".
 */
@MessageTag(value = "PV:TipsMsg", flag = MessageTag.STATUS)
public class TipsMessage extends MessageContent {
    private String uid;
    private String type;
    private String content;

    public static final Creator<TipsMessage> CREATOR = new Creator<TipsMessage>() {
        @Override
        public TipsMessage createFromParcel(Parcel source) {
            return new TipsMessage(source);
        }

        @Override
        public TipsMessage[] newArray(int size) {
            return new TipsMessage[size];
        }
    };

    public TipsMessage() {
    }

    public static TipsMessage obtain(String uid, String type, String content) {
        TipsMessage message = new TipsMessage();
        message.uid = uid;
        message.type = type;
        message.content = content;
        return message;
    }

    /** Decodes what encode() writes; keys that are absent stay null. */
    public TipsMessage(byte[] data) {
        try {
            JSONObject o = new JSONObject(new String(data, StandardCharsets.UTF_8));
            uid = o.optString("uid", null);
            type = o.optString("type", null);
            content = o.optString("content", null);
            if (o.has("user")) setUserInfo(parseJsonToUserInfo(o.getJSONObject("user")));
        } catch (JSONException e) {
            // an unreadable payload leaves the fields unset
        }
    }

    public TipsMessage(Parcel in) {
        uid = ParcelUtils.readFromParcel(in);
        type = ParcelUtils.readFromParcel(in);
        content = ParcelUtils.readFromParcel(in);
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
    }

    @Override
    public byte[] encode() {
        JSONObject o = new JSONObject();
        try {
            o.putOpt("uid", uid);
            o.putOpt("type", type);
            o.putOpt("content", content);
            if (getJSONUserInfo() != null) o.putOpt("user", getJSONUserInfo());
        } catch (JSONException e) {
            // putOpt on plain strings does not throw
        }
        return o.toString().getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, uid);
        ParcelUtils.writeToParcel(dest, type);
        ParcelUtils.writeToParcel(dest, content);
        ParcelUtils.writeToParcel(dest, getUserInfo());
    }

    public String getUid() {
        return uid;
    }

    public String getType() {
        return type;
    }

    public String getContent() {
        return content;
    }
}
