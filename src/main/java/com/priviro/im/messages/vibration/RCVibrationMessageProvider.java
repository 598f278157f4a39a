/*
 * Shows nudge messages as a padded black-text bubble whose text comes from getContentSummary, so
 * the chat row and the summary read the same. newView creates the TextView once, and bindView
 * picks the bubble side and the text each time the row is reused. Taps do nothing.
 */
package com.priviro.im.messages.vibration;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.priviro.im.R;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;

/** A nudge bubble: "[震] text". */
@ProviderTag(messageContent = RCVibrationMessage.class)
public class RCVibrationMessageProvider extends IContainerItemProvider.MessageProvider<RCVibrationMessage> {

    @Override
    public View newView(Context context, ViewGroup group) {
        TextView v = new TextView(context);
        // Applies 8dp of padding on each side, converted to pixels by the screen density.
        int p = (int) (8 * context.getResources().getDisplayMetrics().density);
        v.setPadding(p, p, p, p);
        v.setGravity(Gravity.CENTER_VERTICAL);
        v.setTextColor(Color.BLACK);
        return v;
    }

    @Override
    public void bindView(View v, int position, RCVibrationMessage content, UIMessage message) {
        // Sent messages get the right-hand bubble and all others the left one. The background is
        // set here because a recycled view may have shown the other direction.
        v.setBackgroundResource(message.getMessageDirection() == Message.MessageDirection.SEND
                ? R.drawable.rc_ic_bubble_right : R.drawable.rc_ic_bubble_left);
        ((TextView) v).setText(getContentSummary(content));
    }

    @Override
    public Spannable getContentSummary(RCVibrationMessage data) {
        // A null message yields null instead of a prefixed string.
        return data == null ? null : new SpannableString("[震] " + data.getContent());
    }

    @Override
    public void onItemClick(View view, int position, RCVibrationMessage content, UIMessage message) {
    }
}
