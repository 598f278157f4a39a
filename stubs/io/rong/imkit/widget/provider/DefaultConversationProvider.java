/* Stand-in for the IM SDK (io.rong.imkit), which can't be had: a conversation-list entry (title, time, last message). */
package io.rong.imkit.widget.provider;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import io.rong.imkit.model.UIConversation;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

public class DefaultConversationProvider implements IContainerItemProvider.ConversationProvider<UIConversation> {

    @Override
    public View newView(Context context, ViewGroup group) {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout top = new LinearLayout(context);
        TextView title = new TextView(context);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        title.setSingleLine();
        title.setEllipsize(TextUtils.TruncateAt.END);
        top.addView(title, new LinearLayout.LayoutParams(0, -2, 1));
        TextView time = new TextView(context);
        time.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        time.setTextColor(Color.GRAY);
        top.addView(time, new LinearLayout.LayoutParams(-2, -2));
        root.addView(top, new LinearLayout.LayoutParams(-1, -2));
        TextView summary = new TextView(context);
        summary.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        summary.setTextColor(Color.GRAY);
        summary.setSingleLine();
        summary.setEllipsize(TextUtils.TruncateAt.END);
        root.addView(summary, new LinearLayout.LayoutParams(-1, -2));
        return root;
    }

    /** The time of day for today's times (IM cloud clock), else the date. */
    public static String formatTime(Context context, long t) {
        SimpleDateFormat day = new SimpleDateFormat("yyyyMMdd", Locale.US);
        boolean today = day.format(new Date(t)).equals(day.format(new Date(System.currentTimeMillis()
                - RongIMClient.getInstance().getDeltaTime())));
        return DateUtils.formatDateTime(context, t, today ? DateUtils.FORMAT_SHOW_TIME
                : DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_NUMERIC_DATE | DateUtils.FORMAT_SHOW_TIME);
    }

    @Override
    public void bindView(View view, int position, UIConversation data) {
        ViewGroup root = (ViewGroup) view;
        ViewGroup top = (ViewGroup) root.getChildAt(0);
        ((TextView) top.getChildAt(0)).setText(data.getUIConversationTitle());
        long t = data.getUIConversationTime();
        ((TextView) top.getChildAt(1)).setText(t <= 0 ? "" : formatTime(view.getContext(), t));
        CharSequence s = data.getConversationContent();
        if (data.getNotificationStatus() == Conversation.ConversationNotificationStatus.DO_NOT_DISTURB
                && data.getUnReadMessageCount() > 0) {
            s = "[" + data.getUnReadMessageCount() + "条] " + s;
        }
        ((TextView) root.getChildAt(1)).setText(s);
    }
}
