/*
 * Message content that travels two ways: as UTF-8 JSON through encode and the byte[] constructor,
 * and as three Parcel strings through writeToParcel and the Parcel constructor. Both use the order
 * uid, type, content. obtain builds a message for sending.
 */
package com.priviro;

import android.os.Parcel;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 提示消息（不存入会话、不计未读）：uid 为相关用户，type 为种类（"1" 加了好友，"2" 被移出群，content 为群 id，
 * "4" 被删好友，"5" 账号被封，"6" 入群申请待审核），收到后由 IM 服务按 type 处理。
 */
@MessageTag(value = "APP:TipsMsg", flag = MessageTag.NONE)
public class TipsMessage extends MessageContent {
    private String uid;
    private String type;
    private String content;

    /**
     * CREATOR rebuilds instances from a Parcel, as Parcelable requires.
     */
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
        TipsMessage m = new TipsMessage();
        m.uid = uid;
        m.type = type;
        m.content = content;
        return m;
    }

    public TipsMessage(byte[] data) {
        try {
            JSONObject o = new JSONObject(new String(data, StandardCharsets.UTF_8));
            // optString returns "" for a missing key, so decoded fields are empty strings rather
            // than null.
            uid = o.optString("uid");
            type = o.optString("type");
            content = o.optString("content");
        } catch (JSONException e) {
            // a payload that does not parse leaves the fields unset
        }
    }

    /**
     * These reads must follow writeToParcel's order exactly, or the fields would swap.
     */
    public TipsMessage(Parcel in) {
        uid = ParcelUtils.readFromParcel(in);
        type = ParcelUtils.readFromParcel(in);
        content = ParcelUtils.readFromParcel(in);
    }

    @Override
    public byte[] encode() {
        JSONObject o = new JSONObject();
        try {
            // In org.json, put with a null value removes the key, so a null uid or type is left
            // out; content is sent as "" instead.
            o.put("uid", uid).put("type", type).put("content", content == null ? "" : content);
        } catch (JSONException e) {
            return null;
        }
        return o.toString().getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, uid);
        ParcelUtils.writeToParcel(dest, type);
        ParcelUtils.writeToParcel(dest, content);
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
