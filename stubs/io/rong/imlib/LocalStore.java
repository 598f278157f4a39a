/*
 * Stand-in for the IM SDK (io.rong.imlib), which can't be had: one user's conversations and messages, kept in
 * memory for the life of the process. Callers hold the store's monitor.
 */
package io.rong.imlib;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

final class LocalStore {
    private static final AtomicInteger IDS = new AtomicInteger();
    private static final Comparator<Message> BY_TIME = new Comparator<Message>() {
        @Override
        public int compare(Message a, Message b) { return Long.compare(a.getSentTime(), b.getSentTime()); }
    };

    static final class Conv {
        final Conversation.ConversationType type;
        final String targetId;
        final List<Message> msgs = new ArrayList<>();
        int unread;
        boolean top;
        boolean hidden = true;
        Conversation.ConversationNotificationStatus status = Conversation.ConversationNotificationStatus.NOTIFY;

        Conv(Conversation.ConversationType type, String targetId) {
            this.type = type;
            this.targetId = targetId;
        }
    }

    final String userId;
    long lastSeq;
    boolean synced;
    String quietStart;
    int quietSpan;
    final Map<String, Conv> convs = new LinkedHashMap<>();
    final Map<Integer, Message> byId = new HashMap<>();
    final Map<String, Message> byUid = new HashMap<>();

    LocalStore(String userId) { this.userId = userId; }

    static int nextId() { return IDS.incrementAndGet(); }

    Conv find(Conversation.ConversationType type, String targetId) { return convs.get(type + "|" + targetId); }

    Conv conv(Conversation.ConversationType type, String targetId) {
        Conv c = find(type, targetId);
        if (c == null) convs.put(type + "|" + targetId, c = new Conv(type, targetId));
        return c;
    }

    void add(Message m, boolean counted) {
        m.setMessageId(nextId());
        byId.put(m.getMessageId(), m);
        Conv c = conv(m.getConversationType(), m.getTargetId());
        int i = c.msgs.size();
        while (i > 0 && c.msgs.get(i - 1).getSentTime() > m.getSentTime()) i--;
        c.msgs.add(i, m);
        c.hidden = false;
        if (counted) c.unread++;
    }

    void resort(Message m) {
        Conv c = find(m.getConversationType(), m.getTargetId());
        if (c != null) Collections.sort(c.msgs, BY_TIME);
    }

    List<Message> history(Conversation.ConversationType type, String targetId, List<String> objectNames, long timestamp,
                          int count, boolean front) {
        List<Message> out = new ArrayList<>();
        Conv c = find(type, targetId);
        if (c == null) return out;
        for (int k = 0; k < c.msgs.size() && out.size() < count; k++) {
            Message m = c.msgs.get(front ? c.msgs.size() - 1 - k : k);
            if (objectNames != null && !objectNames.isEmpty() && !objectNames.contains(m.getObjectName())) continue;
            if (front ? timestamp <= 0 || m.getSentTime() < timestamp : m.getSentTime() > timestamp) out.add(m);
        }
        return out;
    }

    Conversation snapshot(Conv c) {
        Conversation s = Conversation.obtain(c.type, c.targetId, null);
        s.setUnreadMessageCount(c.unread);
        s.setTop(c.top);
        s.setNotificationStatus(c.status);
        s.setLatestMessage(c.msgs.isEmpty() ? null : c.msgs.get(c.msgs.size() - 1));
        return s;
    }

    List<Conversation> list(Set<Conversation.ConversationType> types) {
        List<Conversation> out = new ArrayList<>();
        for (Conv c : convs.values()) if (!c.hidden && types.contains(c.type)) out.add(snapshot(c));
        Collections.sort(out, new Comparator<Conversation>() {
            @Override
            public int compare(Conversation a, Conversation b) {
                if (a.isTop() != b.isTop()) return a.isTop() ? -1 : 1;
                return Long.compare(b.getSentTime(), a.getSentTime());
            }
        });
        return out;
    }

    int unread(Set<Conversation.ConversationType> types) {
        int n = 0;
        for (Conv c : convs.values()) if (!c.hidden && types.contains(c.type)) n += c.unread;
        return n;
    }

    /** Deletes the messages; returns the conversations touched. */
    List<Conv> delete(int[] ids) {
        List<Conv> touched = new ArrayList<>();
        for (int id : ids) {
            Message m = byId.remove(id);
            if (m == null) continue;
            Conv c = find(m.getConversationType(), m.getTargetId());
            if (c != null && c.msgs.remove(m) && !touched.contains(c)) touched.add(c);
        }
        return touched;
    }

    void clear(Conv c) {
        for (Iterator<Message> it = c.msgs.iterator(); it.hasNext(); ) byId.remove(it.next().getMessageId());
        c.msgs.clear();
        c.unread = 0;
    }
}
