package com.priviro;

import android.os.Parcel;
import android.text.TextUtils;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A system line inside a group or private chat. The content names its kind (UPDATE_GROUP_NOTICE,
 * UPDATE_GROUP_ADMIN_MSG, UPDATE_GROUP_VERIFY_MSG, RED_PACKET_FINISH_MSG, LOOK_GROUP_MEMBER_MSG,
 * GROUP_INVITE_VERIFY_MSG); the extra carries its data ("1"/"0" or JSON). Stored, not counted.
 */
@MessageTag(value = "RC:sysMsg", flag = MessageTag.ISPERSISTED)
public class RCSysMessage extends MessageContent {
    private String content;
    private String extra;

    public static final Creator<RCSysMessage> CREATOR = new Creator<RCSysMessage>() {
        @Override
        public RCSysMessage createFromParcel(Parcel source) { return new RCSysMessage(source); }

        @Override
        public RCSysMessage[] newArray(int size) { return new RCSysMessage[size]; }
    };

    public RCSysMessage() {
    }

    /** Decodes the UTF-8 JSON that encode() writes; absent keys stay unset. */
    public RCSysMessage(byte[] data) {
        try {
            JSONObject o = new JSONObject(new String(data, StandardCharsets.UTF_8));
            if (o.has("content")) content = o.optString("content");
            if (o.has("extra")) extra = o.optString("extra");
            if (o.has("user")) setUserInfo(parseJsonToUserInfo(o.getJSONObject("user")));
        } catch (JSONException ignored) {
        }
    }

    /** Reads in writeToParcel's order: extra, content, user info. */
    public RCSysMessage(Parcel in) {
        extra = ParcelUtils.readFromParcel(in);
        content = ParcelUtils.readFromParcel(in);
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
    }

    public static RCSysMessage obtain(String content) {
        RCSysMessage m = new RCSysMessage();
        m.content = content;
        return m;
    }

    @Override
    public byte[] encode() {
        JSONObject o = new JSONObject();
        try {
            o.put("content", getContent());
            if (!TextUtils.isEmpty(extra)) o.put("extra", extra);
            if (getJSONUserInfo() != null) o.putOpt("user", getJSONUserInfo());
        } catch (JSONException ignored) {
        }
        return o.toString().getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, extra);
        ParcelUtils.writeToParcel(dest, content);
        ParcelUtils.writeToParcel(dest, getUserInfo());
    }

    /** Never null, so callers compare it without a check. */
    public String getContent() { return content != null ? content : ""; }
    public void setContent(String content) { this.content = content; }
    public String getExtra() { return extra; }
    public void setExtra(String extra) { this.extra = extra; }
}
