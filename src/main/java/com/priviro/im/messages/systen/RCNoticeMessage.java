/*
 * Defines a custom "RC:notice" message that carries a content string and an optional extra string,
 * along with the sender user info and mention info held by the MessageContent base class. It
 * travels as UTF-8 JSON: encode builds the object, and the byte[] constructor reads it back using
 * the "content", "extra", "user" and "mentionedInfo" keys. It is also Parcelable, so the Parcel
 * constructor must read its fields in exactly the order that writeToParcel writes them.
 */
package com.priviro.im.messages.systen;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MentionedInfo;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

@MessageTag(value = "RC:notice",flag = 0)
public class RCNoticeMessage extends MessageContent {


    /**
     * Stays null when a decoded payload has no "extra" key, and encode then leaves the key out.
     */
    protected String extra;
    private String content;


    public static final Creator<RCNoticeMessage> CREATOR = new Creator<RCNoticeMessage>() {
        @Override
        public RCNoticeMessage createFromParcel(Parcel source) {
            return new RCNoticeMessage(source);
        }

        @Override
        public RCNoticeMessage[] newArray(int size) {
            return new RCNoticeMessage[size];
        }
    };


    public RCNoticeMessage() {

    }


    /**
     * Each key is applied only if it is present, so a missing key leaves that field unset. If the
     * JSON fails to parse, the exception is swallowed and the message keeps only the fields set
     * before the failure.
     */
    public RCNoticeMessage(byte[] data) {
        String jsonStr = null;

        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }

        JSONObject jsonObj;

        try {
            jsonObj = new JSONObject(jsonStr);

            if (jsonObj.has("content")) {
                setContent(jsonObj.optString("content"));
            }
            if (jsonObj.has("extra")) {
                setExtra(jsonObj.optString("extra"));
            }

            if (jsonObj.has("user")) {
                setUserInfo(parseJsonToUserInfo(jsonObj.getJSONObject("user")));
            }

            if (jsonObj.has("mentionedInfo")) {
                setMentionedInfo(parseJsonToMentionInfo(jsonObj.getJSONObject("mentionedInfo")));
            }

        } catch (JSONException e) {

        }

    }

    /**
     * 消息的构造方法
     *
     */
    public static RCNoticeMessage obtain(String content, int type, String extra, String userId) {

        // Only content and extra are copied into the new message.
        RCNoticeMessage noticeMessage = new RCNoticeMessage();
        noticeMessage.setContent(content);
        noticeMessage.setExtra(extra);

        return noticeMessage;
    }


    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();

        try {
            // getContent turns null into "", so "content" is always written; for example, an unset
            // content encodes as {"content":""}.
            jsonObj.put("content", getContent());
            // A null or empty extra is left out entirely rather than sent as an empty string.
            if (!TextUtils.isEmpty(getExtra())) {
                jsonObj.put("extra", getExtra());
            }

            if (getJSONUserInfo() != null) {
                jsonObj.putOpt("user", getJSONUserInfo());
            }

            if (getJsonMentionInfo() != null) {
                jsonObj.putOpt("mentionedInfo", getJsonMentionInfo());
            }

        } catch (JSONException e) {

        }

        try {
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // Reached only if UTF-8 is reported as unsupported.
        return null;
    }

    public RCNoticeMessage(Parcel in) {
        //这里可继续增加你消息的属性
        setExtra(ParcelUtils.readFromParcel(in));
        // Fields are read in the order extra, content, user info, mention info. This must match
        // writeToParcel, or values land in the wrong fields.
        setContent(ParcelUtils.readFromParcel(in));
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
        setMentionedInfo(ParcelUtils.readFromParcel(in, MentionedInfo.class));
    }


    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {

        //这里可继续增加你消息的属性
        ParcelUtils.writeToParcel(dest, getExtra());
        ParcelUtils.writeToParcel(dest, content);
        ParcelUtils.writeToParcel(dest, getUserInfo());
        ParcelUtils.writeToParcel(dest, getMentionedInfo());
    }


    public String getContent() {
        // Callers such as the providers build a SpannableString from this without a null check.
        return content != null ? content : "";
    }

    public void setContent(String content) {
        this.content = content;
    }


    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }


}
