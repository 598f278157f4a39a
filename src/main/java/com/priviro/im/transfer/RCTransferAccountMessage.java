/*
 * Chat message content for a money transfer, tagged RC:transferAccount, holding an id, remark,
 * amount and display text as strings. encode and the byte[] constructor use a JSON object keyed by
 * the field names for the wire. writeToParcel and the Parcel constructor carry the same four
 * fields plus sender user info in memory. obtain builds one for sending.
 */
package com.priviro.im.transfer;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.io.UnsupportedEncodingException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

@MessageTag(value = "RC:transferAccount", flag = 3)
public class RCTransferAccountMessage extends MessageContent {
    private String Transfer_ID;
    private String Transfer_Remark;//备注
    private String Transfer_Amount;//转账金额
    private String content;//消息内容

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTransfer_ID() {
        return Transfer_ID;
    }

    public void setTransfer_ID(String transfer_ID) {
        Transfer_ID = transfer_ID;
    }

    public String getTransfer_Remark() {
        return Transfer_Remark;
    }

    public void setTransfer_Remark(String transfer_Remark) {
        Transfer_Remark = transfer_Remark;
    }

    public String getTransfer_Amount() {
        return Transfer_Amount;
    }

    public void setTransfer_Amount(String transfer_Amount) {
        Transfer_Amount = transfer_Amount;
    }

    /**
     * Replaces each token like [/u263A] with the character for that hex code point, so
     * "hi[/u263A]" becomes "hi" followed by U+263A; a value outside the Unicode range makes
     * Character.toChars throw.
     */
    private String getEmotion(String str) {
        Pattern pattern = Pattern.compile("\\[/u([0-9A-Fa-f]+)\\]");
        Matcher matcher = pattern.matcher(str);
        StringBuffer buffer = new StringBuffer();
        while (matcher.find()) {
            matcher.appendReplacement(buffer, String.valueOf(Character.toChars(Integer.parseInt(matcher.group(1), 16))));
        }
        matcher.appendTail(buffer);
        return buffer.toString();
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            // Empty or null fields are left out, so obtain("t1", "", "5", "ok") encodes content,
            // Transfer_ID and Transfer_Amount but no Transfer_Remark.
            if (!TextUtils.isEmpty(getContent())) {
                jsonObj.put("content", this.content);
            }
            if (!TextUtils.isEmpty(getTransfer_ID())) {
                jsonObj.put("Transfer_ID", this.getTransfer_ID());
            }
            if (!TextUtils.isEmpty(getTransfer_Remark())) {
                jsonObj.put("Transfer_Remark", this.getTransfer_Remark());
            }
            if (!TextUtils.isEmpty(getTransfer_Amount())) {
                jsonObj.put("Transfer_Amount", this.getTransfer_Amount());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            // UTF-8 is a charset every Java platform must support, so the null return after the
            // catch is not reached in practice.
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    protected RCTransferAccountMessage() {
    }

    public static RCTransferAccountMessage obtain(String id, String remark, String amount, String content) {
        RCTransferAccountMessage msg = new RCTransferAccountMessage();
        msg.setTransfer_ID(id);
        msg.setTransfer_Remark(remark);
        msg.setTransfer_Amount(amount);
        msg.setContent(content);
        return msg;
    }

    public RCTransferAccountMessage(byte[] data) {
        String jsonStr = null;

        try {
            jsonStr = new String(data, "UTF-8");

        } catch (UnsupportedEncodingException e1) {
        }

        try {
            // Keys missing from the JSON leave their fields null, so the empty remark from the
            // encode example comes back as null rather than "". Malformed JSON throws while
            // parsing, before any field is set, and the exception is swallowed.
            JSONObject jsonObj = new JSONObject(jsonStr);
            if (jsonObj.has("content")) {
                setContent(jsonObj.optString("content"));
            }

            if (jsonObj.has("Transfer_ID")) {
                setTransfer_ID(jsonObj.optString("Transfer_ID"));
            }
            if (jsonObj.has("Transfer_Remark")) {
                setTransfer_Remark(jsonObj.optString("Transfer_Remark"));
            }
            if (jsonObj.has("Transfer_Amount")) {
                setTransfer_Amount(jsonObj.optString("Transfer_Amount"));
            }

        } catch (JSONException e) {
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the Parcel constructor's read order: id, remark, amount, content,
        // user info; inserting a field on one side only shifts every later value.
        ParcelUtils.writeToParcel(dest, Transfer_ID);
        ParcelUtils.writeToParcel(dest, Transfer_Remark);
        ParcelUtils.writeToParcel(dest, Transfer_Amount);
        ParcelUtils.writeToParcel(dest, content);
        ParcelUtils.writeToParcel(dest, this.getUserInfo());
    }

    public RCTransferAccountMessage(Parcel in) {
        setTransfer_ID(ParcelUtils.readFromParcel(in));
        setTransfer_Remark(ParcelUtils.readFromParcel(in));
        setTransfer_Amount(ParcelUtils.readFromParcel(in));
        setContent(ParcelUtils.readFromParcel(in));
        // User info travels only in the Parcel form, not in the JSON from encode.
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
    }

    public static final Parcelable.Creator<RCTransferAccountMessage> CREATOR = new Parcelable.Creator<RCTransferAccountMessage>() {
        @Override
        public RCTransferAccountMessage createFromParcel(Parcel source) {
            return new RCTransferAccountMessage(source);
        }

        @Override
        public RCTransferAccountMessage[] newArray(int size) {
            return new RCTransferAccountMessage[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
