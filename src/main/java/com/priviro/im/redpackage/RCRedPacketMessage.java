/*
 * Message content for a red packet, carrying an id, a name, a message, an exclusive user name, a
 * numeric type, summary content and optional sender user info. obtain builds an outgoing message.
 * It travels as UTF-8 JSON through encode and the byte[] constructor, and as a Parcel through
 * writeToParcel, the Parcel constructor and CREATOR. The getters expose the fields read-only.
 */
package com.priviro.im.redpackage;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A red packet in a chat. Flag 3 stores the message and counts it as unread. Bribery_Type is one of
 * MRedPacketExtensionModule's RED_PACKET_TYPE_* values (3 = exclusive, for Bribery_UserName).
 */
@MessageTag(value = "RC:redPacket", flag = 3)
public class RCRedPacketMessage extends MessageContent {
    /** These field names are the JSON keys encode and the byte[] constructor use. */
    private String Bribery_ID;
    private String Bribery_Name;
    private String Bribery_Message;
    private String Bribery_UserName;
    /**
     * Stays 0 when decoded JSON has no Bribery_Type key, because optInt defaults to 0.
     */
    private int Bribery_Type;
    private String content;

    /**
     * Because this is protected, outside code builds messages through obtain or the decoding
     * constructors. All fields start null and the type starts at 0.
     */
    protected RCRedPacketMessage() {
    }

    /** Arguments go in the order id, name, message, content ("[name] message"), type, exclusive user's name. */
    public static RCRedPacketMessage obtain(String id, String name, String message, String content, int type, String userName) {
        // The arguments are stored as given without checks, so nulls pass through to encode.
        RCRedPacketMessage msg = new RCRedPacketMessage();
        msg.Bribery_ID = id;
        msg.Bribery_Name = name;
        msg.Bribery_Message = message;
        msg.content = content;
        msg.Bribery_Type = type;
        msg.Bribery_UserName = userName;
        return msg;
    }

    /** Decodes what encode produced; absent keys leave their fields unset. */
    public RCRedPacketMessage(byte[] data) {
        // A JSONException ends decoding early. Malformed JSON leaves every field unset.
        try {
            JSONObject o = new JSONObject(new String(data, StandardCharsets.UTF_8));
            // optString with a null fallback keeps an absent key as null, instead of the empty
            // string the one-argument form returns.
            Bribery_ID = o.optString("Bribery_ID", null);
            Bribery_Name = o.optString("Bribery_Name", null);
            Bribery_Message = o.optString("Bribery_Message", null);
            Bribery_UserName = o.optString("Bribery_UserName", null);
            Bribery_Type = o.optInt("Bribery_Type");
            content = o.optString("content", null);
            // User info is read only when the key is present. A user value that is not a JSON
            // object throws, which leaves user info unset but keeps the fields already read.
            if (o.has("user")) setUserInfo(parseJsonToUserInfo(o.getJSONObject("user")));
        } catch (JSONException ignored) {
        }
    }

    @Override
    public byte[] encode() {
        JSONObject o = new JSONObject();
        try {
            // putOpt skips null values, so unset fields are left out of the JSON and read back as
            // null by the byte[] constructor.
            o.putOpt("Bribery_ID", Bribery_ID);
            o.putOpt("Bribery_Name", Bribery_Name);
            o.putOpt("Bribery_Message", Bribery_Message);
            // An empty exclusive user name is dropped like a null one, so it decodes as null.
            if (!TextUtils.isEmpty(Bribery_UserName)) o.put("Bribery_UserName", Bribery_UserName);
            // The type is always written, even when it is 0.
            o.put("Bribery_Type", Bribery_Type);
            o.putOpt("content", content);
            if (getJSONUserInfo() != null) o.put("user", getJSONUserInfo());
        } catch (JSONException ignored) {
        }
        return o.toString().getBytes(StandardCharsets.UTF_8);
    }

    /** Reads in the order writeToParcel writes. */
    public RCRedPacketMessage(Parcel in) {
        Bribery_ID = ParcelUtils.readFromParcel(in);
        Bribery_Name = ParcelUtils.readFromParcel(in);
        Bribery_Message = ParcelUtils.readFromParcel(in);
        Bribery_UserName = ParcelUtils.readFromParcel(in);
        // In the parcel the type is a plain int between the user name and the content. Adding a
        // field means inserting it at the same position here and in writeToParcel.
        Bribery_Type = in.readInt();
        content = ParcelUtils.readFromParcel(in);
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, Bribery_ID);
        ParcelUtils.writeToParcel(dest, Bribery_Name);
        ParcelUtils.writeToParcel(dest, Bribery_Message);
        ParcelUtils.writeToParcel(dest, Bribery_UserName);
        dest.writeInt(Bribery_Type);
        ParcelUtils.writeToParcel(dest, content);
        // User info goes last and is read back with UserInfo.class as its type.
        ParcelUtils.writeToParcel(dest, getUserInfo());
    }

    /**
     * Android calls this to rebuild a parceled message through the Parcel constructor.
     */
    public static final Parcelable.Creator<RCRedPacketMessage> CREATOR = new Parcelable.Creator<RCRedPacketMessage>() {
        @Override
        public RCRedPacketMessage createFromParcel(Parcel source) { return new RCRedPacketMessage(source); }

        @Override
        public RCRedPacketMessage[] newArray(int size) { return new RCRedPacketMessage[size]; }
    };

    /**
     * These are read-only getters; the fields are set only by obtain and the constructors.
     */
    public String getBribery_ID() { return Bribery_ID; }
    public String getBribery_Name() { return Bribery_Name; }
    public String getBribery_Message() { return Bribery_Message; }
    public String getBribery_UserName() { return Bribery_UserName; }
    public int getBribery_Type() { return Bribery_Type; }
    public String getContent() { return content; }
}
