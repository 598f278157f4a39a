/*
 * Stand-in for the IM SDK (io.rong.imlib), which can't be had: the base of every message content. Subclasses
 * carry @MessageTag, a (byte[]) constructor that decodes what encode() writes (UTF-8 JSON) and a CREATOR.
 */
package io.rong.imlib.model;

import android.net.Uri;
import android.os.Parcelable;
import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public abstract class MessageContent implements Parcelable {
    private UserInfo userInfo;
    private MentionedInfo mentionedInfo;
    private boolean destruct;

    public abstract byte[] encode();

    @Override
    public int describeContents() { return 0; }
    public UserInfo getUserInfo() { return userInfo; }
    public void setUserInfo(UserInfo info) { this.userInfo = info; }
    public MentionedInfo getMentionedInfo() { return mentionedInfo; }
    public void setMentionedInfo(MentionedInfo info) { this.mentionedInfo = info; }
    /**
     * Nothing here sets destruct, so it always stays false. In the SDK, setDestruct marks content
     * as burn-after-reading.
     */
    public boolean isDestruct() { return destruct; }

    public JSONObject getJSONUserInfo() {
        if (userInfo == null || userInfo.getUserId() == null) return null;
        JSONObject o = new JSONObject();
        try {
            o.put("id", userInfo.getUserId());
            o.putOpt("name", userInfo.getName());
            if (userInfo.getPortraitUri() != null) o.put("portrait", userInfo.getPortraitUri().toString());
        } catch (JSONException ignored) {
        }
        return o;
    }

    public UserInfo parseJsonToUserInfo(JSONObject o) {
        if (o == null || TextUtils.isEmpty(o.optString("id"))) return null;
        String p = o.optString("portrait");
        return new UserInfo(o.optString("id"), o.optString("name"), TextUtils.isEmpty(p) ? null : Uri.parse(p));
    }

    public JSONObject getJsonMentionInfo() {
        if (mentionedInfo == null) return null;
        JSONObject o = new JSONObject();
        try {
            o.put("type", mentionedInfo.getType() == null ? 0 : mentionedInfo.getType().ordinal());
            if (mentionedInfo.getMentionedUserIdList() != null) {
                o.put("userIdList", new JSONArray(mentionedInfo.getMentionedUserIdList()));
            }
            o.putOpt("mentionedContent", mentionedInfo.getMentionedContent());
        } catch (JSONException ignored) {
        }
        return o;
    }

    public MentionedInfo parseJsonToMentionInfo(JSONObject o) {
        if (o == null) return null;
        MentionedInfo.MentionedType[] types = MentionedInfo.MentionedType.values();
        int t = o.optInt("type");
        List<String> ids = new ArrayList<>();
        JSONArray a = o.optJSONArray("userIdList");
        for (int i = 0; a != null && i < a.length(); i++) ids.add(a.optString(i));
        return new MentionedInfo(t >= 0 && t < types.length ? types[t] : MentionedInfo.MentionedType.NONE, ids,
                o.has("mentionedContent") ? o.optString("mentionedContent") : null);
    }
}
