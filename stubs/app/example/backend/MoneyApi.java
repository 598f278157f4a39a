// Stand-in for the app's HTTP backend (and its cloud object store and IM cloud), written for tests and
// local runs. This file: wallet (balance, change log, pay password), red packets, transfers and
// withdrawals. Amounts are kept in cents and sent as decimal strings.
package app.example.backend;

import app.example.backend.Model.Group;
import app.example.backend.Model.MoneyLog;
import app.example.backend.Model.Packet;
import app.example.backend.Model.Take;
import app.example.backend.Model.Transfer;
import app.example.backend.Model.User;
import app.example.backend.Model.Withdrawal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import static app.example.backend.Req.fail;
import static app.example.backend.Req.m;
import static app.example.backend.Req.now;
import static app.example.backend.Req.pid;
import static app.example.backend.Req.yuan;

final class MoneyApi {
    static final int TAKEN = 0, EXHAUSTED = 1009, NO_RIGHT = 1010, EXPIRED = 1011, CAN_TAKE = 1012;

    private MoneyApi() {}

    static void register(BackendServer s) {
        // ------------------------------------------------ wallet and pay password
        s.route("Home/User/getAccountMoney", r -> m("money", yuan(r.me().balance)));
        s.route("Home/User/isSetPayKey", r -> {
            if (r.me().payKey == null) throw fail("未设置支付密码");
            return null;
        });
        s.route("Home/User/setPayKey", r -> {
            User me = r.me();
            if (me.payKey != null) throw fail("支付密码已设置");
            me.payKey = payKey(r, "pay_key");
            return null;
        });
        s.route("Home/User/editPayKey", r -> {
            User me = r.me();
            if (me.payKey == null) throw fail("未设置支付密码");
            if (!me.payKey.equals(r.s("old_pay_key"))) throw fail("原支付密码错误");
            me.payKey = payKey(r, "new_pay_key");
            return null;
        });
        s.route("Home/Pay/userMoneyLog", r -> {
            User me = r.me();
            List<Object> out = new ArrayList<>();
            for (int i = r.st.moneyLogs.size() - 1; i >= 0; i--) {
                MoneyLog l = r.st.moneyLogs.get(i);
                if (l.user == me.id) out.add(m("id", String.valueOf(l.id), "user_id", pid(l.user), "type", l.type,
                        "trade_type", l.tradeType, "amount", yuan(l.amount), "link_id", l.linkId, "info", l.info,
                        "created_at", String.valueOf(l.time)));
            }
            return r.page(out);
        });

        // ------------------------------------------------ red packets
        s.route("Home/Redpacket/sendRedPacket", r -> {
            User me = r.me();
            int type = r.i("type", 1), num = r.i("num", 1);
            long amount = r.money("amount");
            Packet p = new Packet();
            p.type = type;
            if (type == 1) {
                User to = r.user("receiver_id");
                if (to.id == me.id) throw fail("不能给自己发红包");
                if (to.blocked.contains(me.id)) throw fail("对方拒绝接收你的红包");
                p.receiver = to.id;
                num = 1;
            } else if (type == 2 || type == 3) {
                Group g = GroupApi.group(r, "group_id");
                if (!g.members.containsKey(me.id)) throw fail("你不在该群中");
                p.group = g.id;
                if (type == 3) {
                    p.exclusive = r.id("white_list");
                    if (!g.members.containsKey(p.exclusive)) throw fail("该用户不在群中");
                    num = 1;
                } else if (num < 1) throw fail("红包个数至少为1");
                else if (num > 100) throw fail("红包个数不能超过100");
            } else throw fail("红包类型错误");
            if (amount < num) throw fail("单个红包金额不能低于0.01元");
            checkPay(r, me);
            if (me.balance < amount) throw fail("余额不足");
            p.id = r.st.seq();
            p.sender = me.id;
            p.num = num;
            p.total = amount;
            p.title = r.s("title").isEmpty() ? "恭喜发财，大吉大利" : r.s("title");
            p.created = now();
            p.expires = p.created + s.packetTtl;
            long left = amount;
            for (int n = num; n > 0; n--) {
                long max = Math.max(1, Math.min(left - (n - 1), 2 * left / n)); // at least 1 cent left for each
                long share = n == 1 ? left : 1 + (long) (AccountApi.RND.nextDouble() * max);
                p.shares.add(share);
                left -= share;
            }
            r.st.packets.put(p.id, p);
            log(r.st, me, 6, 2, amount, p.id, "发出红包");
            return m("packet_id", String.valueOf(p.id), "amount", yuan(amount), "num", num);
        });
        s.route("Home/Redpacket/isTakeRedPacket", r -> {
            User me = r.me();
            int code = state(r, packet(r), me);
            throw new Req.ApiError(code, code == NO_RIGHT ? "没有领取权限" : code == EXHAUSTED ? "红包已领完"
                    : code == EXPIRED ? "红包已过期" : "");
        });
        s.route("Home/Redpacket/takeRedPacket", r -> {
            User me = r.me();
            Packet p = packet(r);
            int code = state(r, p, me);
            if (code == TAKEN) throw fail("你已经领过这个红包了");
            if (code != CAN_TAKE) throw new Req.ApiError(code, code == NO_RIGHT ? "没有领取权限" : code == EXHAUSTED ? "红包已领完" : "红包已过期");
            Take t = new Take();
            t.uid = me.id;
            t.amount = p.shares.remove(0);
            t.time = now();
            p.takes.add(t);
            log(r.st, me, 7, 1, t.amount, p.id, "领取了" + r.st.users.get(p.sender).nickname + "的红包");
            return m("amount", yuan(t.amount), "packet_id", String.valueOf(p.id));
        });
        s.route("Home/Redpacket/redPacketDetail", r -> {
            User me = r.me();
            Packet p = packet(r);
            Group g = r.st.groups.get(p.group);
            boolean mine = p.sender == me.id || p.receiver == me.id || p.exclusive == me.id;
            for (Take t : p.takes) mine |= t.uid == me.id;
            if (!mine && (g == null || !g.members.containsKey(me.id))) throw fail("没有权限查看该红包");
            User sender = r.st.users.get(p.sender);
            List<Object> detail = new ArrayList<>();
            String myMoney = "0";
            for (Take t : p.takes) {
                User u = r.st.users.get(t.uid);
                detail.add(m("receiver_id", pid(u.id), "receiver_name", u.nickname, "receiver_avatar", u.photo,
                        "amount", yuan(t.amount), "take_time", String.valueOf(t.time)));
                if (t.uid == me.id) myMoney = yuan(t.amount);
            }
            Take first = p.takes.isEmpty() ? null : p.takes.get(0);
            User receiver = first != null ? r.st.users.get(first.uid) : r.st.users.get(p.type == 1 ? p.receiver : p.exclusive);
            String status = p.shares.isEmpty() && !p.refunded ? "2" : p.refunded ? "3" : "1";
            if (p.type == 1) status = first != null ? "2" : p.refunded ? "3" : "1";
            return m("packet_id", String.valueOf(p.id), "type", p.type, "sender_id", pid(sender.id),
                    "sender_name", sender.nickname, "sender_avatar", sender.photo, "amount", yuan(p.total), "title", p.title,
                    "status", status, "take_time", first == null ? "0" : String.valueOf(first.time),
                    "receiver_name", receiver == null ? "" : receiver.nickname, "receiver_avatar", receiver == null ? "" : receiver.photo,
                    "num", p.num, "has_count", p.takes.size(), "myMoney", myMoney, "get_detail", detail,
                    "created_at", String.valueOf(p.created));
        });
        s.route("Home/User/myRedPacketLog", r -> {
            User me = r.me();
            List<Object> out = new ArrayList<>();
            for (int i = r.st.moneyLogs.size() - 1; i >= 0; i--) {
                MoneyLog l = r.st.moneyLogs.get(i);
                if (l.user == me.id && l.type >= 6 && l.type <= 8)
                    out.add(m("string", l.info, "time", String.valueOf(l.time), "mark", l.tradeType == 1 ? "+" : "-",
                            "amount", yuan(l.amount), "packet_id", String.valueOf(l.linkId)));
            }
            return r.page(out);
        });
        s.route("Home/Circle/listOfWinning", r -> {
            r.me();
            List<Object> out = new ArrayList<>();
            for (Packet p : r.st.packets.values()) {
                if (p.type != 2 || p.num < 2 || !p.shares.isEmpty() || p.refunded) continue;
                Take best = p.takes.get(0);
                for (Take t : p.takes) if (t.amount > best.amount) best = t;
                User u = r.st.users.get(best.uid);
                out.add(0, m("uid", pid(u.id), "photo", u.photo, "nickname", u.nickname, "label", "手气最佳 " + yuan(best.amount) + "元"));
            }
            return out.size() > 20 ? out.subList(0, 20) : out;
        });

        // ------------------------------------------------ transfers
        s.route("Home/Pay/transfer", r -> {
            User me = r.me(), to = r.user("receiver_id");
            if (to.id == me.id) throw fail("不能给自己转账");
            if (to.phone == null) throw fail("不能向该用户转账");
            if (to.blocked.contains(me.id)) throw fail("对方拒绝接收你的转账");
            long amount = r.money("amount");
            checkPay(r, me);
            if (me.balance < amount) throw fail("余额不足");
            Transfer t = new Transfer();
            t.id = r.st.seq();
            t.from = me.id;
            t.to = to.id;
            t.amount = amount;
            t.info = r.s("info");
            t.time = now();
            t.orderNo = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + t.id;
            log(r.st, me, 4, 2, amount, t.id, "转账给" + to.nickname);
            log(r.st, to, 5, 1, amount, t.id, "收到" + me.nickname + "的转账");
            t.fromAfter = me.balance;
            t.toAfter = to.balance;
            r.st.transfers.put(t.id, t);
            return m("id", String.valueOf(t.id), "amount", yuan(amount), "order_no", t.orderNo);
        });
        s.route("Home/Pay/transferLog", r -> {
            User me = r.me();
            List<Object> out = new ArrayList<>();
            for (Transfer t : r.st.transfers.values()) {
                if (t.from != me.id && t.to != me.id) continue;
                boolean outgoing = t.from == me.id;
                out.add(0, m("id", String.valueOf(t.id), "nickname", r.st.users.get(outgoing ? t.to : t.from).nickname,
                        "type", outgoing ? 1 : 2, "amount", yuan(t.amount), "after_amount", yuan(outgoing ? t.fromAfter : t.toAfter),
                        "add_time", String.valueOf(t.time), "user_id", pid(t.from), "receiver_id", pid(t.to), "info", t.info,
                        "order_no", t.orderNo));
            }
            return r.page(out);
        });
        s.route("Home/Pay/transferDetail", r -> {
            User me = r.me();
            Transfer t = r.st.transfers.get(r.id("id"));
            if (t == null || (t.from != me.id && t.to != me.id)) throw fail("转账记录不存在");
            boolean incoming = t.to == me.id;
            User other = r.st.users.get(incoming ? t.from : t.to);
            return m("id", String.valueOf(t.id), "user_data", m("uid", pid(other.id), "photo", other.photo, "nickname", other.nickname,
                    "phone", AccountApi.str(other.phone)), "type", incoming ? 1 : 2, "amount", yuan(t.amount), "info", t.info,
                    "order_no", t.orderNo, "add_time", t.time);
        });

        // ------------------------------------------------ withdrawals
        s.route("Home/Pay/withdraw", r -> {
            User me = r.me();
            long amount = r.money("amount");
            Withdrawal w = new Withdrawal();
            w.platform = r.need("platform_name", "提现平台");
            w.account = r.need("user_account", "收款账号");
            if (me.balance < amount) throw fail("余额不足");
            w.id = r.st.seq();
            w.user = me.id;
            w.amount = amount;
            w.reason = r.s("info");
            w.desc = r.s("withdraw_desc");
            w.time = now();
            r.st.withdrawals.add(w);
            log(r.st, me, 2, 2, amount, w.id, "提现到" + w.platform);
            return m("id", String.valueOf(w.id), "state", "1");
        });
        s.route("Home/Pay/myWithdrawLog", r -> {
            User me = r.me();
            List<Object> out = new ArrayList<>();
            for (int i = r.st.withdrawals.size() - 1; i >= 0; i--) {
                Withdrawal w = r.st.withdrawals.get(i);
                if (w.user == me.id) out.add(m("id", String.valueOf(w.id), "platform_name", w.platform, "user_account", w.account,
                        "amount", yuan(w.amount), "created_at", String.valueOf(w.time), "state", String.valueOf(w.state),
                        "refuse_reason", w.refuseReason, "info", w.reason, "withdraw_desc", w.desc));
            }
            return r.page(out);
        });
    }

