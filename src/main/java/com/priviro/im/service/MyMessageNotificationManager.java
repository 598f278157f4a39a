/*
 * Decides whether an incoming message should alert the user, and how. notifyIfNeed alerts at once
 * for a mention of everyone or of the current user. Otherwise it stays silent in quiet time,
 * alerts encrypted conversations directly, and alerts other conversations only when their
 * notification status is NOTIFY. notify then splits on app state: in the background it posts a
 * status-bar notification for notice messages, and in the foreground it sounds or vibrates by
 * ringer mode. The single instance owns the MediaPlayer, so a new sound stops the previous one.
 */
package com.priviro.im.service;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Vibrator;
import android.text.TextUtils;

import com.priviro.im.messages.systen.RCNoticeMessage;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.valrinor.framework.utils.notification.MessageNoticeManager;

import io.rong.common.RLog;
import io.rong.imkit.RongContext;
import io.rong.imkit.RongIM;
import io.rong.imkit.notification.MessageNotificationManager;
import io.rong.imkit.utils.NotificationUtil;
import io.rong.imkit.utils.SystemUtils;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MentionedInfo;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

public class MyMessageNotificationManager {

    private static final String TAG = "MyMessageNotificationManager";
    /**
     * Player for the current sound; replaced on each sound() call and set to null once playback
     * ends or fails.
     */
    private MediaPlayer mediaPlayer;

    private MyMessageNotificationManager() {
    }

    private static class SingletonHolder {
        static final MyMessageNotificationManager instance = new MyMessageNotificationManager();
    }

    public static MyMessageNotificationManager getInstance() {
        return SingletonHolder.instance;
    }

    public void notifyIfNeed(final Context context, final Message message) {
        //被@时无论是否处于静默时间都进行通知
        if (message.getContent().getMentionedInfo() != null) {
            MentionedInfo mention = message.getContent().getMentionedInfo();
            // Only ALL mentions, or PART mentions whose id list holds the current user's id, skip
            // both the quiet-time check and the conversation status lookup; a PART mention of
            // other users falls through to the normal path.
            if (mention.getType().equals(MentionedInfo.MentionedType.ALL) ||
                    (mention.getType().equals(MentionedInfo.MentionedType.PART) &&
                            mention.getMentionedUserIdList() != null && mention.getMentionedUserIdList().contains(RongIMClient.getInstance().getCurrentUserId()))) {
                notify(context, message);
                return;
            }
        }
        //判断现在是否处于静默时间
        if (MessageNotificationManager.getInstance().isInQuietTime()) {
            RLog.d(TAG, "in quiet time, don't notify.");
        } else {
            // Encrypted conversations are alerted without asking for the conversation's
            // notification status.
            if (message.getConversationType().equals(Conversation.ConversationType.ENCRYPTED)) {
                MyMessageNotificationManager.getInstance().notify(context, message);
            } else {
                // The status lookup is asynchronous, so any alert comes later from the callback;
                // on error no alert is made.
                RongIM.getInstance().getConversationNotificationStatus(message.getConversationType(),
                        message.getTargetId(), new RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>() {
                            @Override
                            public void onSuccess(Conversation.ConversationNotificationStatus conversationNotificationStatus) {
                                if (conversationNotificationStatus.equals(Conversation.ConversationNotificationStatus.NOTIFY)) {
                                    MyMessageNotificationManager.getInstance().notify(context, message);
                                }
                            }

                            @Override
                            public void onError(RongIMClient.ErrorCode errorCode) {
                            }
                        });
            }
        }
    }

    /**
     * Status-bar id counter, pre-incremented before each use: the first notification gets 2001,
     * the next 2002, so each gets its own id.
     */
    private static int PUSH_SERVICE_NOTIFICATION_ID = 2000;

