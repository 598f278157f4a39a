/*
 * Posts a high-importance notification that opens the given intent when tapped. The shared
 * instance holds no state: each call ensures the channel exists on Android 8 and later, wraps the
 * intent in a PendingIntent keyed by notifyId, picks a small icon and posts under notifyId.
 */
package com.valrinor.framework.utils.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.valrinor.framework.application.ZhtApplication;

/**
 * 描述：发出消息通知，点击打开 intent
 **/
public class MessageNoticeManager {
    private static final MessageNoticeManager INSTANCE = new MessageNoticeManager();
    /**
     * Every notification uses this one channel, so the user's settings for it apply to all of
     * them.
     */
    private static final String CHANNEL_ID = "message";

    public static MessageNoticeManager getInstance() {
        return INSTANCE;
    }

    public void makeNotification(Context context, String title, String content, String ticker, Intent intent, int notifyId) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel that already exists on each call does not reset settings the user
            // has changed.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "消息", NotificationManager.IMPORTANCE_HIGH));
        }
        // FLAG_IMMUTABLE exists only from API 23, hence the version check. FLAG_UPDATE_CURRENT
        // makes a later call with the same request code replace the earlier intent's extras.
        int flags = PendingIntent.FLAG_UPDATE_CURRENT | (Build.VERSION.SDK_INT >= 23 ? PendingIntent.FLAG_IMMUTABLE : 0);
        // notifyId doubles as the request code, so notifications with different ids keep separate
        // PendingIntents and their own extras.
        PendingIntent pending = PendingIntent.getActivity(context, notifyId, intent, flags);
        // Uses the launcher icon from ZhtApplication when an instance exists; otherwise it falls
        // back to the app's own icon.
        int icon = ZhtApplication.getInstance() != null ? ZhtApplication.getInstance().getIcLauncher()
                : context.getApplicationInfo().icon;
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(icon)
                .setContentTitle(title)
                .setContentText(content)
                .setTicker(ticker)
                .setAutoCancel(true)
                .setDefaults(NotificationCompat.DEFAULT_ALL)
                .setContentIntent(pending);
        // Posting again with the same notifyId replaces the notification already shown under that
        // id.
        manager.notify(notifyId, builder.build());
    }
}
