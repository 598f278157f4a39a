// Stand-in for the app's HTTP backend (and its cloud object store and IM cloud), written for tests and
// local runs. This file: config, pages, verification codes, accounts, profile, privacy, devices,
// feedback, sign-in, friends, friend requests, blacklist and reports.
package app.example.backend;

import app.example.backend.Model.Code;
import app.example.backend.Model.Device;
import app.example.backend.Model.Friend;
import app.example.backend.Model.FriendRequest;
import app.example.backend.Model.User;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static app.example.backend.Req.fail;
import static app.example.backend.Req.m;
import static app.example.backend.Req.now;
import static app.example.backend.Req.pid;

final class AccountApi {
    static final SecureRandom RND = new SecureRandom();

    private AccountApi() {}

    static void register(BackendServer s) {
        // ------------------------------------------------ config, pages, misc (no login needed)
        s.route("Home/User/getCommonConfig", r -> m("key", BackendServer.IM_KEY, "oss_bucket", BackendServer.BUCKET,
                "oss_access_key", BackendServer.ACCESS_KEY, "oss_access_secret", BackendServer.ACCESS_SECRET,
                "oss_endpoint", BackendServer.FILES, "prefix", Req.PREFIX, "show_wallet", 1));
        s.route("Home/User/getImg", r -> {
            List<Object> out = new ArrayList<>();
            for (String[] i : r.i("type", 1) == 2 ? r.st.guideImages : r.st.adImages) out.add(m("img", i[0], "url", i[1]));
            return out;
        });
        s.route("Home/User/aboutUs", r -> {
            String[] names = {"", "agreement", "about", "privacy", "faq"};
            int t = r.i("type", 2);
            if (t < 1 || t > 4) throw fail("未知页面");
            return s.page(names[t]);
        });
        s.route("Home/User/servicer", r -> m("user_id", pid(r.st.serviceUser), "nickname", r.st.users.get(r.st.serviceUser).nickname));
        s.route("Home/Circle/getAppVersion", r -> m("version", s.appVersion, "content", "版本 " + s.appVersion,
                "url", BackendServer.FILES + "/apk/app-" + s.appVersion + ".apk", "mandatory", s.appMandatory));
        s.route("Home/Notice/getLastestNotice", r -> {
            if (r.st.notices.isEmpty()) throw fail("");
            Model.Notice n = r.st.notices.get(r.st.notices.size() - 1);
            return m("id", n.id, "title", n.title, "content", n.content, "created_at", n.time);
        });
        s.route("Home/Main/getNavData", r -> new ArrayList<>());

        // ------------------------------------------------ codes and accounts
        s.route("Home/User/sendCode", r -> {
            String phone = phone(r);
            int type = r.i("type", 1);
            if (type < 1 || type > 3) throw fail("验证码类型错误");
            boolean known = r.st.byPhone.containsKey(phone);
            if (type == 1 && known) throw fail("该手机号已注册");
            if (type != 1 && !known) throw fail("该手机号未注册");
            Code c = new Code();
            c.code = String.format("%06d", RND.nextInt(1000000));
            c.expires = now() + s.codeTtl;
            r.st.codes.put(phone + "#" + type, c);
            r.st.lastSms.put(phone, c.code);
            System.out.println("SMS code for " + phone + ": " + c.code);
            return m("expire", s.codeTtl);
        });
        s.route("Home/User/checkCode", r -> {
            String phone = phone(r);
            Code c = takeCode(r, phone, r.i("type", 1), r.need("code", "验证码"), false);
            c.verified = true;
            c.verifiedUntil = now() + 1800;
            return null;
        });
        s.route("Home/User/register", r -> {
            String phone = phone(r), pwd = password(r, "password");
            if (r.st.byPhone.containsKey(phone)) throw fail("该手机号已注册");
            verified(r, phone, 1);
            User u = new User();
            u.id = r.st.nextUser++;
            u.phone = phone;
            u.password = pwd;
            u.created = now();
            do u.code = String.valueOf(10000000 + RND.nextInt(90000000)); while (r.st.byCode.containsKey(u.code));
            u.nickname = r.s("nickname").isEmpty() ? "用户" + phone.substring(phone.length() - 4) : r.s("nickname");
            u.photo = r.s("photo").isEmpty() ? BackendServer.FILES + "/system/avatar.png" : r.s("photo");
            u.introduction = r.s("introduction");
            u.province = r.s("province");
            u.city = r.s("city");
            u.token = token();
            r.st.users.put(u.id, u);
            r.st.byPhone.put(phone, u.id);
            r.st.byCode.put(u.code, u.id);
            r.st.byToken.put(u.token, u.id);
            if (s.openingBalance > 0) MoneyApi.log(r.st, u, 1, 1, s.openingBalance, 0, "开户余额");
            return m("uid", pid(u.id), "token", u.token, "nickname", u.nickname, "photo", u.photo);
        });
        s.route("Home/User/userDeviceData", r -> {
            Long id = r.st.byPhone.get(r.s("phone"));
            User u = id == null ? null : r.st.users.get(id);
            if (u == null) return m("device_lock", 0, "my_device", 0);
            return m("device_lock", u.deviceLock, "my_device", device(u, r.s("device_id")) != null ? 1 : 0);
        });
        s.route("Home/User/login", r -> {
            Long id = r.st.byPhone.get(r.need("phone", "账号"));
            if (id == null) throw fail("账号不存在");
            User u = r.st.users.get(id);
            if (!u.password.equals(r.s("password"))) throw fail("密码错误");
            String devId = r.s("device_id");
            Device d = device(u, devId);
            if (d == null && u.deviceLock == 1 && !u.devices.isEmpty()) {
                if (r.s("sms_code").isEmpty()) throw fail("新设备登录，请先验证手机号");
                takeCode(r, u.phone, 3, r.s("sms_code"), true);
            }
            if (d == null && !devId.isEmpty()) {
                d = new Device();
                d.id = r.st.seq();
                d.deviceId = devId;
                u.devices.add(d);
            }
            if (d != null) {
                d.name = r.s("device_name").isEmpty() ? (d.name == null ? "" : d.name) : r.s("device_name");
                d.addTime = now();
            }
            return m("uid", pid(u.id), "token", u.token, "nickname", u.nickname, "photo", u.photo);
        });
        s.route("Home/User/getPassword", r -> {
            String phone = phone(r), pwd = password(r, "password");
            if (!r.st.byPhone.containsKey(phone)) throw fail("该手机号未注册");
            verified(r, phone, 2);
            r.st.users.get(r.st.byPhone.get(phone)).password = pwd;
            return null;
        });
        s.route("Home/Me/changePassword", r -> {
            User u = r.me();
            if (!u.password.equals(r.s("password"))) throw fail("原密码错误");
            u.password = password(r, "newPassword");
            return null;
        });

        // ------------------------------------------------ profile, privacy, devices, feedback
        s.route("Home/Me/getPersonalData", r -> {
            User me = r.me();
            User u = r.s("cuid").isEmpty() ? me : r.user("cuid");
            return profile(me, u);
        });
        s.route("Home/Me/savePersonalData", r -> {
            User u = r.me();
            if (!r.s("nickname").isEmpty()) u.nickname = r.s("nickname");
            if (!r.s("photo").isEmpty()) u.photo = r.s("photo");
            if (!r.s("introduction").isEmpty()) u.introduction = r.s("introduction");
            if (!r.s("province").isEmpty()) u.province = r.s("province");
            if (!r.s("city").isEmpty()) u.city = r.s("city");
            return profile(u, u);
        });
        s.route("Home/Me/handleAllowPhoneSearch", r -> { r.me().allowPhoneSearch = flag(r, "type"); return null; });
        s.route("Home/Me/handleAllowIdSearch", r -> { r.me().allowIdSearch = flag(r, "type"); return null; });
        s.route("Home/Me/handleDeviceLock", r -> { r.me().deviceLock = flag(r, "type"); return null; });
        s.route("Home/Me/deviceList", r -> {
            User u = r.me();
            List<Object> out = new ArrayList<>();
            for (Device d : u.devices) out.add(m("id", String.valueOf(d.id), "user_id", pid(u.id), "device_id", d.deviceId,
                    "device_name", d.name == null ? "" : d.name, "add_time", d.addTime));
            return r.page(out);
        });
        s.route("Home/Me/deleteDevice", r -> {
            User u = r.me();
            long id = r.id("id");
            if (!u.devices.removeIf(d -> d.id == id)) throw fail("设备不存在");
            return null;
        });
        s.route("Home/Me/feedback", r -> {
            User u = r.me();
            r.st.feedback.add(m("uid", u.id, "content", r.need("content", "反馈内容"), "phone", r.s("phone"),
                    "photo", r.s("photo"), "time", now()));
            return m("id", r.st.feedback.size());
        });

        // ------------------------------------------------ sign-in
        s.route("Home/Signin/mySignData", r -> {
            User u = r.me();
            return m("signin_days", signDays(u), "sign_rule", "每日签到一次，连续签到满" + s.signMinDays + "天可领取奖励，领取后重新计算。",
                    "award_content", "现金红包 " + Req.yuan(s.signAward) + " 元", "is_signin", today().equals(u.lastSignDay) ? 1 : 0,
                    "award_state", signDays(u) >= s.signMinDays ? 1 : 0, "min_days", s.signMinDays);
        });
        s.route("Home/Signin/signin", r -> {
            User u = r.me();
            if (today().equals(u.lastSignDay)) throw fail("今天已经签到过了");
            u.signDays = signDays(u) + 1;
            u.lastSignDay = today();
            return m("signin_days", u.signDays);
        });
        s.route("Home/Signin/exchangeAward", r -> {
            User u = r.me();
            if (signDays(u) < s.signMinDays) throw fail("连续签到满" + s.signMinDays + "天才能领取");
            u.signDays = 0;
            MoneyApi.log(r.st, u, 1, 1, s.signAward, 0, "签到奖励");
            return m("amount", Req.yuan(s.signAward));
        });

        // ------------------------------------------------ friends
        s.route("Home/Message/friendList", r -> {
            User me = r.me();
            List<Object> out = new ArrayList<>();
            for (Map.Entry<Long, Friend> e : me.friends.entrySet()) {
                User f = r.st.users.get(e.getKey());
                Friend fr = e.getValue();
                out.add(m("uid", pid(f.id), "nickname", f.nickname, "photo", f.photo, "remark", fr.remark,
                        "introduction", f.introduction, "user_type", "0", "end_time", String.valueOf(fr.endTime),
                        "type", String.valueOf(fr.type)));
            }
            return r.page(out);
        });
        s.route("Home/Message/searchUser", r -> {
            r.me();
            String q = r.need("phone", "手机号或ID");
            Long id = r.st.byPhone.get(q);
            if (id != null && r.st.users.get(id).allowPhoneSearch == 1) return m("uid", pid(id));
            id = r.st.byCode.get(q);
            if (id != null && r.st.users.get(id).allowIdSearch == 1) return m("uid", pid(id));
            return m();
        });
        s.route("Home/Message/addFriend", r -> {
            User me = r.me(), u = r.user("cuid");
            if (u.id == me.id) throw fail("不能添加自己为好友");
            if (u.phone == null) throw fail("该用户不能添加");
            if (me.friends.containsKey(u.id)) throw fail("你们已经是好友了");
            if (u.blocked.contains(me.id)) throw fail("对方拒绝添加你为好友");
            String remark = r.s("remark").isEmpty() ? u.nickname : r.s("remark");
            for (FriendRequest q : r.st.friendRequests)
                if (q.state == 1 && q.from == me.id && q.to == u.id) {
                    q.remark = remark;
                    q.time = now();
                    return m("id", q.id);
                }
            FriendRequest q = new FriendRequest();
            q.id = r.st.seqInt();
            q.from = me.id;
            q.to = u.id;
            q.remark = remark;
            q.time = now();
            r.st.friendRequests.add(q);
            return m("id", q.id);
        });
        s.route("Home/message/applyFriendList", r -> {
            User me = r.me();
            List<Object> out = new ArrayList<>();
            for (int i = r.st.friendRequests.size() - 1; i >= 0; i--) {
                FriendRequest q = r.st.friendRequests.get(i);
                if (q.from != me.id && q.to != me.id) continue;
                User other = r.st.users.get(q.from == me.id ? q.to : q.from);
                out.add(m("id", q.id, "type", q.from == me.id ? 1 : 2, "state", q.state, "nickname", other.nickname,
                        "photo", other.photo, "c_time", q.time, "uid", pid(q.from), "cuid", pid(q.to), "remark", q.remark));
            }
            return r.page(out);
        });
        s.route("Home/message/handleFriendApply", r -> {
            User me = r.me();
            long id = r.id("id");
            int state = r.i("state", 0);
            FriendRequest q = null;
            for (FriendRequest x : r.st.friendRequests) if (x.id == id) q = x;
            if (q == null || q.to != me.id) throw fail("申请不存在");
            if (q.state != 1) throw fail("该申请已处理");
            if (state != 2 && state != 3) throw fail("参数错误: state");
            q.state = state;
            if (state == 2) {
                User from = r.user(q.from);
                befriend(from, me, q.remark);
                befriend(me, from, null);
                for (FriendRequest x : r.st.friendRequests) // a crossing request is settled too
                    if (x.state == 1 && x.from == me.id && x.to == from.id) x.state = 2;
            }
            return null;
        });
        s.route("Home/Message/delFriend", r -> {
            User me = r.me(), u = r.user("cuid");
            if (me.friends.remove(u.id) == null) throw fail("对方不是你的好友");
            u.friends.remove(me.id);
            return null;
        });
        s.route("Home/Me/setUserRemark", r -> {
            Friend f = r.me().friends.get(r.id("cuid"));
            if (f == null) throw fail("对方不是你的好友");
            f.remark = r.s("remark").isEmpty() ? null : r.s("remark");
            return null;
        });
        s.route("Home/Message/setUserType", r -> {
            Friend f = r.me().friends.get(r.id("cuid"));
            if (f == null) throw fail("对方不是你的好友");
            int t = r.i("type", 1);
            long[] hours = {0, 0, 1, 8, 48, 0};
            if (t < 1 || t > 5) throw fail("参数错误: type");
            f.type = t;
            f.endTime = hours[t] == 0 ? 0 : now() + hours[t] * 3600;
            return m("type", t, "end_time", String.valueOf(f.endTime));
        });
        s.route("Home/Me/userBlock", r -> {
            User me = r.me(), u = r.user("cuid");
            if (u.id == me.id) throw fail("不能拉黑自己");
            int t = r.i("type", 1);
            if (t == 2) me.blocked.remove(u.id);
            else me.blocked.add(u.id);
            return m("is_block", me.blocked.contains(u.id) ? 1 : 0);
        });
        s.route("Home/Message/blackList", r -> {
            User me = r.me();
            List<Object> out = new ArrayList<>();
            for (long id : me.blocked) {
                User u = r.st.users.get(id);
                out.add(m("user_id", pid(u.id), "photo", u.photo, "nickname", u.nickname, "user_unique_code", u.code,
                        "phone", str(u.phone), "introduction", u.introduction));
            }
            return r.page(out);
        });
        s.route("Home/Me/userReport", r -> {
            User me = r.me(), u = r.user("cuid");
            me.reported.add(u.id);
            r.st.reports.add(m("from", me.id, "to", u.id, "reason", r.need("reason", "举报原因"), "time", now()));
            return m("id", r.st.reports.size());
        });
    }

