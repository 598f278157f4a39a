package com.priviro.im.service

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.JsonObject
import com.priviro.bc_base.entity.ListModel
import com.priviro.bc_base.entity.User
import com.priviro.bc_base.entity.group.Group
import com.priviro.bc_base.entity.group.MemberBean
import com.priviro.bc_base.utils.AppConfig
import com.priviro.im.redpackage.RCRedPacketMessage
import com.priviro.im.transfer.RCTransferAccountMessage
import com.valrinor.framework.requset.NetWorkCallBack
import com.valrinor.framework.utils.Preferences
import com.valrinor.framework.utils.ToastUtils
import com.valrinor.framework.utils.observer.Observer
import com.valrinor.framework.utils.observer.ObserverManager
import io.rong.callkit.RongCallKit
import io.rong.contactcard.IContactCardClickListener
import io.rong.contactcard.IContactCardInfoProvider
import io.rong.contactcard.message.ContactMessage
import io.rong.imkit.RongIM
import io.rong.imkit.model.GroupUserInfo
import io.rong.imkit.model.UIMessage
import io.rong.imkit.widget.provider.MessageItemLongClickAction
import io.rong.imlib.IRongCallback
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Message
import io.rong.imlib.model.UserInfo
import io.rong.message.ImageMessage
import io.rong.message.SightMessage
import io.rong.message.TextMessage
import io.rong.message.VoiceMessage

// The helper types ImRongHelper uses: TaskHelper callbacks that feed the IM caches, IM result callbacks, and the
// long-press actions of a message.

private fun userInfoOf(id: String, user: User?) =
    UserInfo(id, if (TextUtils.isEmpty(user?.remark)) user?.nickname else user?.remark, Uri.parse(user?.photo ?: ""))

/** Answers a contact card's details from the user's profile. */
class ContactInfoCallback(private val id: String, private val cb: IContactCardInfoProvider.IContactCardInfoCallback) :
    NetWorkCallBack<User>() {
    override fun onPostExecuteSuccess(requestTag: Any?, data: User?) {
        cb.getContactCardInfoCallback(listOf(userInfoOf(id, data)))
    }

    override fun onPostExecuteFailure(requestTag: Any?, e: Exception?) {
        cb.getContactCardInfoCallback(listOf<UserInfo>())
    }
}

/** A tapped contact card opens that user's details. */
object ContactCardClickListener : IContactCardClickListener {
    override fun onContactCardClick(view: View?, content: ContactMessage?) {
        if (content?.id.isNullOrEmpty()) return
        ARouter.getInstance().build("/contacts/userInfo_details_activity").withString("userId", content!!.id).navigation()
    }
}

/** Tells the main screen the new unread count (the chats tab badge). */
class UnreadCountCallback : RongIMClient.ResultCallback<Int>() {
    override fun onSuccess(count: Int?) {
        ObserverManager.getInstance().notifyObserver("un_read_change", count ?: 0)
    }

    override fun onError(e: RongIMClient.ErrorCode?) {}
}

/** Reports a send's outcome to the observer under "send_message". */
class SendMessageCallback(private val observer: Observer<Boolean>?) : IRongCallback.ISendMessageCallback {
    override fun onAttached(message: Message?) {}

    override fun onSuccess(message: Message?) {
        observer?.onEvent("send_message", true)
    }

    override fun onError(message: Message?, errorCode: RongIMClient.ErrorCode?) {
        observer?.onEvent("send_message", false)
    }
}

/** Logs out and opens the login screen, which explains why by the action (need_login, blocked_account, token_failure). */
class QuitRunnable(private val action: String) : Runnable {
    override fun run() {
        RongIM.getInstance().logout()
        Preferences.saveString("last_login_user_id", "0")
        AppConfig.getInstance().deleteUser()
        ARouter.getInstance().build("/account/login_activity").withString("action", action)
            .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            .navigation()
    }
}

/** After a dissolved group's messages are cleared, its conversation goes too. */
class ClearGroupMessagesCallback(private val groupId: String) : RongIMClient.ResultCallback<Boolean>() {
    override fun onSuccess(ok: Boolean?) {
        RongIM.getInstance().removeConversation(io.rong.imlib.model.Conversation.ConversationType.GROUP, groupId, null)
        ObserverManager.getInstance().notifyObserver("dissolution_group", groupId)
    }

    override fun onError(e: RongIMClient.ErrorCode?) {}
}

/** Puts a fetched user into the IM user cache. */
class UserInfoCallback(private val userId: String) : NetWorkCallBack<User>() {
    override fun onPostExecuteSuccess(requestTag: Any?, data: User?) {
        if (data != null) RongIM.getInstance().refreshUserInfoCache(userInfoOf(userId, data))
    }

    override fun onPostExecuteFailure(requestTag: Any?, e: Exception?) {}
}

