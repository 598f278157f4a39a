// Stand-in for the app's HTTP backend (and its cloud object store and IM cloud), written for tests and
// local runs. This file: the IM cloud that the IM SDK stand-in talks to. Tokens are those the API
// issued at register; messages go into per-user inboxes with increasing sequence numbers; group
// messages reach the members the API's group state knows. Calls (all POST forms, JSON answers):
//   connect(token)                                         -> {code:0, userId}
//   send(token, conversationType, targetId, objectName, content, pushContent) -> {code:0, message}
//   sync(token, after)                                     -> {code:0, messages:[...]}
//   recall(token, uid)                                     -> {code:0} (the sender, or a group's owner or admin)
//   clean(token, conversationType, targetId, before)       -> {code:0}
// Errors: 31004 unknown token, 22406 not in group, 405 rejected by blacklist, 25101 recall refused.
package app.example.backend;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static app.example.backend.Req.m;
import static app.example.backend.Req.pid;

final class ImCloud {
    static final int PRIVATE = 1, GROUP = 3, SYSTEM = 6;
    static final String SYSTEM_ID = "1";

    private static final class Msg {
        String uid, sender, target, objectName, content, push; // sender and target in IM form
        int type;
        long senderRaw, sentTime;
        List<Long> recipients = new ArrayList<>();
        boolean recalled;
    }

    private static final class Entry { long seq; Msg msg; String conv; }

    private final BackendServer srv;
    private final Map<Long, List<Entry>> inbox = new HashMap<>();
    private final Map<Long, Long> lastSeq = new HashMap<>();
    private final Map<String, Msg> byUid = new HashMap<>();
    private long lastTime, counter;

    ImCloud(BackendServer srv) { this.srv = srv; }

    Map<String, Object> handle(String path, Map<String, String> p) {
        synchronized (srv.st) {
            String op = path.replaceAll("^/+|/+$", "").toLowerCase(Locale.ROOT);
            Long me = srv.st.byToken.get(p.get("token"));
            if (me == null) return m("code", 31004, "msg", "token incorrect");
            try {
                switch (op) {
                    case "connect":
                        return m("code", 0, "userId", pid(me));
                    case "send":
                        return send(me, Integer.parseInt(p.get("conversationType")), Req.parseId(p.get("targetId")),
                                str(p.get("objectName")), str(p.get("content")), str(p.get("pushContent")));
                    case "sync": {
                        long after = p.get("after") == null || p.get("after").isEmpty() ? 0 : Long.parseLong(p.get("after"));
                        List<Object> out = new ArrayList<>();
                        for (Entry e : box(me)) if (e.seq > after) out.add(json(e));
                        return m("code", 0, "messages", out);
                    }
                    case "recall": {
                        Msg old = byUid.get(p.get("uid"));
                        if (old == null) return m("code", 25101, "msg", "message not found");
                        if (old.senderRaw != me && !mayRecallOthers(old, me)) {
                            return m("code", 25101, "msg", "only the sender or the group's owner or admins may recall");
                        }
                        if (old.recalled) return m("code", 25101, "msg", "already recalled");
                        old.recalled = true;
                        Msg n = msg(old.type, old.senderRaw, old.sender, old.target, "RC:RcNtf", srv.gson.toJson(m("operatorId", pid(me),
                                "recallTime", System.currentTimeMillis(), "originalObjectName", old.objectName, "messageUId", old.uid)), "");
                        n.recipients.addAll(old.recipients);
                        deliver(n);
                        return m("code", 0, "message", json(entryOf(me, n)));
                    }
                    case "clean": {
                        int type = Integer.parseInt(p.get("conversationType"));
                        String target = Req.strip(p.get("targetId"));
                        long before = Long.parseLong(p.get("before"));
                        box(me).removeIf(e -> e.msg.type == type && Req.strip(e.conv).equals(target) && e.msg.sentTime < before);
                        return m("code", 0);
                    }
                    default:
                        return m("code", 404, "msg", "unknown call " + op);
                }
            } catch (NumberFormatException | NullPointerException e) {
                return m("code", 1, "msg", "bad request: " + e.getMessage());
            }
        }
    }

