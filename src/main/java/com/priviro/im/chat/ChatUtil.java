/*
 * Static helpers for the chat layer: finding a group conversation among an adapter's items,
 * deleting one message through RongIM, and classifying incoming messages. Group invites are
 * recognised by a group notification's operation, and the system notices by exact content strings.
 * The invite-confirmation check also reads the message's JSON extra and the current user's stored
 * role in that group.
 */
package com.priviro.im.chat;

import com.priviro.RCSysMessage;
import com.priviro.bc_base.entity.dao.GroupMemberDao;
import com.priviro.bc_base.entity.dao.group.TGroupMember;
import com.priviro.bc_base.utils.AppConfig;
import com.priviro.im.adapter.ConversationListAdapterEx;

import io.rong.imkit.RongIM;
import io.rong.imkit.model.UIConversation;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.GroupNotificationMessage;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

public class ChatUtil {

    public static UIConversation getUIConversation(ConversationListAdapterEx adapter, String targetId) {

        UIConversation conversation = null;
        //在adapter中的ui数据源里面找到这条会话，返回
        for (int i = 0; i < adapter.getCount(); i++) {
            UIConversation temp = adapter.getItem(i);
            if (temp != null && temp.getConversationType() == Conversation.ConversationType.GROUP && temp.getConversationTargetId().equals(targetId)) {
                conversation = temp;
                return conversation;
            }
        }
        return null;
    }

    /**
     * 删除消息
     */
    public static void removeMessage(Message msg) {
        // Deletes by the message's id only and passes no callback, so the caller learns nothing of
        // the outcome.
        RongIM.getInstance().deleteMessages(new int[]{msg.getMessageId()}, null);
    }


    /**
     * 判断是否是群邀请消息
     */
    public static boolean isGroupInvite(Message msg) {
        if (msg == null) {
            return false;
        }
        if (msg.getContent() instanceof GroupNotificationMessage) {
            GroupNotificationMessage groupNotificationMessage = (GroupNotificationMessage) (msg.getContent());
            if (groupNotificationMessage == null) {
                return false;
            }
            // The match ignores case, so "add" or "ADD" also counts; any other content type
            // returns false.
            if (groupNotificationMessage.getOperation().equalsIgnoreCase("Add")) {
                return true;
            }
        }
        return false;
    }

    /**
     * 判断是否是群公告更新提示消息
     */
    public static boolean isGroupNoticeRefresh(@NotNull RCSysMessage message) {
        // Exact, case-sensitive comparison of the content string; the two checks below work the
        // same way.
        if (message.getContent().equals("UPDATE_GROUP_NOTICE")) {
            return true;
        }
        return false;
    }

    /**
     * 判断是否是群验证设置更新消息
     */
    public static boolean isUpdateGroupVerifyMsg(@NotNull RCSysMessage message) {
        if (message.getContent().equals("UPDATE_GROUP_VERIFY_MSG")) {
            return true;
        }
        return false;
    }

    /**
     * 判断是否是群管理员更新消息
     */
    public static boolean isUpdateGroupAdminMsg(@NotNull RCSysMessage message) {
        if (message.getContent().equals("UPDATE_GROUP_ADMIN_MSG")) {
            return true;
        }
        return false;
    }

    /**
     * 是否需要简单确认弹窗
     */
    public static boolean isConfirmGroupInviteSimple(@NotNull RCSysMessage message) {
        // Returns true only for GROUP_INVITE_VERIFY_MSG whose extra has type 1 and whose current
        // user holds role 3 in group_id. A missing "type" or any other type gives false. Invalid
        // JSON, a missing group_id, no member record, a null role and any other exception are
        // swallowed and also give false.
        if (message.getContent().equals("GROUP_INVITE_VERIFY_MSG")) {
            try {
                JSONObject extra = new JSONObject(message.getExtra());
                if (extra.has("type")) {
                    int type = extra.getInt("type");
                    String group_id = extra.getString("group_id");
                    if (type == 1) {
                        TGroupMember myGroupMember = GroupMemberDao.Companion.getInstance().findGroupMemberById(group_id, AppConfig.Companion.getInstance().getUser().getUserId());
                        if (myGroupMember != null) {
                            Integer role = myGroupMember.getRole();
                            if (role == 3) {//群主
                                return true;
                            }
                        }
                    } else {
                        return false;
                    }
                }
            } catch (Exception ignored) {
            }
        }
        return false;
    }
}
