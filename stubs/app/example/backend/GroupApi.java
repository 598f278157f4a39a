// Stand-in for the app's HTTP backend (and its cloud object store and IM cloud), written for tests and
// local runs. This file: groups (members, roles, mutes, switches, join requests, red-packet white
// list), favourites and message relay.
package app.example.backend;

import app.example.backend.Model.Group;
import app.example.backend.Model.JoinRequest;
import app.example.backend.Model.Member;
import app.example.backend.Model.User;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static app.example.backend.Req.fail;
import static app.example.backend.Req.m;
import static app.example.backend.Req.now;
import static app.example.backend.Req.pid;

final class GroupApi {
    private GroupApi() {}

    static void register(BackendServer s) {
        s.route("Home/Message/createRoom", r -> {
            User me = r.me();
            Group g = new Group();
            g.id = r.st.nextGroup++;
            g.owner = me.id;
            g.name = r.need("groupName", "群名称");
            g.photo = r.s("photo").isEmpty() ? BackendServer.FILES + "/system/group.png" : r.s("photo");
            g.created = now();
            add(g, me.id, 1);
            for (long id : r.ids("uids")) if (id != me.id) add(g, r.user(id).id, 3);
            if (g.members.size() < 2) throw fail("请至少选择一位好友");
            r.st.groups.put(g.id, g);
            return m("groupId", pid(g.id), "group_name", g.name);
        });
        s.route("Home/Message/getGroupList", r -> {
            User me = r.me();
            List<Object> out = new ArrayList<>();
            for (Group g : r.st.groups.values()) if (g.members.containsKey(me.id)) out.add(group(r, g, me));
            return r.page(out);
        });
        s.route("Home/Message/getGroupInfo", r -> group(r, group(r, "groupId"), r.me()));
        s.route("Home/Message/queryUser", r -> {
            User me = r.me();
            Group g = group(r, "groupId");
            if (!g.members.containsKey(me.id)) throw fail("你不在该群中");
            List<Object> out = new ArrayList<>();
            for (Member x : sorted(g)) out.add(member(r, x));
            return m("list", r.page(out));
        });
        s.route("Home/Message/friendListTOGroup", r -> {
            User me = r.me();
            Group g = group(r, "gid");
            List<Object> out = new ArrayList<>();
            for (Map.Entry<Long, Model.Friend> e : me.friends.entrySet()) {
                if (g.members.containsKey(e.getKey())) continue;
                User u = r.st.users.get(e.getKey());
                out.add(m("uid", pid(u.id), "nickname", u.nickname, "photo", u.photo, "remark", e.getValue().remark,
                        "phone", AccountApi.str(u.phone), "type", 3));
            }
            return r.page(out);
        });
        s.route("Home/Message/addUser", r -> {
            User me = r.me();
            Group g = group(r, "groupId");
            List<Long> ids = r.ids("uids");
            int role = role(g, me.id);
            boolean selfJoin = ids.size() == 1 && ids.get(0) == me.id;
            if (role == 0 && !selfJoin) throw fail("你不在该群中");
            if (ids.isEmpty()) throw fail("请选择成员");
            boolean verify = g.joinVerify && role != 1 && role != 2;
            int added = 0, pending = 0;
            for (long id : ids) {
                User u = r.user(id);
                if (g.members.containsKey(u.id)) continue;
                if (!verify) { add(g, u.id, 3); added++; continue; }
                boolean open = false;
                for (JoinRequest q : r.st.joinRequests) open |= q.state == 1 && q.group == g.id && q.invitee == u.id;
                if (open) continue;
                JoinRequest q = new JoinRequest();
                q.id = r.st.seqInt();
                q.group = g.id;
                q.inviter = me.id;
                q.inviterName = selfJoin && !r.s("userName").isEmpty() ? r.s("userName") : me.nickname;
                q.invitee = u.id;
                q.time = now();
                r.st.joinRequests.add(q);
                pending++;
            }
            return m("added", added, "pending", pending, "join_verify", verify ? "1" : "0");
        });
        s.route("Home/Message/kickOut", r -> {
            User me = r.me();
            Group g = group(r, "groupId");
            int role = role(g, me.id);
            if (role != 1 && role != 2) throw fail("只有群主或管理员可以移除成员");
            int n = 0;
            for (long id : r.ids("uids")) {
                int t = role(g, id);
                if (t == 0) continue;
                if (t <= role) throw fail("没有权限移除该成员");
                remove(g, id);
                n++;
            }
            return m("removed", n);
        });
        s.route("Home/Message/quit", r -> {
            User me = r.me();
            Group g = group(r, "groupId");
            int role = role(g, me.id);
            if (role == 0) throw fail("你不在该群中");
            if (role == 1) throw fail("群主不能退群，请先转让群或解散群");
            remove(g, me.id);
            return null;
        });
        s.route("Home/Message/dismiss", r -> {
            User me = r.me();
            Group g = group(r, "groupId");
            if (role(g, me.id) != 1) throw fail("只有群主可以解散群");
            r.st.groups.remove(g.id);
            r.st.joinRequests.removeIf(q -> q.group == g.id);
            for (long uid : g.members.keySet())
                r.srv.im.notice(uid, "群聊“" + g.name + "”已解散", "{\"type\":\"1\",\"groupId\":\"" + pid(g.id) + "\"}");
            return null;
        });
        s.route("Home/Message/setGroup", r -> {
            Group g = managed(r, "groupId");
            if (!r.s("group_name").isEmpty()) g.name = r.s("group_name");
            if (!r.s("photo").isEmpty()) g.photo = r.s("photo");
            if (!r.s("introduction").isEmpty()) g.introduction = r.s("introduction");
            if (!r.s("notice").isEmpty()) g.notice = r.s("notice");
            return group(r, g, r.me());
        });
        s.route("Home/Message/changeName", r -> {
            Group g = managed(r, "groupId");
            g.name = r.need("groupName", "群名称");
            return null;
        });
        s.route("Home/Message/setUserRemark", r -> {
            User me = r.me();
            Group g = group(r, "groupId");
            long cuid = r.s("cuid").isEmpty() ? me.id : r.id("cuid");
            Member x = g.members.get(cuid);
            if (x == null || !g.members.containsKey(me.id)) throw fail("不在该群中");
            if (cuid != me.id && role(g, me.id) > 2) throw fail("没有权限");
            x.remark = r.s("remark").isEmpty() ? null : r.s("remark");
            return null;
        });
        s.route("Home/Message/setBanned", r -> { managed(r, "gid").banned = flag(r, "is_banned"); return null; });
        s.route("Home/Message/setTop", r -> { managed(r, "gid").top = flag(r, "is_top"); return null; });
        s.route("Home/Message/isAllowSeeMember", r -> { managed(r, "group_id").seeMembers = flag(r, "type"); return null; });
        s.route("Home/Message/joinVerify", r -> { managed(r, "group_id").joinVerify = flag(r, "type"); return null; });
        s.route("Home/Message/redPacketLimit", r -> { managed(r, "group_id").packetLimit = flag(r, "type"); return null; });
        s.route("Home/Message/addGagUser", r -> {
            User me = r.me();
            Group g = managed(r, "gid");
            long minutes = r.i("minute", 0);
            for (long id : r.ids("cuid")) {
                Member x = below(g, me.id, id);
                x.muteUntil = minutes <= 0 ? 0 : now() + minutes * 60;
            }
            return null;
        });
        s.route("Home/Message/rollBackGagUser", r -> {
            User me = r.me();
            Group g = managed(r, "gid");
            for (long id : r.ids("cuid")) below(g, me.id, id).muteUntil = 0;
            return null;
        });
        s.route("Home/Message/bannedList", r -> {
            User me = r.me();
            Group g = group(r, "gid");
            if (!g.members.containsKey(me.id)) throw fail("你不在该群中");
            List<Object> out = new ArrayList<>();
            for (Member x : g.members.values())
                if (x.muteUntil > now()) out.add(m("userId", pid(x.uid), "time", String.valueOf(x.muteUntil)));
            return out;
        });
        s.route("Home/Message/setManager", r -> {
            User me = r.me();
            Group g = group(r, "gid");
            if (role(g, me.id) != 1) throw fail("只有群主可以转让群");
            long to = r.id("cuid");
            if (to == me.id || !g.members.containsKey(to)) throw fail("请选择其他群成员");
            g.members.get(to).role = 1;
            g.members.get(me.id).role = 3;
            g.owner = to;
            return null;
        });
        s.route("Home/Message/addGroupManagement", r -> {
            User me = r.me();
            Group g = group(r, "gid");
            if (role(g, me.id) != 1) throw fail("只有群主可以设置管理员");
            for (long id : r.ids("cuid")) {
                if (role(g, id) == 0) throw fail("该用户不在群中");
                if (role(g, id) == 3) g.members.get(id).role = 2;
            }
            return null;
        });
        s.route("Home/Message/delManager", r -> {
            User me = r.me();
            Group g = group(r, "gid");
            if (role(g, me.id) != 1) throw fail("只有群主可以取消管理员");
            for (long id : r.ids("cuid")) if (role(g, id) == 2) g.members.get(id).role = 3;
            return null;
        });
        s.route("Home/Message/groupJoinVerifyList", r -> {
            User me = r.me();
            List<Object> out = new ArrayList<>();
            for (int i = r.st.joinRequests.size() - 1; i >= 0; i--) {
                JoinRequest q = r.st.joinRequests.get(i);
                Group g = r.st.groups.get(q.group);
                int role = g == null ? 0 : role(g, me.id);
                if (role != 1 && role != 2) continue;
                User invitee = r.st.users.get(q.invitee);
                out.add(m("id", String.valueOf(q.id), "group_id", pid(g.id), "group_name", g.name, "cuid", pid(q.invitee),
                        "cuid_username", invitee.nickname, "user_nickname", q.inviterName, "photo", invitee.photo,
                        "state", q.state, "created_at", String.valueOf(q.time)));
            }
            return r.page(out);
        });
        s.route("Home/Message/handleGroupJoin", r -> {
            User me = r.me();
            long id = r.id("id");
            int state = r.i("state", 0);
            JoinRequest q = null;
            for (JoinRequest x : r.st.joinRequests) if (x.id == id) q = x;
            Group g = q == null ? null : r.st.groups.get(q.group);
            if (g == null || (role(g, me.id) != 1 && role(g, me.id) != 2)) throw fail("申请不存在");
            if (q.state != 1) throw fail("该申请已处理");
            if (state != 2 && state != 3) throw fail("参数错误: state");
            q.state = state;
            if (state == 2 && !g.members.containsKey(q.invitee)) add(g, q.invitee, 3);
            return null;
        });
        s.route("Home/Message/redpacketWhiteList", r -> {
            User me = r.me();
            Group g = group(r, "group_id");
            if (!g.members.containsKey(me.id)) throw fail("你不在该群中");
            List<Object> out = new ArrayList<>();
            for (Member x : sorted(g)) if (g.whiteList.contains(x.uid)) out.add(member(r, x));
            return r.page(out);
        });
        s.route("Home/Message/handleRedpacketWhiteList", r -> {
            Group g = managed(r, "group_id");
            // the app's contract: 0 adds, 1 removes (2 also removes)
            int type = r.i("type", 0);
            for (long id : r.ids("user_ids")) {
                if (type == 1 || type == 2) g.whiteList.remove(id);
                else if (g.members.containsKey(id)) g.whiteList.add(id);
                else throw fail("该用户不在群中");
            }
            return m("count", g.whiteList.size());
        });

        // ------------------------------------------------ favourites and relay
        s.route("Home/Message/collection", r -> {
            User me = r.me();
            Model.Collect c = new Model.Collect();
            c.id = r.st.seqInt();
            c.owner = me.id;
            c.type = r.i("type", 0);
            c.content = r.need("content", "内容");
            c.time = now();
            r.st.collects.add(c);
            return m("id", c.id);
        });
        s.route("Home/Message/collectionList", r -> {
            User me = r.me();
            List<Object> out = new ArrayList<>();
            for (int i = r.st.collects.size() - 1; i >= 0; i--) {
                Model.Collect c = r.st.collects.get(i);
                if (c.owner == me.id) out.add(m("id", c.id, "type", c.type, "content", c.content, "c_time", String.valueOf(c.time)));
            }
            return m("list", r.page(out));
        });
        s.route("Home/Message/delCollection", r -> {
            User me = r.me();
            Long id = Req.parseId(r.any("id", "collection_id", "collectionId"));
            if (id == null || !r.st.collects.removeIf(c -> c.id == id && c.owner == me.id)) throw fail("收藏不存在");
            return null;
        });
        s.route("Home/Message/relayMsg", r -> {
            User me = r.me();
            String[] names = {"RC:TxtMsg", "RC:TxtMsg", "RC:ImgMsg", "RC:VcMsg", "RC:SightMsg"};
            int type = r.i("type", 1);
            String content = r.need("content", "内容");
            if (!content.startsWith("{")) content = r.srv.gson.toJson(m("content", content));
            String obj = type >= 0 && type < names.length ? names[type] : "RC:TxtMsg";
            int n = 0;
            for (long id : r.ids("uids")) if (r.srv.im.send(me.id, 1, id, obj, content, "").get("code").equals(0)) n++;
            for (long id : r.ids("group_ids")) if (r.srv.im.send(me.id, 3, id, obj, content, "").get("code").equals(0)) n++;
            return m("count", n);
        });
    }