    /** Sends from a user; also used by the API (relay). Caller holds the state lock. */
    Map<String, Object> send(long sender, int type, Long target, String objectName, String content, String push) {
        if (target == null) return m("code", 1, "msg", "bad targetId");
        Msg msg;
        if (type == GROUP) {
            Model.Group g = srv.st.groups.get(target);
            if (g == null || !g.members.containsKey(sender)) return m("code", 22406, "msg", "not in group");
            msg = msg(type, sender, pid(sender), pid(target), objectName, content, push);
            msg.recipients.addAll(g.members.keySet());
        } else {
            Model.User to = srv.st.users.get(target);
            if (to != null && to.blocked.contains(sender)) return m("code", 405, "msg", "rejected by blacklist");
            msg = msg(type, sender, pid(sender), target == 1 ? SYSTEM_ID : pid(target), objectName, content, push);
            msg.recipients.add(sender);
            if (to != null && to.id != sender) msg.recipients.add(to.id);
        }
        deliver(msg);
        return m("code", 0, "message", json(entryOf(sender, msg)));
    }

    /** A server notice (conversation type 6, sender "1") to one user. Caller holds the state lock. */
    void notice(long user, String text, String extra) {
        Msg msg = msg(SYSTEM, 0, SYSTEM_ID, SYSTEM_ID, "RC:notice", srv.gson.toJson(m("content", text, "extra", extra)), text);
        msg.recipients.add(user);
        deliver(msg);
    }

    private Msg msg(int type, long senderRaw, String sender, String target, String objectName, String content, String push) {
        Msg msg = new Msg();
        msg.uid = String.format("M%06X-%08X", ++counter, AccountApi.RND.nextInt());
        msg.type = type;
        msg.senderRaw = senderRaw;
        msg.sender = sender;
        msg.target = target;
        msg.objectName = objectName;
        msg.content = content;
        msg.push = push;
        msg.sentTime = lastTime = Math.max(lastTime + 1, System.currentTimeMillis());
        byUid.put(msg.uid, msg);
        return msg;
    }

    /** In a group its owner recalls anyone's message and an admin anyone's but the owner's, as the app offers. */
    private boolean mayRecallOthers(Msg msg, long me) {
        Model.Group g = msg.type == GROUP ? srv.st.groups.get(Req.parseId(msg.target)) : null;
        if (g == null) return false;
        int role = GroupApi.role(g, me);
        return role == 1 || role == 2 && GroupApi.role(g, msg.senderRaw) != 1;
    }

    private void deliver(Msg msg) {
        for (long u : msg.recipients) {
            Entry e = new Entry();
            e.seq = lastSeq.merge(u, 1L, Long::sum);
            e.msg = msg;
            e.conv = msg.type == GROUP || msg.senderRaw == 0 || u == msg.senderRaw ? msg.target : msg.sender;
            box(u).add(e);
        }
    }

    private Entry entryOf(long user, Msg msg) {
        for (int i = box(user).size() - 1; i >= 0; i--) if (box(user).get(i).msg == msg) return box(user).get(i);
        Entry e = new Entry();
        e.msg = msg;
        e.conv = msg.target;
        return e;
    }

    private List<Entry> box(long user) { return inbox.computeIfAbsent(user, k -> new ArrayList<>()); }

    private static Map<String, Object> json(Entry e) {
        return m("seq", e.seq, "uid", e.msg.uid, "conversationType", e.msg.type, "targetId", e.conv,
                "senderUserId", e.msg.sender, "objectName", e.msg.objectName, "content", e.msg.content,
                "pushContent", e.msg.push, "sentTime", e.msg.sentTime);
    }

    private static String str(String s) { return s == null ? "" : s; }
}