    // ------------------------------------------------------------------------ helpers

    static String str(String s) { return s == null ? "" : s; }

    static Map<String, Object> profile(User me, User u) {
        Friend f = me.friends.get(u.id);
        Map<String, Object> out = m("uid", pid(u.id), "nickname", u.nickname, "photo", u.photo,
                "remark", f == null ? null : f.remark, "introduction", u.introduction, "phone", str(u.phone),
                "province", u.province, "city", u.city, "user_unique_code", u.code, "is_myFriend", f == null ? 0 : 1,
                "is_block", me.blocked.contains(u.id) ? 1 : 0, "is_report", me.reported.contains(u.id) ? 1 : 0,
                "type", f == null ? 1 : f.type, "end_time", String.valueOf(f == null ? 0 : f.endTime));
        if (me == u) {
            out.put("device_lock", u.deviceLock);
            out.put("allow_phone_search", u.allowPhoneSearch);
            out.put("allow_id_search", u.allowIdSearch);
        }
        return out;
    }

    static void befriend(User owner, User other, String remark) {
        Friend f = owner.friends.get(other.id);
        if (f == null) owner.friends.put(other.id, f = new Friend());
        f.remark = remark == null || remark.isEmpty() ? other.nickname : remark;
        f.since = now();
    }

    static String token() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 32; i++) sb.append("0123456789abcdefghijklmnopqrstuvwxyz".charAt(RND.nextInt(36)));
        return sb.toString();
    }

    private static String phone(Req r) {
        String p = r.need("phone", "手机号");
        if (!p.matches("\\d{5,20}")) throw fail("手机号格式错误");
        return p;
    }

    private static String password(Req r, String key) {
        String p = r.need(key, "密码");
        if (p.length() < 6) throw fail("密码至少6位");
        return p;
    }

    private static int flag(Req r, String key) {
        int v = r.i(key, -1);
        if (v != 0 && v != 1) throw fail("参数错误: " + key);
        return v;
    }

    /** Checks a code for (phone, type); on success a login-device code is used up. */
    private static Code takeCode(Req r, String phone, int type, String code, boolean consume) {
        Code c = r.st.codes.get(phone + "#" + type);
        if (c == null || !c.code.equals(code)) throw fail("验证码错误");
        if (c.expires < now()) throw fail("验证码已过期");
        if (consume) r.st.codes.remove(phone + "#" + type);
        return c;
    }

    private static void verified(Req r, String phone, int type) {
        Code c = r.st.codes.get(phone + "#" + type);
        if (c == null || !c.verified || c.verifiedUntil < now()) throw fail("请先验证手机号");
        r.st.codes.remove(phone + "#" + type);
    }

    private static Device device(User u, String deviceId) {
        for (Device d : u.devices) if (d.deviceId.equals(deviceId)) return d;
        return null;
    }

    static String today() { return LocalDate.now().toString(); }

    /** The streak still counts if the last sign-in was today or yesterday. */
    static int signDays(User u) {
        if (u.lastSignDay == null) return 0;
        LocalDate last = LocalDate.parse(u.lastSignDay);
        return last.isBefore(LocalDate.now().minusDays(1)) ? 0 : u.signDays;
    }
}