    // ------------------------------------------------------------------------ helpers

    static int role(Group g, long uid) { Member x = g.members.get(uid); return x == null ? 0 : x.role; }

    static void add(Group g, long uid, int role) {
        Member x = new Member();
        x.uid = uid;
        x.role = role;
        x.joined = now();
        g.members.put(uid, x);
    }

    static void remove(Group g, long uid) {
        g.members.remove(uid);
        g.whiteList.remove(uid);
    }

    static Group group(Req r, String key) {
        Group g = r.st.groups.get(r.id(key));
        if (g == null) throw fail("群不存在或已解散");
        return g;
    }

    /** The group, when the caller is its owner or an admin. */
    static Group managed(Req r, String key) {
        User me = r.me();
        Group g = group(r, key);
        int role = role(g, me.id);
        if (role != 1 && role != 2) throw fail("只有群主或管理员可以操作");
        return g;
    }

    /** A member whose role is below the caller's. */
    private static Member below(Group g, long me, long target) {
        Member x = g.members.get(target);
        if (x == null) throw fail("该用户不在群中");
        if (x.role <= role(g, me)) throw fail("没有权限");
        return x;
    }

    private static boolean flag(Req r, String key) {
        int v = r.i(key, -1);
        if (v != 0 && v != 1) throw fail("参数错误: " + key);
        return v == 1;
    }

