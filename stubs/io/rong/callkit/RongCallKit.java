/* Stand-in for the IM SDK's call kit (io.rong.callkit), which can't be had: keeps the group-member provider; no calls. */
package io.rong.callkit;

import java.util.ArrayList;

public class RongCallKit {
    public interface GroupMembersProvider {
        ArrayList<String> getMemberList(String groupId, OnGroupMembersResult result);
    }

    public interface OnGroupMembersResult {
        void onGotMemberList(ArrayList<String> memberIds);
    }

    private static GroupMembersProvider groupMembersProvider;
    public static void setGroupMemberProvider(GroupMembersProvider provider) { groupMembersProvider = provider; }
    public static GroupMembersProvider getGroupMemberProvider() { return groupMembersProvider; }
}
