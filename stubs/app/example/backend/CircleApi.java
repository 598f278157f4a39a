// Stand-in for the app's HTTP backend (and its cloud object store and IM cloud), written for tests and
// local runs. This file: the circle (posts, comments and replies, follows, my posts, fans and
// follows, comments on mine). Comments and follows notify the user concerned through the IM cloud.
package app.example.backend;

import app.example.backend.Model.Comment;
import app.example.backend.Model.Post;
import app.example.backend.Model.User;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static app.example.backend.Req.fail;
import static app.example.backend.Req.m;
import static app.example.backend.Req.now;
import static app.example.backend.Req.pid;

final class CircleApi {
    private CircleApi() {}

    static void register(BackendServer s) {
        s.route("Home/Circle/add", r -> {
            User me = r.me();
            Post p = new Post();
            p.title = r.s("title");
            p.content = r.s("content");
            p.imgs = r.s("imgs");
            if (p.title.isEmpty() && p.content.isEmpty()) throw fail("内容不能为空");
            p.id = r.st.seq();
            p.author = me.id;
            p.time = now();
            r.st.posts.put(p.id, p);
            return m("cid", String.valueOf(p.id));
        });
        s.route("Home/Circle/index", r -> {
            User me = r.me();
            boolean following = r.i("type", 1) == 2;
            List<Object> out = new ArrayList<>();
            for (Post p : r.st.posts.values())
                if (!following || p.author == me.id || me.follows.contains(p.author)) out.add(0, post(r, p));
            return r.page(out);
        });
        s.route("Home/Circle/detail", r -> {
            User me = r.me();
            Post p = post(r, "cid");
            List<Object> tops = new ArrayList<>();
            for (Comment c : r.st.comments.values()) {
                if (c.post != p.id || c.pid != 0) continue;
                List<Object> replies = new ArrayList<>();
                for (Comment x : r.st.comments.values()) if (x.pid == c.id) replies.add(comment(r, x));
                Map<String, Object> top = comment(r, c);
                top.put("list", replies);
                tops.add(top);
            }
            Map<String, Object> out = post(r, p);
            out.put("is_focus", me.follows.contains(p.author) ? 1 : 0);
            out.put("commentsList", r.page(tops));
            return out;
        });
        s.route("Home/Circle/comment", r -> {
            User me = r.me();
            Post p = post(r, "cid");
            Comment top = null;
            if (!r.s("pid").isEmpty() && !r.s("pid").equals("0")) {
                top = r.st.comments.get(r.id("pid"));
                if (top == null || top.post != p.id) throw fail("评论不存在");
                if (top.pid != 0) top = r.st.comments.get(top.pid);
            }
            Comment c = new Comment();
            c.content = r.need("content", "评论内容");
            c.id = r.st.seq();
            c.post = p.id;
            c.pid = top == null ? 0 : top.id;
            c.uid = me.id;
            Long cuid = Req.parseId(r.s("cuid"));
            c.cuid = cuid != null && r.st.users.containsKey(cuid) ? cuid : top == null ? p.author : top.uid;
            c.type = top == null ? 1 : r.i("type", 1);
            c.time = now();
            r.st.comments.put(c.id, c);
            String extra = "\",\"cid\":\"" + p.id + "\",\"commentId\":\"" + c.id + "\"}";
            if (top == null && p.author != me.id)
                r.srv.im.notice(p.author, me.nickname + " 评论了你的帖子：" + c.content, "{\"type\":\"11" + extra);
            else if (top != null && c.cuid != me.id)
                r.srv.im.notice(c.cuid, me.nickname + " 回复了你的评论：" + c.content, "{\"type\":\"12" + extra);
            return m("id", String.valueOf(c.id));
        });
        s.route("Home/Circle/commentDelete", r -> {
            User me = r.me();
            Comment c = r.st.comments.get(r.id("comment_id"));
            if (c == null) throw fail("评论不存在");
            Post p = r.st.posts.get(c.post);
            if (c.uid != me.id && me.id != 22 && (p == null || p.author != me.id)) throw fail("没有权限删除该评论");
            r.st.comments.values().removeIf(x -> x.id == c.id || x.pid == c.id);
            return null;
        });
        s.route("Home/Circle/focus", r -> {
            User me = r.me(), u = r.user("cuid");
            if (u.id == me.id) throw fail("不能关注自己");
            if (r.i("type", 1) == 2) me.follows.remove(u.id);
            else if (me.follows.add(u.id)) r.srv.im.notice(u.id, me.nickname + " 关注了你", "{\"type\":\"10\",\"uid\":\"" + pid(me.id) + "\"}");
            return m("is_focus", me.follows.contains(u.id) ? 1 : 0);
        });
        s.route("Home/Circle/commentList", r -> {
            User me = r.me();
            boolean replies = r.i("type", 1) == 2;
            List<Object> out = new ArrayList<>();
            for (Comment c : r.st.comments.values()) {
                Post p = r.st.posts.get(c.post);
                if (p == null || c.uid == me.id) continue;
                if (replies ? c.pid != 0 && c.cuid == me.id : c.pid == 0 && p.author == me.id) {
                    User u = r.st.users.get(c.uid);
                    out.add(0, m("id", String.valueOf(c.id), "pid", String.valueOf(c.pid), "cid", String.valueOf(p.id),
                            "uid", pid(u.id), "nickname", u.nickname, "photo", u.photo, "content", c.content,
                            "title", p.title, "c_time", c.time));
                }
            }
            return r.page(out);
        });
        s.route("Home/Circle/userDetail", r -> {
            User me = r.me(), u = r.user("cuid");
            int fans = 0;
            for (User x : r.st.users.values()) if (x.follows.contains(u.id)) fans++;
            List<Object> list = new ArrayList<>();
            for (Post p : r.st.posts.values())
                if (p.author == u.id) list.add(0, m("id", String.valueOf(p.id), "title", title(p), "c_time", p.time, "comments_count", count(r, p)));
            return m("uid", pid(u.id), "photo", u.photo, "nickname", u.nickname, "is_focus", me.follows.contains(u.id) ? 1 : 0,
                    "focusCount", u.follows.size(), "fansCount", fans, "list", r.page(list));
        });
        s.route("Home/Me/cardList", r -> {
            User me = r.me();
            boolean commented = r.i("type", 1) == 2;
            List<Object> out = new ArrayList<>();
            for (Post p : r.st.posts.values()) {
                boolean hit = p.author == me.id;
                if (commented) {
                    hit = false;
                    for (Comment c : r.st.comments.values()) hit |= c.post == p.id && c.uid == me.id;
                }
                if (hit) out.add(0, post(r, p));
            }
            return r.page(out);
        });
        s.route("Home/Me/focusOrFans", r -> {
            User me = r.me();
            boolean fans = r.i("type", 1) == 2;
            List<Object> out = new ArrayList<>();
            for (User u : r.st.users.values())
                if (fans ? u.follows.contains(me.id) : me.follows.contains(u.id))
                    out.add(m("uid", pid(u.id), "photo", u.photo, "nickname", u.nickname, "introduction", u.introduction));
            return r.page(out);
        });
    }

