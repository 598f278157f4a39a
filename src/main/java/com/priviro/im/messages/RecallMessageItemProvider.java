/*
 * Renders RecallNotificationMessage rows in the shared notification layout, with getContentSummary
 * deciding the text for both the row and the summary. It compares the operator id to the signed-in
 * user's id. Otherwise it looks the operator up in the user-info cache to put a name into the
 * kit's recalled-message string.
 */
package com.priviro.im.messages;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.priviro.im.R;

import io.rong.imkit.RongContext;
import io.rong.imkit.RongIM;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.UserInfo;
import io.rong.message.RecallNotificationMessage;

/**
 * What a recalled message shows: a centered line "你撤回了一条消息" for the user's own, else "<name>撤回了一条消息".
 */
@ProviderTag(messageContent = RecallNotificationMessage.class, showPortrait = false, centerInHorizontal = true,
        showSummaryWithName = false)
public class RecallMessageItemProvider extends IContainerItemProvider.MessageProvider<RecallNotificationMessage> {

    @Override
    public View newView(Context context, ViewGroup group) {
        // No parent is given, so the XML layout params of the root are dropped.
        return LayoutInflater.from(context).inflate(R.layout.rc_item_information_notification_message, null);
    }

    /**
     * The layout's root must be a TextView for this cast to work.
     */
    @Override
    public void bindView(View v, int position, RecallNotificationMessage content, UIMessage message) {
        ((TextView) v).setText(getContentSummary(content));
    }

    @Override
    public Spannable getContentSummary(RecallNotificationMessage data) {
        if (data == null) return null;
        String operator = data.getOperatorId();
        // Only a non-null id equal to the current user's id gives the first-person text.
        if (operator != null && operator.equals(RongIM.getInstance().getCurrentUserId())) {
            return new SpannableString("你撤回了一条消息");
        }
        // A null operator skips the lookup; a null user or a null name leaves the name argument as
        // an empty string.
        UserInfo user = operator == null ? null : RongUserInfoManager.getInstance().getUserInfo(operator);
        // The kit string rc_user_recalled_message is formatted with the name as its argument.
        return new SpannableString(RongContext.getInstance().getString(io.rong.imkit.R.string.rc_user_recalled_message,
                user == null || user.getName() == null ? "" : user.getName()));
    }

    /**
     * Taps on the line do nothing.
     */
    @Override
    public void onItemClick(View view, int position, RecallNotificationMessage content, UIMessage message) {
    }

    /** A recalled message offers no actions. */
    @Override
    public void onItemLongClick(View view, int position, RecallNotificationMessage content, UIMessage message) {
    }
}