    static List<Member> sorted(Group g) {
        List<Member> out = new ArrayList<>();
        for (int role = 1; role <= 3; role++) for (Member x : g.members.values()) if (x.role == role) out.add(x);
        return out;
    }

    static Map<String, Object> member(Req r, Member x) {
        User u = r.st.users.get(x.uid);
        return m("uid", pid(u.id), "nickname", u.nickname, "photo", u.photo, "remark", x.remark,
                "phone", AccountApi.str(u.phone), "type", x.role, "introduction", u.introduction);
    }

    static Map<String, Object> group(Req r, Group g, User me) {
        List<Object> managers = new ArrayList<>();
        for (Member x : sorted(g)) if (x.role < 3) managers.add(m("user_id", pid(x.uid), "type", x.role));
        return m("id", pid(g.id), "group_name", g.name, "photo", g.photo, "introduction", g.introduction,
                "notice", g.notice, "end_time", "0", "type", 1, "is_top", g.top ? "1" : "0", "is_banned", g.banned ? "1" : "0",
                "isInGroup", g.members.containsKey(me.id) ? "1" : "0", "join_verify", g.joinVerify ? "1" : "0",
                "see_member_allow", g.seeMembers ? "1" : "0", "redpacket_limit", g.packetLimit ? "1" : "0",
                "managerArr", managers, "member_count", g.members.size(), "owner_id", pid(g.owner));
    }
}