    private static Post post(Req r, String key) {
        Post p = r.st.posts.get(r.id(key));
        if (p == null) throw fail("帖子不存在");
        return p;
    }

    private static String title(Post p) {
        return !p.title.isEmpty() ? p.title : p.content.length() > 20 ? p.content.substring(0, 20) : p.content;
    }

    private static int count(Req r, Post p) {
        int n = 0;
        for (Comment c : r.st.comments.values()) if (c.post == p.id) n++;
        return n;
    }

    private static Map<String, Object> post(Req r, Post p) {
        User u = r.st.users.get(p.author);
        return m("cid", String.valueOf(p.id), "uid", pid(u.id), "nickname", u.nickname, "photo", u.photo, "title", p.title,
                "content", p.content, "imgs", p.imgs, "label", "", "is_top", "0", "c_time", p.time,
                "comments_counts", String.valueOf(count(r, p)));
    }

    private static Map<String, Object> comment(Req r, Comment c) {
        User u = r.st.users.get(c.uid), to = r.st.users.get(c.cuid);
        return m("id", String.valueOf(c.id), "cid", String.valueOf(c.post), "pid", String.valueOf(c.pid), "uid", pid(u.id),
                "nickname", u.nickname, "photo", u.photo, "content", c.content, "label", "", "c_time", c.time, "type", c.type,
                "parent_uid", pid(to.id), "parent_nickname", to.nickname, "list", new ArrayList<>());
    }
}
