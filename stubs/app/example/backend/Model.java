// Stand-in for the app's HTTP backend (and its cloud object store and IM cloud), written for tests and
// local runs. This file: the in-memory state, one plain class per kind of record.
package app.example.backend;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

final class Model {
    private Model() {}

    static final class User {
        long id;
        String phone, password, code, token, nickname = "", photo = "", introduction = "", province = "", city = "";
        int allowPhoneSearch = 1, allowIdSearch = 1, deviceLock = 0;
        String payKey;
        long balance; // cents
        List<Device> devices = new ArrayList<>();
        Map<Long, Friend> friends = new LinkedHashMap<>(); // my side of each friendship, by friend id
        Set<Long> blocked = new HashSet<>();
        Set<Long> reported = new HashSet<>();
        Set<Long> follows = new HashSet<>(); // circle follows
        String lastSignDay; // yyyy-MM-dd
        int signDays;
        long created;
    }

    static final class Device { long id; String deviceId, name; long addTime; }

    static final class Friend { String remark; int type = 1; long endTime; long since; }

    static final class FriendRequest { int id; long from, to; String remark; int state = 1; long time; }

    static final class Code { String code; long expires; boolean verified; long verifiedUntil; }

    static final class Group {
        long id, owner;
        String name = "", photo = "", introduction = "", notice = "";
        boolean top, banned, joinVerify, seeMembers, packetLimit;
        LinkedHashMap<Long, Member> members = new LinkedHashMap<>();
        Set<Long> whiteList = new HashSet<>();
        long created;
    }

    static final class Member { long uid; int role = 3; String remark; long muteUntil; long joined; }

    static final class JoinRequest { int id; long group, inviter, invitee; String inviterName; int state = 1; long time; }

    static final class Collect { int id; long owner; int type; String content; long time; }

    static final class Packet {
        long id, sender, receiver, group, exclusive;
        int type, num;
        long total; // cents
        String title = "";
        long created, expires;
        boolean refunded;
        List<Long> shares = new ArrayList<>();       // not yet taken
        List<Take> takes = new ArrayList<>();
    }

    static final class Take { long uid, amount, time; }

    static final class MoneyLog { long id, user; int type, tradeType; long amount, linkId, time; String info; }

    static final class Transfer { long id, from, to, amount, time, fromAfter, toAfter; String orderNo, info; }

    static final class Withdrawal {
        long id, user, amount, time; String platform, account, reason, desc, refuseReason = ""; int state = 1;
    }

    static final class Post { long id, author, time; String title = "", content = "", imgs = ""; }

    static final class Comment { long id, post, pid, uid, cuid, time; int type = 1; String content = ""; }

    static final class Notice { long id, time; String title, content; }

    /** Everything the server knows. Guarded by the lock of this object. */
    static final class State {
        long nextUser = 10001, nextGroup = 60001, nextSeq = 1;
        final Map<Long, User> users = new LinkedHashMap<>();
        final Map<String, Long> byPhone = new HashMap<>(), byToken = new HashMap<>(), byCode = new HashMap<>();
        final Map<String, Code> codes = new HashMap<>(); // phone + "#" + type
        final Map<String, String> lastSms = new HashMap<>();
        final List<FriendRequest> friendRequests = new ArrayList<>();
        final Map<Long, Group> groups = new LinkedHashMap<>();
        final List<JoinRequest> joinRequests = new ArrayList<>();
        final List<Collect> collects = new ArrayList<>();
        final Map<Long, Packet> packets = new TreeMap<>();
        final List<MoneyLog> moneyLogs = new ArrayList<>();
        final Map<Long, Transfer> transfers = new LinkedHashMap<>();
        final List<Withdrawal> withdrawals = new ArrayList<>();
        final Map<Long, Post> posts = new TreeMap<>();
        final Map<Long, Comment> comments = new TreeMap<>();
        final List<Notice> notices = new ArrayList<>();
        final List<Map<String, Object>> feedback = new ArrayList<>(), reports = new ArrayList<>();
        final List<String[]> guideImages = new ArrayList<>(), adImages = new ArrayList<>(); // {img, url}
        long serviceUser;

        long seq() { return nextSeq++; }

        int seqInt() { return (int) nextSeq++; }
    }
}