    //notify 状态栏通知消息显示
    private void notify(final Context context, final Message message) {
        // In the background, only non-chatroom RCNoticeMessage content produces a status-bar
        // notification and any other content yields nothing; in the foreground there is no
        // notification, only sound or vibration.
        if (SystemUtils.isInBackground(context)) {
            if (message.getConversationType() != Conversation.ConversationType.CHATROOM) {
                MessageContent messageContent = message.getContent();
                if (messageContent instanceof RCNoticeMessage) {
                    RCNoticeMessage rcNoticeMessage = (RCNoticeMessage) messageContent;
                    try {
                        Gson gson = new Gson();
                        // The notice's extra JSON names the push type and target; malformed JSON
                        // throws JsonSyntaxException, which is caught below so no notification is
                        // shown.
                        CommentPushEntity pushEntity = gson.fromJson(rcNoticeMessage.getExtra(), CommentPushEntity.class);
                        Intent intent = new Intent();
                        String topicTitle = "\u7cfb\u7edf";
                        switch (pushEntity.getType()){
                            case "10":
                                intent.setData(Uri.parse("rong://" + context.getPackageName()).buildUpon().appendPath("conversationlist").build());
                                intent.setPackage(context.getPackageName());
                                intent.putExtra("action", "circle_like");
                                break;
                            case "11":
                                intent.setAction("com.priviro.circle.activity.TopicDetailsActivity");
                                intent.putExtra("cid",pushEntity.getCid());
                                intent.putExtra("commentId",pushEntity.getCommentId());
                                intent.putExtra("selection","11");
                                break;
                            case "12":
                                intent.setAction("com.priviro.circle.activity.TopicDetailsActivity");
                                intent.putExtra("cid",pushEntity.getCid());
                                intent.putExtra("commentId",pushEntity.getCommentId());
                                intent.putExtra("selection","12");
                                break;
                        }
                        MessageNoticeManager.getInstance().makeNotification(context,
                                topicTitle, rcNoticeMessage.getContent(),
                                rcNoticeMessage.getContent(), intent, ++PUSH_SERVICE_NOTIFICATION_ID);
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                    }
                }
            }
        } else {
            // Silent mode does nothing, vibrate mode only vibrates, and every other mode plays the
            // sound and then vibrates.
            int mode = NotificationUtil.getRingerMode(context);
            switch (mode) {
                case AudioManager.RINGER_MODE_SILENT:
                    break;
                case AudioManager.RINGER_MODE_VIBRATE:
                    vibrate();
                    break;
                default:
                    sound();
                    vibrate();
                    break;
            }
        }

    }

    //声音通知
    private void sound() {
        // Starts from the default system notification sound, replaced by the SDK's configured
        // sound when one is set and its string form is not empty.
        Uri uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        if (RongContext.getInstance().getNotificationSound() != null && !TextUtils.isEmpty(RongContext.getInstance().getNotificationSound().toString())) {
            uri = RongContext.getInstance().getNotificationSound();
        }

        try {
            // Stops and frees any player still in use, so only one sound plays at a time and its
            // native resources are released.
            if (mediaPlayer != null) {
                mediaPlayer.stop();
                mediaPlayer.reset();
                mediaPlayer.release();
                mediaPlayer = null;
            }
            mediaPlayer = new MediaPlayer();

            // When playback ends, the player frees itself and clears the field, so the next call
            // starts from null.
            mediaPlayer.setOnCompletionListener(mp -> {
                try {
                    if (mp != null) {
                        mp.stop();
                        mp.reset();
                        mp.release();
                    }
                } catch (Exception e) {
                    RLog.e("MessageNotificationManager", "sound", e);
                }
                if (mediaPlayer != null) {
                    mediaPlayer = null;
                }
            });

            // Played on the ring stream, so ring volume governs it; prepare() is synchronous, so
            // setup errors land in the catch below.
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_RING);
            mediaPlayer.setDataSource(RongContext.getInstance(), uri);
            mediaPlayer.prepare();
            mediaPlayer.start();

        } catch (Exception e) {
            RLog.e("MessageNotificationManager", "sound", e);
            if (mediaPlayer != null) {
                mediaPlayer.release();
                mediaPlayer = null;
            }
        }
    }

    //振动通知
    private void vibrate() {
        Vibrator vibrator = (Vibrator) RongContext.getInstance().getSystemService(Context.VIBRATOR_SERVICE);
        // Pattern in milliseconds: wait 0, vibrate 200, pause 250, vibrate 200; repeat index -1
        // plays it once.
        vibrator.vibrate(new long[]{0, 200, 250, 200}, -1);
    }

}
