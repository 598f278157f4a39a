/* Stand-in for the IM SDK (io.rong.imkit), which can't be had: a stored message as the conversation screen shows it. */
package io.rong.imkit.model;

import android.text.Spannable;
import android.text.SpannableStringBuilder;

import io.rong.imkit.emoticon.AndroidEmoji;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

public class UIMessage {
    private final Message message;
    private UserInfo userInfo;
    private SpannableStringBuilder text;
    private UIMessage(Message message) { this.message = message; }
    public static UIMessage obtain(Message message) { return new UIMessage(message); }
    public Message getMessage() { return message; }
    public MessageContent getContent() { return message.getContent(); }

    /** The sender as the message carries it, else from the user-info cache (a copy, so callers may change it). */
    public UserInfo getUserInfo() {
        if (userInfo == null) {
            UserInfo u = getContent() == null ? null : getContent().getUserInfo();
            if (u == null) u = RongUserInfoManager.getInstance().getUserInfo(message.getSenderUserId());
            if (u != null) userInfo = new UserInfo(u.getUserId(), u.getName(), u.getPortraitUri());
        }
        return userInfo;
    }

    public String getSenderUserId() { return message.getSenderUserId(); }
    public Conversation.ConversationType getConversationType() { return message.getConversationType(); }
    public String getTargetId() { return message.getTargetId(); }
    public int getMessageId() { return message.getMessageId(); }
    public long getSentTime() { return message.getSentTime(); }
    public Message.SentStatus getSentStatus() { return message.getSentStatus(); }
    public Message.MessageDirection getMessageDirection() { return message.getMessageDirection(); }

    public Spannable getTextMessageContent() {
        if (text == null && getContent() instanceof TextMessage) {
            String s = ((TextMessage) getContent()).getContent();
            text = new SpannableStringBuilder(AndroidEmoji.ensure(s == null ? "" : s));
        }
        return text;
    }
}
