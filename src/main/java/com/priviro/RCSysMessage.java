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
 * A group system message: content names the kind (UPDATE_GROUP_NOTICE, UPDATE_GROUP_ADMIN_MSG,
 * UPDATE_GROUP_VERIFY_MSG, RED_PACKET_FINISH_MSG, LOOK_GROUP_MEMBER_MSG, GROUP_INVITE_VERIFY_MSG)
 * and extra its value ("1"/"0" or JSON). RCSysMessageProvider shows it in the chat.
 */
@MessageTag(value = "PV:SysMsg", flag = MessageTag.ISPERSISTED)
public class RCSysMessage extends MessageContent {
    private String content;
    private String extra;

    public static final Creator<RCSysMessage> CREATOR = new Creator<RCSysMessage>() {
        @Override
        public RCSysMessage createFromParcel(Parcel source) {
            return new RCSysMessage(source);
        }

        @Override
        public RCSysMessage[] newArray(int size) {
            return new RCSysMessage[size];
        }
    };

    public RCSysMessage() {
    }

    public static RCSysMessage obtain(String content) {
        RCSysMessage message = new RCSysMessage();
        message.content = content;
        return message;
    }

    /** Decodes what encode() writes; a missing extra stays null. */
    public RCSysMessage(byte[] data) {
        try {
            JSONObject o = new JSONObject(new String(data, StandardCharsets.UTF_8));
            content = o.optString("content", null);
            extra = o.optString("extra", null);
            if (o.has("user")) setUserInfo(parseJsonToUserInfo(o.getJSONObject("user")));
        } catch (JSONException e) {
            // an unreadable payload leaves the fields unset
        }
    }

    public RCSysMessage(Parcel in) {
        content = ParcelUtils.readFromParcel(in);
        extra = ParcelUtils.readFromParcel(in);
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
    }

    @Override
    public byte[] encode() {
        JSONObject o = new JSONObject();
        try {
            o.putOpt("content", content);
            o.putOpt("extra", extra);
            if (getJSONUserInfo() != null) o.putOpt("user", getJSONUserInfo());
        } catch (JSONException e) {
            // putOpt on plain strings does not throw
        }
        return o.toString().getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, content);
        ParcelUtils.writeToParcel(dest, extra);
        ParcelUtils.writeToParcel(dest, getUserInfo());
    }

    public String getContent() {
        return content;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }
}
