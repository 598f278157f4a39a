/*
 * Stand-in for the IM SDK (io.rong.imkit), which can't be had: shows a system notification for a received message
 * while the app is in the background, unless the conversation is muted or the quiet hours are on.
 */
package io.rong.imkit.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import java.util.Calendar;

import io.rong.imkit.model.UIConversation;
import io.rong.imkit.utils.SystemUtils;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

public class MessageNotificationManager {
    private static final MessageNotificationManager INSTANCE = new MessageNotificationManager();
    private String quietStart;
    private int quietSpan;
    private int nextId = 1000;
    public static MessageNotificationManager getInstance() { return INSTANCE; }

    public void setNotificationQuietHours(String startTime, int spanMinutes) {
        quietStart = startTime;
        quietSpan = spanMinutes;
    }

    public void clearNotificationQuietHours() {
        quietStart = null;
        quietSpan = 0;
    }

    public boolean isInQuietTime() {
        if (quietStart == null || quietSpan <= 0) return false;
        String[] p = quietStart.split(":");
        try {
            int start = Integer.parseInt(p[0]) * 60 + Integer.parseInt(p[1]);
            Calendar c = Calendar.getInstance();
            int now = c.get(Calendar.HOUR_OF_DAY) * 60 + c.get(Calendar.MINUTE);
            return ((now - start) % 1440 + 1440) % 1440 < quietSpan;
        } catch (RuntimeException e) {
            return false;
        }
    }

    public void notifyIfNeed(Context context, Message message, int left) {
        if (message == null || isInQuietTime()) return;
        Conversation c = RongIMClient.getInstance().getConversation(message.getConversationType(), message.getTargetId());
        if (c == null || c.getNotificationStatus() == Conversation.ConversationNotificationStatus.DO_NOT_DISTURB) return;
        if (!SystemUtils.isInBackground(context)) return;
        UIConversation ui = UIConversation.obtain(context, c, false);
        Intent open = new Intent(Intent.ACTION_VIEW, Uri.parse("rong://" + context.getPackageName()).buildUpon()
                .appendPath("conversation").appendPath(c.getConversationType().getName())
                .appendQueryParameter("targetId", c.getTargetId())
                .appendQueryParameter("title", ui.getUIConversationTitle()).build());
        open.setPackage(context.getPackageName());
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (nm == null) return;
        Notification.Builder b;
        if (Build.VERSION.SDK_INT >= 26) {
            nm.createNotificationChannel(new NotificationChannel("rc_notification", "消息", NotificationManager.IMPORTANCE_DEFAULT));
            b = new Notification.Builder(context, "rc_notification");
        } else {
            b = new Notification.Builder(context);
        }
        b.setSmallIcon(context.getApplicationInfo().icon != 0 ? context.getApplicationInfo().icon : android.R.drawable.sym_action_chat)
                .setContentTitle(ui.getUIConversationTitle())
                .setContentText(ui.getConversationContent())
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getActivity(context, nextId, open, PendingIntent.FLAG_IMMUTABLE));
        nm.notify(nextId++, b.build());
    }
}
