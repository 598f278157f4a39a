/*
 * Stand-in for the IM SDK (io.rong.imkit), which can't be had: the user, group and group-member caches. A miss asks
 * the provider the app set on RongIM; a provider that answers null later calls RongIM.refresh*Cache.
 */
package io.rong.imkit.userInfoCache;

import java.util.HashMap;
import java.util.Map;

import io.rong.imkit.RongIM;
import io.rong.imkit.model.GroupUserInfo;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.UserInfo;

public class RongUserInfoManager {
    private static final RongUserInfoManager INSTANCE = new RongUserInfoManager();
    private static final long RETRY_MS = 5000;
    private final Map<String, UserInfo> users = new HashMap<>();
    private final Map<String, Group> groups = new HashMap<>();
    private final Map<String, GroupUserInfo> members = new HashMap<>();
    private final Map<String, Long> asked = new HashMap<>();
    public static RongUserInfoManager getInstance() { return INSTANCE; }

    public UserInfo getUserInfo(String userId) {
        if (userId == null) return null;
        synchronized (this) {
            if (users.containsKey(userId)) return users.get(userId);
            if (!ask("u" + userId)) return null;
        }
        RongIM.UserInfoProvider p = RongIM.getUserInfoProvider();
        UserInfo u = p == null ? null : p.getUserInfo(userId);
        if (u != null && RongIM.isCacheUserInfo()) setUserInfo(u);
        return u;
    }

    public Group getGroupInfo(String groupId) {
        if (groupId == null) return null;
        synchronized (this) {
            if (groups.containsKey(groupId)) return groups.get(groupId);
            if (!ask("g" + groupId)) return null;
        }
        RongIM.GroupInfoProvider p = RongIM.getGroupInfoProvider();
        Group g = p == null ? null : p.getGroupInfo(groupId);
        if (g != null && RongIM.isCacheGroupInfo()) setGroupInfo(g);
        return g;
    }

    public GroupUserInfo getGroupUserInfo(String groupId, String userId) {
        if (groupId == null || userId == null) return null;
        String key = groupId + "|" + userId;
        synchronized (this) {
            if (members.containsKey(key)) return members.get(key);
            if (!ask("m" + key)) return null;
        }
        RongIM.GroupUserInfoProvider p = RongIM.getGroupUserInfoProvider();
        GroupUserInfo m = p == null ? null : p.getGroupUserInfo(groupId, userId);
        if (m != null && RongIM.isCacheGroupUserInfo()) setGroupUserInfo(m);
        return m;
    }

    public synchronized void setUserInfo(UserInfo u) {
        if (u != null && u.getUserId() != null) users.put(u.getUserId(), u);
    }

    public synchronized void setGroupInfo(Group g) {
        if (g != null && g.getId() != null) groups.put(g.getId(), g);
    }

    public synchronized void setGroupUserInfo(GroupUserInfo m) {
        if (m != null) members.put(m.getGroupId() + "|" + m.getUserId(), m);
    }

    /** Asks a provider at most once per RETRY_MS for one key, so a slow provider isn't flooded. */
    private boolean ask(String key) {
        long now = System.currentTimeMillis();
        Long last = asked.get(key);
        if (last != null && now - last < RETRY_MS) return false;
        asked.put(key, now);
        return true;
    }
}
