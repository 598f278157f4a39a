/*
 * Stand-in for the IM SDK (io.rong.imkit), which can't be had: IMKit's entry point. It sits on RongIMClient (the IM
 * cloud and the local store) and adds the app-facing parts: providers, listeners, unread observers, the event bus
 * events and rong:// navigation.
 */
package io.rong.imkit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import io.rong.eventbus.EventBus;
import io.rong.imkit.model.Event;
import io.rong.imkit.model.GroupUserInfo;
import io.rong.imkit.manager.IUnReadMessageObserver;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.notification.MessageNotificationManager;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imkit.widget.provider.DefaultConversationProvider;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imkit.widget.provider.ImageMessageItemProvider;
import io.rong.imkit.widget.provider.MessageItemLongClickAction;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.ContactNotificationMessage;
import io.rong.message.FileMessage;
import io.rong.message.GIFMessage;
import io.rong.message.GroupNotificationMessage;
import io.rong.message.ImageMessage;
import io.rong.message.LocationMessage;
import io.rong.message.RecallNotificationMessage;
import io.rong.message.RichContentMessage;
import io.rong.message.SightMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

public class RongIM {

    public interface OnSendMessageListener {
        /** May change the message; returning null cancels the send. */
        Message onSend(Message message);

        /** errorCode is null when the message was sent. */
        boolean onSent(Message message, SentMessageErrorCode errorCode);
    }

    public enum SentMessageErrorCode {
        UNKNOWN, NOT_IN_GROUP, REJECTED_BY_BLACKLIST;

        static SentMessageErrorCode of(RongIMClient.ErrorCode e) {
            if (e == RongIMClient.ErrorCode.NOT_IN_GROUP) return NOT_IN_GROUP;
            if (e == RongIMClient.ErrorCode.REJECTED_BY_BLACKLIST) return REJECTED_BY_BLACKLIST;
            return UNKNOWN;
        }
    }

    public interface UserInfoProvider {
        UserInfo getUserInfo(String userId);
    }

    public interface GroupUserInfoProvider {
        GroupUserInfo getGroupUserInfo(String groupId, String userId);
    }

    public interface GroupInfoProvider {
        Group getGroupInfo(String groupId);
    }

    public interface IGroupMembersProvider {
        void getGroupMembers(String groupId, IGroupMemberCallback callback);
    }

    public interface IGroupMemberCallback {
        void onGetGroupMembersResult(List<UserInfo> members);
    }

    /** Each method returns true when it handled the click. */
    public interface ConversationClickListener {
        boolean onUserPortraitClick(Context context, Conversation.ConversationType type, UserInfo user, String targetId);

        boolean onUserPortraitLongClick(Context context, Conversation.ConversationType type, UserInfo user, String targetId);

        boolean onMessageClick(Context context, View view, Message message);

        boolean onMessageLinkClick(Context context, String link, Message message);

        boolean onMessageLongClick(Context context, View view, Message message);
    }

    public interface ConversationBehaviorListener {
        boolean onMessageLinkClick(Context context, String link);
    }

    private static final RongIM INSTANCE = new RongIM();
    private static UserInfoProvider userInfoProvider;
    private static GroupInfoProvider groupInfoProvider;
    private static GroupUserInfoProvider groupUserInfoProvider;
    private static boolean cacheUserInfo, cacheGroupInfo, cacheGroupUserInfo;
    private static RongIMClient.OnReceiveMessageWrapperListener receiveListener;
    private static boolean initialized;
    private OnSendMessageListener sendListener;
    private boolean attachUserInfo;
    private UserInfo currentUserInfo;
    private final List<Object[]> unreadObservers = new ArrayList<>();
    public static RongIM getInstance() { return INSTANCE; }