    // ------------------------------------------------------------------------ helpers

    /** Books a change of balance: trade type 1 credits, 2 debits. */
    static void log(Model.State st, User u, int type, int tradeType, long amount, long linkId, String info) {
        u.balance += tradeType == 1 ? amount : -amount;
        MoneyLog l = new MoneyLog();
        l.id = st.seq();
        l.user = u.id;
        l.type = type;
        l.tradeType = tradeType;
        l.amount = amount;
        l.linkId = linkId;
        l.info = info;
        l.time = now();
        st.moneyLogs.add(l);
    }

    /** Refunds what is left of packets past their expiry. */
    static void expirePackets(BackendServer s) {
        long now = now();
        for (Packet p : s.st.packets.values()) {
            if (p.refunded || p.shares.isEmpty() || p.expires > now) continue;
            long left = 0;
            for (long x : p.shares) left += x;
            p.shares.clear();
            p.refunded = true;
            log(s.st, s.st.users.get(p.sender), 8, 1, left, p.id, "红包过期退回");
        }
    }

    private static Packet packet(Req r) {
        Packet p = r.st.packets.get(r.id("packet_id"));
        if (p == null) throw fail("红包不存在");
        return p;
    }

    /** What the caller may do with a packet: taken already, no right, exhausted, expired, or take. */
    static int state(Req r, Packet p, User me) {
        for (Take t : p.takes) if (t.uid == me.id) return TAKEN;
        if (p.type == 1 && p.receiver != me.id) return NO_RIGHT;
        if (p.type != 1) {
            Group g = r.st.groups.get(p.group);
            if (g == null || !g.members.containsKey(me.id)) return NO_RIGHT;
            if (p.type == 3 && p.exclusive != me.id) return NO_RIGHT;
            if (p.type == 2 && g.packetLimit && !g.whiteList.contains(me.id)) return NO_RIGHT;
        }
        if (p.refunded) return EXPIRED;
        if (p.shares.isEmpty()) return EXHAUSTED;
        return CAN_TAKE;
    }

    private static void checkPay(Req r, User me) {
        if (me.payKey == null) throw fail("请先设置支付密码");
        if (!me.payKey.equals(r.s("pay_key"))) throw fail("支付密码错误");
    }

    private static String payKey(Req r, String key) {
        String v = r.need(key, "支付密码");
        if (!v.matches("\\d{6}")) throw fail("支付密码须为6位数字");
        return v;
    }
}
