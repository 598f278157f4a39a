/*
 * Renders ContactNotificationMessage rows: newView inflates the shared notification layout, and
 * bindView fills it from getContentSummary, so the row and the summary show the same text.
 */
package com.priviro.im.messages;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.priviro.im.R;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.message.ContactNotificationMessage;

/**
 * A friend-request notification, shown as a centered grey line with its message ("我们已经是好友了" when it has none).
 */
@ProviderTag(messageContent = ContactNotificationMessage.class, showPortrait = false, centerInHorizontal = true,
        showSummaryWithName = false)
public class ContactNotificationMessageProvider extends IContainerItemProvider.MessageProvider<ContactNotificationMessage> {

    @Override
    public View newView(Context context, ViewGroup group) {
        // Inflated with no parent, so the XML layout params of the layout's root are not applied.
        return LayoutInflater.from(context).inflate(R.layout.rc_item_information_notification_message, null);
    }

    /**
     * The layout's root must be a TextView for this cast to succeed.
     */
    @Override
    public void bindView(View v, int position, ContactNotificationMessage content, UIMessage message) {
        ((TextView) v).setText(getContentSummary(content));
    }

    @Override
    public Spannable getContentSummary(ContactNotificationMessage data) {
        // Null content yields null, which TextView.setText shows as empty.
        if (data == null) return null;
        return new SpannableString(TextUtils.isEmpty(data.getMessage()) ? "我们已经是好友了" : data.getMessage());
    }

    /**
     * Taps on the line do nothing.
     */
    @Override
    public void onItemClick(View view, int position, ContactNotificationMessage content, UIMessage message) {
    }
}