    public static void init(Context context, String appKey) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        RongContext.init(app);
        RongIMClient.init(app, appKey);
        RongIMClient.setKitHook(INSTANCE.hook);
        synchronized (INSTANCE.unreadObservers) {
            INSTANCE.unreadObservers.clear();
        }
        Class<?>[] builtIn = {TextMessage.class, ImageMessage.class, VoiceMessage.class, GIFMessage.class, SightMessage.class,
                FileMessage.class, LocationMessage.class, RichContentMessage.class, RecallNotificationMessage.class,
                GroupNotificationMessage.class, ContactNotificationMessage.class};
        for (Class<?> c : builtIn) registerMessageType(c.asSubclass(MessageContent.class));
        registerMessageTemplate(new ImageMessageItemProvider());
        DefaultConversationProvider conversations = new DefaultConversationProvider();
        for (Conversation.ConversationType t : Conversation.ConversationType.values()) {
            RongContext.getInstance().registerConversationTemplate(t, conversations);
        }
        if (!initialized) {
            initialized = true;
            addBuiltInActions();
        }
        RongExtensionManager.getInstance().init(appKey);
    }

    private static void addBuiltInActions() {
        RongMessageItemLongClickActionManager.getInstance().addMessageItemLongClickAction(
                new MessageItemLongClickAction.Builder().title("复制")
                        .showFilter(new MessageItemLongClickAction.Filter() {
                            @Override
                            public boolean filter(UIMessage message) { return message.getContent() instanceof TextMessage; }
                        })
                        .actionListener(new MessageItemLongClickAction.MessageItemLongClickListener() {
                            @Override
                            public boolean onMessageItemLongClick(Context context, UIMessage message) {
                                android.content.ClipboardManager cm = (android.content.ClipboardManager)
                                        context.getSystemService(Context.CLIPBOARD_SERVICE);
                                if (cm != null) {
                                    cm.setPrimaryClip(android.content.ClipData.newPlainText("text",
                                            ((TextMessage) message.getContent()).getContent()));
                                }
                                return true;
                            }
                        }).build());
        RongMessageItemLongClickActionManager.getInstance().addMessageItemLongClickAction(
                new MessageItemLongClickAction.Builder().title("删除")
                        .actionListener(new MessageItemLongClickAction.MessageItemLongClickListener() {
                            @Override
                            public boolean onMessageItemLongClick(Context context, UIMessage message) {
                                getInstance().deleteMessages(new int[]{message.getMessageId()}, null);
                                return true;
                            }
                        }).build());
    }

    public static void connect(final String token, final RongIMClient.ConnectCallback callback) {
        RongIMClient.connect(token, new RongIMClient.ConnectCallback() {
            @Override
            public void onSuccess(String userId) {
                RongExtensionManager.getInstance().connected(token);
                RongIMClient.getInstance().getNotificationQuietHours(new RongIMClient.GetNotificationQuietHoursCallback() {
                    @Override
                    public void onSuccess(String startTime, int spanMinutes) {
                        if (TextUtils.isEmpty(startTime)) MessageNotificationManager.getInstance().clearNotificationQuietHours();
                        else MessageNotificationManager.getInstance().setNotificationQuietHours(startTime, spanMinutes);
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                    }
                });
                INSTANCE.updateUnread();
                if (callback != null) callback.onSuccess(userId);
            }

            @Override
            public void onError(RongIMClient.ConnectionErrorCode errorCode) {
                if (callback != null) callback.onError(errorCode);
            }

            @Override
            public void onDatabaseOpened(RongIMClient.DatabaseOpenStatus status) {
                if (callback != null) callback.onDatabaseOpened(status);
            }
        });
    }

    public static void registerMessageType(Class<? extends MessageContent> cls) { RongIMClient.registerMessageType(cls); }

    public static void registerMessageTemplate(IContainerItemProvider.MessageProvider provider) {
        if (RongContext.getInstance() != null) RongContext.getInstance().registerMessageTemplate(provider);
    }

    public static void setConnectionStatusListener(RongIMClient.ConnectionStatusListener listener) {
        RongIMClient.setConnectionStatusListener(listener);
    }

    public static void setOnReceiveMessageListener(RongIMClient.OnReceiveMessageWrapperListener listener) {
        receiveListener = listener;
    }

    public static void setUserInfoProvider(UserInfoProvider provider, boolean isCacheUserInfo) {
        userInfoProvider = provider;
        cacheUserInfo = isCacheUserInfo;
    }

    public static void setGroupUserInfoProvider(GroupUserInfoProvider provider, boolean isCacheGroupUserInfo) {
        groupUserInfoProvider = provider;
        cacheGroupUserInfo = isCacheGroupUserInfo;
    }

    public static void setGroupInfoProvider(GroupInfoProvider provider, boolean isCacheGroupInfo) {
        groupInfoProvider = provider;
        cacheGroupInfo = isCacheGroupInfo;
    }

    public static UserInfoProvider getUserInfoProvider() { return userInfoProvider; }
    public static GroupInfoProvider getGroupInfoProvider() { return groupInfoProvider; }
    public static GroupUserInfoProvider getGroupUserInfoProvider() { return groupUserInfoProvider; }
    public static boolean isCacheUserInfo() { return cacheUserInfo; }
    public static boolean isCacheGroupInfo() { return cacheGroupInfo; }
    public static boolean isCacheGroupUserInfo() { return cacheGroupUserInfo; }

    public static void setConversationClickListener(ConversationClickListener listener) {
        if (RongContext.getInstance() != null) RongContext.getInstance().setConversationClickListener(listener);
    }

    public static void setConversationBehaviorListener(ConversationBehaviorListener listener) {
        if (RongContext.getInstance() != null) RongContext.getInstance().setConversationBehaviorListener(listener);
    }

    // ------------------------------------------------------------ session and user

    public void setMessageAttachedUserInfo(boolean state) { attachUserInfo = state; }
    public void setSendMessageListener(OnSendMessageListener listener) { sendListener = listener; }

    public RongIMClient.ConnectionStatusListener.ConnectionStatus getCurrentConnectionStatus() {
        return RongIMClient.getInstance().getCurrentConnectionStatus();
    }

    public String getCurrentUserId() { return RongIMClient.getInstance().getCurrentUserId(); }
    public UserInfo getCurrentUserInfo() { return currentUserInfo; }
    public void setCurrentUserInfo(UserInfo userInfo) { currentUserInfo = userInfo; }
    public long getDeltaTime() { return RongIMClient.getInstance().getDeltaTime(); }

    public void logout() {
        RongIMClient.getInstance().logout();
        currentUserInfo = null;
        RongExtensionManager.getInstance().disconnected();
        updateUnread();
    }

    public void refreshUserInfoCache(UserInfo userInfo) {
        if (userInfo == null) return;
        RongUserInfoManager.getInstance().setUserInfo(userInfo);
        EventBus.getDefault().post(userInfo);
    }

    public void refreshGroupInfoCache(Group group) {
        if (group == null) return;
        RongUserInfoManager.getInstance().setGroupInfo(group);
        EventBus.getDefault().post(group);
    }

    public void refreshGroupUserInfoCache(GroupUserInfo groupUserInfo) {
        if (groupUserInfo == null) return;
        RongUserInfoManager.getInstance().setGroupUserInfo(groupUserInfo);
        EventBus.getDefault().post(groupUserInfo);
    }

    // ------------------------------------------------------------ unread

    public void addUnReadMessageCountChangedObserver(IUnReadMessageObserver observer,
                                                     Conversation.ConversationType... types) {
        if (observer == null) return;
        synchronized (unreadObservers) {
            unreadObservers.add(new Object[]{observer, types, -1});
        }
        updateUnread();
    }

    public void getUnreadCount(RongIMClient.ResultCallback<Integer> callback, Conversation.ConversationType... types) {
        RongIMClient.getInstance().getUnreadCount(callback, types);
    }

    private void updateUnread() {
        List<Object[]> copy;
        synchronized (unreadObservers) {
            copy = new ArrayList<>(unreadObservers);
        }
        for (Object[] o : copy) {
            int n = RongIMClient.getInstance().getUnreadCount((Conversation.ConversationType[]) o[1]);
            if (n == (Integer) o[2]) continue;
            o[2] = n;
            ((IUnReadMessageObserver) o[0]).onCountChanged(n);
        }
    }

    private final RongIMClient.KitHook hook = new RongIMClient.KitHook() {
        @Override
        public void onReceived(Message message, int left, boolean offline) {
            RongContext rc = RongContext.getInstance();
            if (rc != null && rc.isConversationOpen(message.getConversationType(), message.getTargetId())) {
                RongIMClient.getInstance().clearMessagesUnreadStatus(message.getConversationType(), message.getTargetId(), null);
            }
            // hasPackage is always passed as false in this stub, unlike the SDK, where this third
            // argument of the wrapper listener tells whether more offline message packages are
            // still to come.
            if (receiveListener != null) receiveListener.onReceived(message, left, false, offline);
            EventBus.getDefault().post(new Event.OnReceiveMessageEvent(message, left));
            updateUnread();
        }

        @Override
        public void onChanged(Conversation.ConversationType type, String targetId, Message message) {
            EventBus.getDefault().post(message != null ? message : new Event.ConversationChangedEvent(type, targetId));
            updateUnread();
        }
    };

    // ------------------------------------------------------------ messages

    /** Sends through the IM cloud; the message is stored at once (onAttached) with the current user as sender. */
    public void sendMessage(Message message, String pushContent, String pushData,
                            final IRongCallback.ISendMessageCallback callback) {
        if (message == null) return;
        if (message.getMessageId() != 0) {
            // a message that was stored already (e.g. one being forwarded) is sent as a new one
            message = Message.obtain(message.getTargetId(), message.getConversationType(), message.getContent());
        }
        if (sendListener != null) {
            message = sendListener.onSend(message);
            if (message == null) return;
        }
        MessageContent content = message.getContent();
        if (attachUserInfo && content != null && content.getUserInfo() == null) {
            UserInfo u = currentUserInfo != null ? currentUserInfo
                    : RongUserInfoManager.getInstance().getUserInfo(getCurrentUserId());
            if (u != null) content.setUserInfo(new UserInfo(u.getUserId(), u.getName(), u.getPortraitUri()));
        }
        RongIMClient.getInstance().sendMessage(message, pushContent, pushData, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message m) {
                if (callback != null) callback.onAttached(m);
            }

            @Override
            public void onSuccess(Message m) {
                if (callback != null) callback.onSuccess(m);
                if (sendListener != null) sendListener.onSent(m, null);
            }

            @Override
            public void onError(Message m, RongIMClient.ErrorCode errorCode) {
                if (callback != null) callback.onError(m, errorCode);
                if (sendListener != null) sendListener.onSent(m, SentMessageErrorCode.of(errorCode));
            }
        });
    }

    public void recallMessage(Message message, String pushContent) {
        RongIMClient.getInstance().recallMessage(message, pushContent,
                new RongIMClient.ResultCallback<RecallNotificationMessage>() {
                    @Override
                    public void onSuccess(RecallNotificationMessage n) {
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode e) {
                        if (RongContext.getInstance() != null) {
                            Toast.makeText(RongContext.getInstance(), "撤回失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    public void deleteMessages(int[] messageIds, RongIMClient.ResultCallback<Boolean> callback) {
        RongIMClient.getInstance().deleteMessages(messageIds, callback);
    }

    public void clearMessages(Conversation.ConversationType type, String targetId, RongIMClient.ResultCallback<Boolean> callback) {
        RongIMClient.getInstance().clearMessages(type, targetId, callback);
    }

    public void removeConversation(Conversation.ConversationType type, String targetId,
                                   RongIMClient.ResultCallback<Boolean> callback) {
        RongIMClient.getInstance().removeConversation(type, targetId, callback);
    }

    public void getConversationNotificationStatus(Conversation.ConversationType type, String targetId,
            RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus> callback) {
        RongIMClient.getInstance().getConversationNotificationStatus(type, targetId, callback);
    }

    public void setConversationNotificationStatus(Conversation.ConversationType type, String targetId,
            Conversation.ConversationNotificationStatus status,
            RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus> callback) {
        RongIMClient.getInstance().setConversationNotificationStatus(type, targetId, status, callback);
    }

    // ------------------------------------------------------------ navigation

    /** Opens rong://<package>/conversation/<type>?targetId=..&title=.. (the app's ChatActivity handles it). */
    public void startConversation(Context context, Conversation.ConversationType type, String targetId, String title) {
        if (context == null || type == null || TextUtils.isEmpty(targetId)) return;
        String pkg = context.getApplicationInfo().packageName;
        Uri uri = Uri.parse("rong://" + pkg).buildUpon().appendPath("conversation").appendPath(type.getName())
                .appendQueryParameter("targetId", targetId).appendQueryParameter("title", title).build();
        start(context, new Intent(Intent.ACTION_VIEW, uri).setPackage(pkg));
    }

    /** Opens rong://<package>/subconversationlist?type=<type>. */
    public void startSubConversationList(Context context, Conversation.ConversationType type) {
        if (context == null || type == null) return;
        String pkg = context.getApplicationInfo().packageName;
        Uri uri = Uri.parse("rong://" + pkg).buildUpon().appendPath("subconversationlist")
                .appendQueryParameter("type", type.getName()).build();
        start(context, new Intent(Intent.ACTION_VIEW, uri).setPackage(pkg));
    }

    private static void start(Context context, Intent intent) {
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (RuntimeException e) {
            io.rong.common.RLog.e("RongIM", "no screen for " + intent.getData(), e);
        }
    }
}