/** Puts a fetched member into the IM user cache (the group card name comes with the member list). */
class GroupUserInfoCallback : NetWorkCallBack<User>() {
    override fun onPostExecuteSuccess(requestTag: Any?, data: User?) {
        if (data != null && data.userId.isNotEmpty()) RongIM.getInstance().refreshUserInfoCache(userInfoOf(data.userId, data))
    }

    override fun onPostExecuteFailure(requestTag: Any?, e: Exception?) {}
}

/** Puts a fetched group into the IM group cache. */
class GroupInfoCallback(private val groupId: String) : NetWorkCallBack<Group>() {
    override fun onPostExecuteSuccess(requestTag: Any?, data: Group?) {
        if (data != null) RongIM.getInstance().refreshGroupInfoCache(io.rong.imlib.model.Group(groupId, data.group_name, Uri.parse(data.photo ?: "")))
    }

    override fun onPostExecuteFailure(requestTag: Any?, e: Exception?) {}
}

private fun members(data: ListModel<MemberBean?>?, userIds: ArrayList<String>): List<UserInfo> {
    val out = ArrayList<UserInfo>()
    data?.list?.filterNotNull()?.forEach {
        val id = it.userId ?: return@forEach
        userIds.add(id)
        out.add(UserInfo(id, if (TextUtils.isEmpty(it.remark)) it.nickname else it.remark, Uri.parse(it.photo ?: "")))
    }
    return out
}

/** Answers the IM's group members (for @mentions). */
class GroupMembersCallback(private val userIds: ArrayList<String>, private val cb: RongIM.IGroupMemberCallback?) :
    NetWorkCallBack<ListModel<MemberBean?>?>() {
    override fun onPostExecuteSuccess(requestTag: Any?, data: ListModel<MemberBean?>?) {
        cb?.onGetGroupMembersResult(members(data, userIds))
    }

    override fun onPostExecuteFailure(requestTag: Any?, e: Exception?) {
        cb?.onGetGroupMembersResult(listOf())
    }
}

/** Answers the call kit's group member ids. */
class MemberListCallback(private val userIds: ArrayList<String>, private val r: RongCallKit.OnGroupMembersResult?) :
    NetWorkCallBack<ListModel<MemberBean?>?>() {
    override fun onPostExecuteSuccess(requestTag: Any?, data: ListModel<MemberBean?>?) {
        members(data, userIds)
        r?.onGotMemberList(userIds)
    }

    override fun onPostExecuteFailure(requestTag: Any?, e: Exception?) {
        r?.onGotMemberList(userIds)
    }
}

class ClearMessagesResultCallback(private val listener: (Boolean) -> Unit) : RongIMClient.ResultCallback<Boolean>() {
    override fun onSuccess(ok: Boolean?) = listener(ok ?: true)
    override fun onError(e: RongIMClient.ErrorCode?) = listener(false)
}

class RemoveConversationCallback(private val listener: (Boolean) -> Unit) : RongIMClient.ResultCallback<Boolean>() {
    override fun onSuccess(ok: Boolean?) = listener(ok ?: true)
    override fun onError(e: RongIMClient.ErrorCode?) = listener(false)
}

class CleanHistoryCallback(private val listener: (Boolean) -> Unit) : RongIMClient.OperationCallback() {
    override fun onSuccess() = listener(true)
    override fun onError(errorCode: RongIMClient.ErrorCode?) = listener(false)
}

/** Tells the user the message went into the favourites. */
class CollectionCallback : NetWorkCallBack<JsonObject>() {
    override fun onPostExecuteSuccess(requestTag: Any?, data: JsonObject?) {
        ToastUtils.show("收藏成功")
    }
}

/** Text, pictures, voice and short videos can be collected. */
object CollectFilter : MessageItemLongClickAction.Filter {
    override fun filter(message: UIMessage): Boolean {
        val c = message.content
        return c is TextMessage || c is ImageMessage || c is VoiceMessage || c is SightMessage
    }
}

/** What may be forwarded: the collectable kinds and contact cards, not red packets, transfers or notices. */
object ForwardFilter : MessageItemLongClickAction.Filter {
    override fun filter(message: UIMessage): Boolean {
        val c = message.content
        return (CollectFilter.filter(message) || c is ContactMessage) && c !is RCRedPacketMessage && c !is RCTransferAccountMessage
    }
}

/** Opens the forward screen with the message. */
object ForwardClickListener : MessageItemLongClickAction.MessageItemLongClickListener {
    override fun onMessageItemLongClick(context: Context, message: UIMessage): Boolean {
        ARouter.getInstance().build("/chat/forward_activity")
            .withParcelableArrayList("selectList", arrayListOf(message.message))
            .navigation(context)
        return true
    }
}
