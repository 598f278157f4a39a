/*
 * Stand-in for the IM SDK (io.rong.message), which can't be had: the common base of the built-in message contents.
 * Fields live in a JSON object; encode() writes it (plus "user" and "mentionedInfo") as UTF-8, the (byte[])
 * constructor reads it back, and the Parcel form is the encoded bytes.
 */
package io.rong.message;

import android.net.Uri;
import android.os.Parcel;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Array;
import java.nio.charset.StandardCharsets;

import io.rong.imlib.model.MessageContent;

public abstract class JsonMessageContent extends MessageContent {
    protected final JSONObject json;

    protected JsonMessageContent() {
        json = new JSONObject();
    }

    protected JsonMessageContent(byte[] data) {
        JSONObject o;
        try {
            o = new JSONObject(data == null ? "{}" : new String(data, StandardCharsets.UTF_8));
        } catch (JSONException e) {
            o = new JSONObject();
        }
        setUserInfo(parseJsonToUserInfo(o.optJSONObject("user")));
        setMentionedInfo(parseJsonToMentionInfo(o.optJSONObject("mentionedInfo")));
        o.remove("user");
        o.remove("mentionedInfo");
        json = o;
    }

    @Override
    public byte[] encode() {
        try {
            JSONObject o = new JSONObject(json.toString());
            o.putOpt("user", getJSONUserInfo());
            o.putOpt("mentionedInfo", getJsonMentionInfo());
            return o.toString().getBytes(StandardCharsets.UTF_8);
        } catch (JSONException e) {
            return json.toString().getBytes(StandardCharsets.UTF_8);
        }
    }

    protected String get(String key) {
        return json.isNull(key) ? null : json.optString(key);
    }

    protected Uri getUri(String key) {
        String s = get(key);
        return TextUtils.isEmpty(s) ? null : Uri.parse(s);
    }

    protected void set(String key, Object value) {
        try {
            if (value == null) json.remove(key);
            else json.put(key, value instanceof Uri ? value.toString() : value);
        } catch (JSONException ignored) {
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByteArray(encode());
    }

    /** A Parcelable.Creator that rebuilds the content through its (byte[]) constructor. */
    protected static <T extends MessageContent> Creator<T> creator(final Class<T> cls) {
        return new Creator<T>() {
            @Override
            public T createFromParcel(Parcel in) {
                try {
                    return cls.getConstructor(byte[].class).newInstance((Object) in.createByteArray());
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
            }

            @Override
            @SuppressWarnings("unchecked")
            public T[] newArray(int size) { return (T[]) Array.newInstance(cls, size); }
        };
    }
}
