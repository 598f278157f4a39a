/*
 * Stand-in for the IM SDK (io.rong.imlib), which can't be had. It talks to the IM cloud of the backend replacement
 * (POST forms to http://im.example/{connect,send,sync,recall,clean}, JSON answers; a picture is first PUT into the file
 * cloud, http://files.example/im/<id>), polls /sync while connected and keeps each user's conversations in a LocalStore
 * for the life of the process. Local queries answer at once on the calling thread; network results and received
 * messages are delivered on the main thread.
 */
package io.rong.imlib;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.function.BiConsumer;

import io.rong.common.FileUtils;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UnknownMessage;
import io.rong.message.ImageMessage;
import io.rong.message.RecallNotificationMessage;

public class RongIMClient {

    public static abstract class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode e);
    }

    public static abstract class OperationCallback {
        public abstract void onSuccess();

        public abstract void onError(ErrorCode errorCode);
    }

    public static abstract class GetNotificationQuietHoursCallback {
        public abstract void onSuccess(String startTime, int spanMinutes);

        public abstract void onError(ErrorCode errorCode);
    }

    public static abstract class ConnectCallback {
        public abstract void onSuccess(String userId);

        public abstract void onError(ConnectionErrorCode errorCode);

        public abstract void onDatabaseOpened(DatabaseOpenStatus status);
    }

    public enum ErrorCode {
        UNKNOWN(-1, "unknown error"), REJECTED_BY_BLACKLIST(405, "rejected by blacklist"),
        NOT_IN_GROUP(22406, "not in group"), RECALL_REFUSED(25101, "recall refused"),
        RC_NET_CHANNEL_INVALID(30001, "not connected"), RC_NET_UNAVAILABLE(30002, "network unavailable"),
        PARAMETER_ERROR(33003, "parameter error");

        private final int value;
        private final String message;

        ErrorCode(int value, String message) {
            this.value = value;
            this.message = message;
        }

        public int getValue() { return value; }
        public String getMessage() { return message; }

        public static ErrorCode valueOf(int code) {
            for (ErrorCode e : values()) if (e.value == code) return e;
            return UNKNOWN;
        }
    }

    public enum ConnectionErrorCode {
        UNKNOWN(-1), RC_NET_UNAVAILABLE(30002), RC_CONN_TOKEN_INCORRECT(31004);

        private final int value;

        ConnectionErrorCode(int value) { this.value = value; }

        public int getValue() { return value; }

        public static ConnectionErrorCode valueOf(int code) {
            for (ConnectionErrorCode e : values()) if (e.value == code) return e;
            return UNKNOWN;
        }
    }

    public enum DatabaseOpenStatus { DATABASE_OPEN_SUCCESS, DATABASE_OPEN_ERROR }

    public interface ConnectionStatusListener {
        enum ConnectionStatus {
            NETWORK_UNAVAILABLE, CONNECTED, CONNECTING, DISCONNECTED, KICKED_OFFLINE_BY_OTHER_CLIENT, TOKEN_INCORRECT
        }

        void onChanged(ConnectionStatus status);
    }

    public static abstract class OnReceiveMessageWrapperListener {
        public abstract boolean onReceived(Message message, int left, boolean hasPackage, boolean offline);
    }

    public interface OnRecallMessageListener {
        boolean onMessageRecalled(Message message, RecallNotificationMessage recallNotificationMessage);
    }

    /** Stand-in only: how IMKit learns of store events, always on the main thread. */
    public interface KitHook {
        void onReceived(Message message, int left, boolean offline);

        /** A message was added or updated (message != null) or the conversation changed otherwise. */
        void onChanged(Conversation.ConversationType type, String targetId, Message message);
    }

    static final String HOST = "http://im.example", FILES = "http://files.example";
    private static final long POLL_MS = 400;
    private static final RongIMClient INSTANCE = new RongIMClient();
    private static ConnectionStatusListener sStatusListener;
    private static OnRecallMessageListener sRecallListener;
    private static KitHook sHook;
    private final Map<String, Class<? extends MessageContent>> types = new ConcurrentHashMap<>();
    private final Map<String, LocalStore> stores = new HashMap<>();
    private final ScheduledExecutorService net = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "rong-im-net");
        t.setDaemon(true);
        return t;
    });
    private Handler main;
    private Context app;
    private String appKey;
    private volatile String token;
    private volatile String userId;
    private volatile LocalStore store;
    private volatile ConnectionStatusListener.ConnectionStatus status =
            ConnectionStatusListener.ConnectionStatus.DISCONNECTED;
    private volatile int generation;
    private volatile long deltaTime;
    private volatile boolean exactDelta;
    private ScheduledFuture<?> poll;
    public static RongIMClient getInstance() { return INSTANCE; }

    public static void init(Context context, String appKey) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (INSTANCE.app != null && INSTANCE.app != app) {
            // a new application object means a new process (as each test starts one): no session survives it
            INSTANCE.stopSession();
            INSTANCE.status = ConnectionStatusListener.ConnectionStatus.DISCONNECTED;
            INSTANCE.userId = null;
            INSTANCE.store = null;
            INSTANCE.main = null;
        }
        INSTANCE.app = app;
        INSTANCE.appKey = appKey;
        if (INSTANCE.main == null) INSTANCE.main = new Handler(Looper.getMainLooper());
    }

    public static void registerMessageType(Class<? extends MessageContent> cls) {
        MessageTag tag = cls.getAnnotation(MessageTag.class);
        if (tag != null) INSTANCE.types.put(tag.value(), cls);
    }

    public static void setConnectionStatusListener(ConnectionStatusListener listener) { sStatusListener = listener; }
    public static void setOnRecallMessageListener(OnRecallMessageListener listener) { sRecallListener = listener; }
    public static void setKitHook(KitHook hook) { sHook = hook; }

    // ---------------------------------------------------------------- connection

    public static RongIMClient connect(final String token, final ConnectCallback callback) {
        final RongIMClient c = INSTANCE;
        if (c.main == null) c.main = new Handler(Looper.getMainLooper());
        if (token != null && token.equals(c.token) && c.status == ConnectionStatusListener.ConnectionStatus.CONNECTED) {
            final String uid = c.userId;
            c.onMain(() -> {
                if (callback == null) return;
                callback.onDatabaseOpened(DatabaseOpenStatus.DATABASE_OPEN_SUCCESS);
                callback.onSuccess(uid);
            });
            return c;
        }
        c.stopSession();
        c.setStatus(ConnectionStatusListener.ConnectionStatus.CONNECTING);
        final int gen = c.generation;
        c.net.execute(() -> {
            int code;
            String uid = null;
            try {
                JSONObject r = c.post("/connect", "token", token);
                code = r.optInt("code", -1);
                uid = r.optString("userId");
            } catch (IOException e) {
                code = ConnectionErrorCode.RC_NET_UNAVAILABLE.getValue();
            }
            final int fc = code;
            final String fuid = uid;
            c.onMain(() -> {
                if (gen != c.generation) return;
                if (fc == 0) {
                    c.startSession(token, fuid);
                    if (callback == null) return;
                    callback.onDatabaseOpened(DatabaseOpenStatus.DATABASE_OPEN_SUCCESS);
                    callback.onSuccess(fuid);
                } else {
                    c.setStatus(ConnectionStatusListener.ConnectionStatus.DISCONNECTED);
                    if (callback != null) callback.onError(ConnectionErrorCode.valueOf(fc));
                }
            });
        });
        return c;
    }

    public void disconnect() {
        stopSession();
        setStatus(ConnectionStatusListener.ConnectionStatus.DISCONNECTED);
    }

    public void logout() {
        disconnect();
        userId = null;
        store = null;
    }

    public String getCurrentUserId() { return userId; }
    public ConnectionStatusListener.ConnectionStatus getCurrentConnectionStatus() { return status; }

    /** Local clock minus the IM cloud's clock, in milliseconds. */
    public long getDeltaTime() { return deltaTime; }

    private void startSession(String token, String uid) {
        this.token = token;
        this.userId = uid;
        synchronized (stores) {
            LocalStore s = stores.get(uid + "|" + token);
            if (s == null) stores.put(uid + "|" + token, s = new LocalStore(uid));
            store = s;
        }
        final int gen = ++generation;
        setStatus(ConnectionStatusListener.ConnectionStatus.CONNECTED);
        poll = net.scheduleWithFixedDelay(syncTask(gen, store, token), 0, POLL_MS, TimeUnit.MILLISECONDS);
    }

    private void stopSession() {
        generation++;
        if (poll != null) poll.cancel(false);
        poll = null;
        token = null;
    }

    private void setStatus(final ConnectionStatusListener.ConnectionStatus s) {
        if (status == s) return;
        status = s;
        onMain(() -> { if (sStatusListener != null) sStatusListener.onChanged(s); });
    }

    // ---------------------------------------------------------------- receiving

    private Runnable syncTask(final int gen, final LocalStore st, final String tok) {
        return () -> {
            if (gen != generation) return;
            try {
                long after;
                synchronized (st) {
                    after = st.lastSeq;
                }
                JSONObject r = post("/sync", "token", tok, "after", String.valueOf(after));
                int code = r.optInt("code", -1);
                if (gen != generation) return;
                if (code == 0) {
                    process(st, r.optJSONArray("messages"), gen);
                    if (status != ConnectionStatusListener.ConnectionStatus.CONNECTED) {
                        // on the main thread, as a logout: a session that ended meanwhile is not revived
                        onMain(() -> { if (gen == generation) setStatus(ConnectionStatusListener.ConnectionStatus.CONNECTED); });
                    }
                } else if (code == 31004 || code == 31010) {
                    final ConnectionStatusListener.ConnectionStatus s = code == 31004
                            ? ConnectionStatusListener.ConnectionStatus.TOKEN_INCORRECT
                            : ConnectionStatusListener.ConnectionStatus.KICKED_OFFLINE_BY_OTHER_CLIENT;
                    onMain(() -> {
                        if (gen != generation) return;
                        stopSession();
                        setStatus(s);
                    });
                }
            } catch (IOException e) {
                onMain(() -> { if (gen == generation) setStatus(ConnectionStatusListener.ConnectionStatus.NETWORK_UNAVAILABLE); });
            } catch (RuntimeException e) {
                io.rong.common.RLog.e("RongIMClient", "sync", e);
            }
        };
    }

    private void process(final LocalStore st, JSONArray entries, final int gen) {
        if (entries == null) return;
        final List<Message> received = new ArrayList<>();
        final List<Message> changed = new ArrayList<>();
        final List<Object[]> recalls = new ArrayList<>();
        final boolean offline;
        synchronized (st) {
            offline = !st.synced;
            for (int i = 0; i < entries.length(); i++) {
                JSONObject e = entries.optJSONObject(i);
                if (e == null || e.optLong("seq") <= st.lastSeq) continue;
                st.lastSeq = e.optLong("seq");
                String uid = e.optString("uid");
                String objectName = e.optString("objectName");
                Object raw = e.opt("content");
                byte[] body = String.valueOf(raw == null ? "{}" : raw).getBytes(StandardCharsets.UTF_8);
                if (st.byUid.containsKey(uid)) continue;
                if ("RC:RcNtf".equals(objectName)) {
                    RecallNotificationMessage n = new RecallNotificationMessage(body);
                    Message m = st.byUid.get(n.getOriginalMessageUId());
                    st.byUid.put(uid, m);
                    if (m == null || m.getContent() instanceof RecallNotificationMessage) continue;
                    m.setContent(n);
                    m.setObjectName(objectName);
                    if (!st.userId.equals(n.getOperatorId())) recalls.add(new Object[]{m, n});
                    changed.add(m);
                    continue;
                }
                Message m = new Message();
                m.setConversationType(Conversation.ConversationType.setValue(e.optInt("conversationType")));
                m.setTargetId(e.optString("targetId"));
                m.setSenderUserId(e.optString("senderUserId"));
                m.setObjectName(objectName);
                m.setUId(uid);
                m.setSentTime(e.optLong("sentTime"));
                m.setReceivedTime(m.getSentTime());
                m.setContent(decode(objectName, body));
                boolean mine = st.userId.equals(m.getSenderUserId());
                m.setMessageDirection(mine ? Message.MessageDirection.SEND : Message.MessageDirection.RECEIVE);
                m.setSentStatus(mine ? Message.SentStatus.SENT : Message.SentStatus.RECEIVED);
                int flag = flagOf(m.getContent());
                if (persisted(flag)) st.add(m, !mine && (flag & 2) != 0);
                else m.setMessageId(LocalStore.nextId());
                st.byUid.put(uid, m);
                (mine ? changed : received).add(m);
            }
            st.synced = true;
        }
        if (received.isEmpty() && changed.isEmpty() && recalls.isEmpty()) return;
        onMain(() -> {
            if (gen != generation) return;
            for (Object[] r : recalls) {
                if (sRecallListener != null) {
                    sRecallListener.onMessageRecalled((Message) r[0], (RecallNotificationMessage) r[1]);
                }
            }
            for (int i = 0; i < received.size(); i++) {
                if (sHook != null) sHook.onReceived(received.get(i), received.size() - 1 - i, offline);
            }
            for (Message m : changed) changed(m.getConversationType(), m.getTargetId(), m);
        });
    }

    private MessageContent decode(String objectName, byte[] body) {
        Class<? extends MessageContent> cls = types.get(objectName);
        if (cls != null) {
            try {
                return cls.getConstructor(byte[].class).newInstance((Object) body);
            } catch (Exception e) {
                io.rong.common.RLog.e("RongIMClient", "decode " + objectName, e);
            }
        }
        return new UnknownMessage(body);
    }

    private static int flagOf(MessageContent content) {
        MessageTag tag = content == null ? null : content.getClass().getAnnotation(MessageTag.class);
        return tag == null ? MessageTag.ISPERSISTED : tag.flag();
    }

    private static boolean persisted(int flag) {
        return (flag & MessageTag.ISPERSISTED) != 0 && (flag & MessageTag.STATUS) == 0;
    }

    // ---------------------------------------------------------------- sending and recalling

    public void sendMessage(final Message message, String pushContent, String pushData,
                            final IRongCallback.ISendMessageCallback callback) {
        final LocalStore st = store;
        final String tok = token;
        final MessageContent content = message.getContent();
        final MessageTag tag = content == null ? null : content.getClass().getAnnotation(MessageTag.class);
        if (tag == null) {
            if (callback != null) callback.onError(message, ErrorCode.PARAMETER_ERROR);
            return;
        }
        message.setObjectName(tag.value());
        message.setSenderUserId(userId);
        message.setMessageDirection(Message.MessageDirection.SEND);
        message.setSentStatus(Message.SentStatus.SENDING);
        message.setSentTime(System.currentTimeMillis() - deltaTime);
        message.setReceivedTime(message.getSentTime());
        if (st != null && persisted(tag.flag())) {
            synchronized (st) {
                st.add(message, false);
            }
        } else {
            message.setMessageId(LocalStore.nextId());
        }
        if (callback != null) callback.onAttached(message);
        changed(message.getConversationType(), message.getTargetId(), message);
        if (st == null || tok == null) {
            finishSend(message, ErrorCode.RC_NET_CHANNEL_INVALID.getValue(), callback);
            return;
        }
        final int gen = generation;
        net.execute(() -> {
            int code;
            try {
                if (content instanceof ImageMessage) upload((ImageMessage) content);
                byte[] bytes = content.encode();
                JSONObject r = post("/send", "token", tok, "conversationType",
                        String.valueOf(message.getConversationType().getValue()), "targetId", message.getTargetId(),
                        "objectName", tag.value(), "content", bytes == null ? "{}" : new String(bytes, StandardCharsets.UTF_8),
                        "pushContent", pushContent == null ? "" : pushContent, "pushData", pushData == null ? "" : pushData);
                code = r.optInt("code", -1);
                JSONObject m = r.optJSONObject("message");
                if (code == 0 && m != null) {
                    long t = m.optLong("sentTime", message.getSentTime());
                    synchronized (st) {
                        message.setUId(m.optString("uid"));
                        message.setSentTime(t);
                        message.setReceivedTime(t);
                        st.byUid.put(message.getUId(), message);
                        st.resort(message);
                    }
                    deltaTime = System.currentTimeMillis() - t;
                    exactDelta = true;
                }
            } catch (IOException e) {
                code = ErrorCode.RC_NET_UNAVAILABLE.getValue();
            }
            finishSend(message, code, callback);
            if (gen == generation) net.execute(syncTask(gen, st, tok));
        });
    }

    private void finishSend(final Message message, final int code, final IRongCallback.ISendMessageCallback callback) {
        message.setSentStatus(code == 0 ? Message.SentStatus.SENT : Message.SentStatus.FAILED);
        onMain(() -> {
            if (callback != null) {
                if (code == 0) callback.onSuccess(message);
                else callback.onError(message, ErrorCode.valueOf(code));
            }
            changed(message.getConversationType(), message.getTargetId(), message);
        });
    }

    /** Puts a picture of this phone (its local Uri) into the file cloud; the picture's URL there is its remote Uri. */
    private void upload(ImageMessage image) throws IOException {
        Uri local = image.getLocalUri();
        if (image.getRemoteUri() != null || local == null) return;
        byte[] picture = FileUtils.getByteFromUri(local);
        if (picture == null) throw new IOException("cannot read " + local);
        String key = "/im/" + UUID.randomUUID();
        HttpURLConnection c = (HttpURLConnection) new URL(FILES + key).openConnection();
        try {
            c.setRequestMethod("PUT");
            c.setDoOutput(true);
            String type = app.getContentResolver().getType(local);
            if (type != null) c.setRequestProperty("Content-Type", type);
            try (OutputStream out = c.getOutputStream()) {
                out.write(picture);
            }
            if (c.getResponseCode() != 200) throw new IOException("HTTP " + c.getResponseCode());
        } finally {
            c.disconnect();
        }
        image.setRemoteUri(Uri.parse(FILES + key));
    }

    public void recallMessage(final Message message, String pushContent,
                              final ResultCallback<RecallNotificationMessage> callback) {
        final LocalStore st = store;
        final String tok = token;
        final String me = userId;
        if (st == null || tok == null || message == null || message.getUId() == null) {
            if (callback != null) callback.onError(ErrorCode.PARAMETER_ERROR);
            return;
        }
        final String[] form = {"token", tok, "uid", message.getUId(), "pushContent", pushContent == null ? "" : pushContent};
        net.execute(() -> {
            int code;
            try {
                code = post("/recall", form).optInt("code", -1);
            } catch (IOException e) {
                code = ErrorCode.RC_NET_UNAVAILABLE.getValue();
            }
            final int fc = code;
            final RecallNotificationMessage n =
                    new RecallNotificationMessage(me, System.currentTimeMillis() - deltaTime, message.getObjectName());
            if (fc == 0) {
                synchronized (st) {
                    Message stored = st.byId.get(message.getMessageId());
                    for (Message m : stored == null || stored == message ? Collections.singletonList(message)
                            : Arrays.asList(message, stored)) {
                        m.setContent(n);
                        m.setObjectName("RC:RcNtf");
                    }
                }
            }
            onMain(() -> {
                if (callback != null) {
                    if (fc == 0) callback.onSuccess(n);
                    else callback.onError(ErrorCode.valueOf(fc));
                }
                if (fc == 0) changed(message.getConversationType(), message.getTargetId(), null);
            });
        });
    }

    public void cleanRemoteHistoryMessages(final Conversation.ConversationType type, String targetId, long recordTime,
                                           final OperationCallback callback) {
        final String tok = token;
        if (tok == null) {
            if (callback != null) callback.onError(ErrorCode.RC_NET_CHANNEL_INVALID);
            return;
        }
        long before = recordTime > 0 ? recordTime : System.currentTimeMillis() - deltaTime + 60000;
        final String[] form = {"token", tok, "conversationType", String.valueOf(type.getValue()), "targetId", targetId,
                "before", String.valueOf(before)};
        net.execute(() -> {
            int code;
            try {
                code = post("/clean", form).optInt("code", -1);
            } catch (IOException e) {
                code = ErrorCode.RC_NET_UNAVAILABLE.getValue();
            }
            final int fc = code;
            onMain(() -> {
                if (callback == null) return;
                if (fc == 0) callback.onSuccess();
                else callback.onError(ErrorCode.valueOf(fc));
            });
        });
    }

    /**
     * The SDK's sendTypingStatus sends the typing state to the other side of the conversation,
     * which learns of it through its typing-status listener. This stub ignores all three arguments
     * and sends nothing, so no peer is ever told that this user is typing.
     */
    public void sendTypingStatus(Conversation.ConversationType type, String targetId, String typingContentType) {
        // The IM cloud of the backend replacement keeps no typing state.
    }

    // ---------------------------------------------------------------- local store

    public void getHistoryMessages(Conversation.ConversationType type, String targetId, List<String> objectNames,
                                   long timestamp, int count, RongCommonDefine.GetMessageDirection direction,
                                   ResultCallback<List<Message>> callback) {
        LocalStore st = store;
        List<Message> out;
        if (st == null) {
            out = new ArrayList<>();
        } else {
            synchronized (st) {
                out = st.history(type, targetId, objectNames, timestamp, count,
                        direction != RongCommonDefine.GetMessageDirection.BEHIND);
            }
        }
        if (callback != null) callback.onSuccess(out);
    }

    public void getConversationList(ResultCallback<List<Conversation>> callback, Conversation.ConversationType... types) {
        LocalStore st = store;
        List<Conversation> out = new ArrayList<>();
        if (st != null) {
            synchronized (st) {
                out = st.list(typeSet(types));
            }
        }
        if (callback != null) callback.onSuccess(out);
    }

    public Conversation getConversation(Conversation.ConversationType type, String targetId) {
        LocalStore st = store;
        if (st == null) return null;
        synchronized (st) {
            LocalStore.Conv c = st.find(type, targetId);
            return c == null ? null : st.snapshot(c);
        }
    }

    public void getUnreadCount(ResultCallback<Integer> callback, Conversation.ConversationType... types) {
        int n = getUnreadCount(types);
        if (callback != null) callback.onSuccess(n);
    }

    public int getUnreadCount(Conversation.ConversationType... types) {
        LocalStore st = store;
        if (st == null) return 0;
        synchronized (st) {
            return st.unread(typeSet(types));
        }
    }

    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId,
                                          ResultCallback<Boolean> callback) {
        LocalStore st = store;
        boolean had = false;
        if (st != null) {
            synchronized (st) {
                LocalStore.Conv c = st.find(type, targetId);
                had = c != null && c.unread > 0;
                if (had) c.unread = 0;
            }
        }
        if (had) changed(type, targetId, null);
        if (callback != null) callback.onSuccess(true);
    }

    public void deleteMessages(int[] messageIds, ResultCallback<Boolean> callback) {
        LocalStore st = store;
        if (st == null || messageIds == null) {
            fail(callback);
            return;
        }
        List<LocalStore.Conv> touched;
        synchronized (st) {
            touched = st.delete(messageIds);
        }
        if (callback != null) callback.onSuccess(true);
        for (LocalStore.Conv c : touched) changed(c.type, c.targetId, null);
    }

    public void clearMessages(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        edit(type, targetId, callback, true, (st, c) -> st.clear(c));
    }

    public void removeConversation(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        edit(type, targetId, callback, true, (st, c) -> {
            c.hidden = true;
            c.unread = 0;
        });
    }

    public void setConversationToTop(Conversation.ConversationType type, String targetId, boolean top,
                                     ResultCallback<Boolean> callback) {
        edit(type, targetId, callback, true, (st, c) -> c.top = top);
    }

    public void getConversationNotificationStatus(Conversation.ConversationType type, String targetId,
                                                  ResultCallback<Conversation.ConversationNotificationStatus> callback) {
        LocalStore st = store;
        Conversation.ConversationNotificationStatus s = Conversation.ConversationNotificationStatus.NOTIFY;
        if (st != null) {
            synchronized (st) {
                LocalStore.Conv c = st.find(type, targetId);
                if (c != null) s = c.status;
            }
        }
        if (callback != null) callback.onSuccess(s);
    }

    public void setConversationNotificationStatus(Conversation.ConversationType type, String targetId,
                                                  Conversation.ConversationNotificationStatus status,
                                                  ResultCallback<Conversation.ConversationNotificationStatus> callback) {
        edit(type, targetId, callback, status, (st, c) -> c.status = status);
    }

    /** Changes one conversation of the current store (made if missing), then answers `result` and tells IMKit. */
    private <T> void edit(Conversation.ConversationType type, String targetId, ResultCallback<T> callback, T result,
                          BiConsumer<LocalStore, LocalStore.Conv> op) {
        LocalStore st = store;
        if (st == null) {
            fail(callback);
            return;
        }
        synchronized (st) {
            op.accept(st, st.conv(type, targetId));
        }
        if (callback != null) callback.onSuccess(result);
        changed(type, targetId, null);
    }

    public void getNotificationQuietHours(GetNotificationQuietHoursCallback callback) {
        LocalStore st = store;
        if (callback == null) return;
        if (st == null) {
            callback.onError(ErrorCode.RC_NET_CHANNEL_INVALID);
            return;
        }
        synchronized (st) {
            callback.onSuccess(st.quietStart == null ? "" : st.quietStart, st.quietStart == null ? 0 : st.quietSpan);
        }
    }

    public void setNotificationQuietHours(String startTime, int spanMinutes, OperationCallback callback) {
        LocalStore st = store;
        if (st == null || startTime == null || !startTime.matches("\\d{1,2}:\\d{2}:\\d{2}") || spanMinutes <= 0
                || spanMinutes >= 1440) {
            if (callback != null) callback.onError(st == null ? ErrorCode.RC_NET_CHANNEL_INVALID : ErrorCode.PARAMETER_ERROR);
            return;
        }
        synchronized (st) {
            st.quietStart = startTime;
            st.quietSpan = spanMinutes;
        }
        if (callback != null) callback.onSuccess();
    }

    public void removeNotificationQuietHours(OperationCallback callback) {
        LocalStore st = store;
        if (st == null) {
            if (callback != null) callback.onError(ErrorCode.RC_NET_CHANNEL_INVALID);
            return;
        }
        synchronized (st) {
            st.quietStart = null;
            st.quietSpan = 0;
        }
        if (callback != null) callback.onSuccess();
    }

    // ---------------------------------------------------------------- helpers

    private static <T> void fail(ResultCallback<T> callback) {
        if (callback != null) callback.onError(ErrorCode.RC_NET_CHANNEL_INVALID);
    }

    private static Set<Conversation.ConversationType> typeSet(Conversation.ConversationType... types) {
        Set<Conversation.ConversationType> set = EnumSet.noneOf(Conversation.ConversationType.class);
        if (types == null || types.length == 0) set.addAll(EnumSet.allOf(Conversation.ConversationType.class));
        else for (Conversation.ConversationType t : types) if (t != null) set.add(t);
        return set;
    }

    private void changed(final Conversation.ConversationType type, final String targetId, final Message message) {
        onMain(() -> { if (sHook != null) sHook.onChanged(type, targetId, message); });
    }

    private void onMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
            return;
        }
        if (main == null) main = new Handler(Looper.getMainLooper());
        main.post(r);
    }

    private JSONObject post(String path, String... form) throws IOException {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i + 1 < form.length; i += 2) {
            if (sb.length() > 0) sb.append('&');
            sb.append(URLEncoder.encode(form[i], "UTF-8")).append('=')
                    .append(URLEncoder.encode(form[i + 1] == null ? "" : form[i + 1], "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL(HOST + path).openConnection();
        try {
            c.setConnectTimeout(10000);
            c.setReadTimeout(15000);
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            if (appKey != null) c.setRequestProperty("App-Key", appKey);
            OutputStream out = c.getOutputStream();
            out.write(sb.toString().getBytes(StandardCharsets.UTF_8));
            out.close();
            InputStream in = c.getResponseCode() >= 400 ? c.getErrorStream() : c.getInputStream();
            if (!exactDelta && c.getDate() > 0) deltaTime = System.currentTimeMillis() - c.getDate();
            if (in == null) throw new IOException("HTTP " + c.getResponseCode());
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            byte[] b = new byte[8192];
            for (int n; (n = in.read(b)) > 0; ) buf.write(b, 0, n);
            in.close();
            return new JSONObject(new String(buf.toByteArray(), StandardCharsets.UTF_8));
        } catch (JSONException e) {
            throw new IOException("bad answer from the IM cloud", e);
        } finally {
            c.disconnect();
        }
    }
}
