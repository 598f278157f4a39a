/* Stand-in for the IM SDK (io.rong.imkit), which can't be had: a conversation as the conversation list shows it. */
package io.rong.imkit.model;

import android.content.Context;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;

import io.rong.imkit.RongContext;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

public class UIConversation {
    /** Also a field, because some callers read the title as `uIConversationTitle`. */
    public String uIConversationTitle;
    private Conversation.ConversationType conversationType;
    private String conversationTargetId;
    private int unReadMessageCount;
    private boolean top;
    private boolean gatherState;
    private Uri iconUrl;
    private MessageContent messageContent;
    private Spannable conversationContent;
    private long uiConversationTime;
    private String conversationSenderId;
    private Conversation.ConversationNotificationStatus notificationStatus;

    public static UIConversation obtain(Context context, Conversation c, boolean gatherState) {
        UIConversation ui = new UIConversation();
        ui.conversationType = c.getConversationType();
        ui.conversationTargetId = c.getTargetId();
        ui.unReadMessageCount = c.getUnreadMessageCount();
        ui.top = c.isTop();
        ui.gatherState = gatherState;
        ui.messageContent = c.getLatestMessage();
        ui.uiConversationTime = c.getSentTime();
        ui.conversationSenderId = c.getSenderUserId();
        ui.notificationStatus = c.getNotificationStatus();
        String title = c.getConversationTitle();
        if (gatherState) {
            title = ui.conversationType.getName();
        } else if (ui.conversationType == Conversation.ConversationType.GROUP) {
            Group g = RongUserInfoManager.getInstance().getGroupInfo(c.getTargetId());
            if (g != null) {
                title = g.getName();
                ui.iconUrl = g.getPortraitUri();
            }
        } else {
            UserInfo u = RongUserInfoManager.getInstance().getUserInfo(c.getTargetId());
            if (u != null) {
                title = u.getName();
                ui.iconUrl = u.getPortraitUri();
            }
        }
        ui.uIConversationTitle = TextUtils.isEmpty(title) ? c.getTargetId() : title;
        CharSequence summary = RongContext.getInstance() == null || ui.messageContent == null ? ""
                : RongContext.getInstance().getContentSummary(context, ui.messageContent);
        if (ui.conversationType == Conversation.ConversationType.GROUP && ui.conversationSenderId != null
                && !ui.conversationSenderId.equals(RongIMClient.getInstance().getCurrentUserId())
                && RongContext.getInstance() != null && RongContext.getInstance().showSummaryWithName(ui.messageContent)) {
            UserInfo sender = RongUserInfoManager.getInstance().getUserInfo(ui.conversationSenderId);
            summary = (sender == null ? ui.conversationSenderId : sender.getName()) + ": " + summary;
        }
        ui.conversationContent = new SpannableString(summary);
        return ui;
    }

    public Conversation.ConversationType getConversationType() { return conversationType; }
    public String getConversationTargetId() { return conversationTargetId; }
    public String getUIConversationTitle() { return uIConversationTitle; }
    public int getUnReadMessageCount() { return unReadMessageCount; }
    public void setUnReadMessageCount(int count) { this.unReadMessageCount = count; }
    public boolean isTop() { return top; }
    public boolean getConversationGatherState() { return gatherState; }
    public Uri getIconUrl() { return iconUrl; }
    public MessageContent getMessageContent() { return messageContent; }

    /** The summary of the latest message. */
    public Spannable getConversationContent() { return conversationContent; }
    public long getUIConversationTime() { return uiConversationTime; }
    public Conversation.ConversationNotificationStatus getNotificationStatus() { return notificationStatus; }
}
