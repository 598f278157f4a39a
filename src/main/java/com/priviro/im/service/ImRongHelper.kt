/*
 * Connects the app to the Rong IM and call SDKs and answers the SDK's callbacks for the rest of
 * the app. It is registered as a router service. The host calls init first so the shared task
 * helper exists, then initRongIm, which sets up push, message types, input extensions, long-press
 * actions and every listener, with this object as the target. Incoming messages, recalls,
 * connection changes and unread counts arrive through the callbacks and are turned into observer
 * events, screen navigation or notifications. User, group and member lookups read the local DAO
 * first; on a miss they start a background task and return null or an empty list at once. Local
 * group and member records also drive the mute, recall-permission and portrait-click rules.
 */
package com.priviro.im.service

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Base64
import android.view.View

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.priviro.RCSysMessage
import com.priviro.TipsMessage
import com.priviro.bc_base.ImService.ImRongService
import com.priviro.bc_base.entity.CommonConfig
import com.priviro.bc_base.entity.dao.GroupMemberDao
import com.priviro.bc_base.entity.dao.group.TGroupMember
import com.priviro.bc_base.entity.dao.group.TMember
import com.priviro.bc_base.task.GroupInfoTask
import com.priviro.bc_base.task.GroupMemberDataSource
import com.priviro.bc_base.task.UserInfoTask
import com.priviro.bc_base.utils.AppConfig
import com.priviro.bc_base.utils.StringUtils
import com.priviro.im.chat.ChatUtil
import com.priviro.im.dataSource.CollectionTask
import com.priviro.im.messages.ContactNotificationMessageProvider
import com.priviro.im.messages.RecallMessageItemProvider
import com.priviro.im.messages.collection.CollectionExtensioModule
import com.priviro.im.messages.gif.GIFMessageItemProvider
import com.priviro.im.messages.systen.RCNoticeMessage
import com.priviro.im.messages.systen.RCNoticeMessageProvider
import com.priviro.im.messages.systen.RCSysMessageProvider
import com.priviro.im.messages.systen.TextMessageItemProvider
import com.priviro.im.messages.vibration.RCVibrationMessage
import com.priviro.im.messages.vibration.VibrationExtensioModule
import com.priviro.im.module.SampleExtensionModule
import com.priviro.im.plug.LocationExtensioModule
import com.priviro.im.redpackage.MRedPacketExtensionModule
import com.priviro.im.transfer.MTransferAccountExtensionModule
import com.jrmf360.rylib.JrmfClient
import com.priviro.bc_base.utils.Const
import com.valrinor.framework.mvchelper.task.TaskHelper
import com.valrinor.framework.utils.Logger
import com.valrinor.framework.utils.Preferences
import com.valrinor.framework.utils.ToastUtils
import com.valrinor.framework.utils.observer.Observer
import com.valrinor.framework.utils.observer.ObserverManager

import io.rong.callkit.RongCallKit
import io.rong.common.FileUtils
import io.rong.common.RLog
import io.rong.contactcard.ContactCardExtensionModule
import io.rong.contactcard.IContactCardInfoProvider
import io.rong.contactcard.IContactCardInfoProvider.IContactCardInfoCallback
import io.rong.imkit.R
import io.rong.imkit.RongContext
import io.rong.imkit.RongExtensionManager
import io.rong.imkit.RongIM
import io.rong.imkit.RongMessageItemLongClickActionManager
import io.rong.imkit.manager.IUnReadMessageObserver
import io.rong.imkit.mention.IMentionedInputListener
import io.rong.imkit.mention.RongMentionManager
import io.rong.imkit.model.Event
import io.rong.imkit.model.GroupUserInfo
import io.rong.imkit.model.UIMessage
import io.rong.imkit.notification.MessageNotificationManager
import io.rong.imkit.userInfoCache.RongUserInfoManager
import io.rong.imkit.widget.provider.MessageItemLongClickAction
import io.rong.imkit.widget.provider.SightMessageItemProvider
import io.rong.imlib.MessageTag
import io.rong.imlib.RongIMClient
import io.rong.imlib.location.message.RealTimeLocationStartMessage
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Conversation.ConversationType
import io.rong.imlib.model.Group
import io.rong.imlib.model.MentionedInfo
import io.rong.imlib.model.Message
import io.rong.imlib.model.MessageContent
import io.rong.imlib.model.UnknownMessage
import io.rong.imlib.model.UserInfo
import io.rong.message.GIFMessage
import io.rong.message.HandshakeMessage
import io.rong.message.ImageMessage
import io.rong.message.NotificationMessage
import io.rong.message.PublicServiceMultiRichContentMessage
import io.rong.message.PublicServiceRichContentMessage
import io.rong.message.RecallNotificationMessage
import io.rong.message.SightMessage
import io.rong.message.TextMessage
import io.rong.message.VoiceMessage
import io.rong.push.RongPushClient
import io.rong.push.pushconfig.PushConfig
import io.rong.sight.SightExtensionModule

import java.util.Locale

import org.json.JSONObject

/**
 * 融云
 */
@Route(path = "/chat/rong_service")
class ImRongHelper : RongIMClient.OnReceiveMessageWrapperListener(), ImRongService, RongIM.OnSendMessageListener,
    RongIMClient.OnRecallMessageListener, RongIMClient.ConnectionStatusListener, IUnReadMessageObserver,
    RongIM.UserInfoProvider, RongIM.GroupUserInfoProvider, RongIM.GroupInfoProvider, RongIM.IGroupMembersProvider,
    RongCallKit.GroupMembersProvider, RongIM.ConversationClickListener, IMentionedInputListener {
    /**
     * Stored by init and kept for the life of this service.
     */
    private var context: Context? = null
    /**
     * Runs every background lookup and request in this class. It stays null until init is called,
     * and each use goes through a safe call, so before init those lookups do nothing.
     */
    private var taskHelper: TaskHelper<Any>? = null
    /**
     * Bound to the main looper, so any runnable posted here runs on the UI thread, whichever
     * thread the SDK callback came from.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Must run before any provider callback that has to fetch remote data, because it is what
     * creates taskHelper.
     */
    override fun init(context: Context?) {
        this.context = context
        this.taskHelper = TaskHelper()
    }

    /**
     * The order matters here. Push config is applied before RongIM.init, and the extension modules
     * are swapped after init, once RongExtensionManager has its defaults. Message types and
     * templates are registered before the listeners that rely on them, and the unread observer is
     * added last, for group, private and system conversations.
     */
    override fun initRongIm(context: Context) {
        //初始化推送
        RongPushClient.setPushConfig(PushConfig.Builder().enableOppoPush("YOUR_OPPO_APP_KEY", "YOUR_OPPO_APP_SECRET")
            .enableHWPush(true)
            .enableMiPush("YOUR_MI_APP_ID", "YOUR_MI_APP_KEY")
            .enableVivoPush(true)
            .enableFCM(true)
            .enableMeiZuPush("YOUR_MEIZU_APP_ID", "YOUR_MEIZU_APP_KEY").build())
        //初始化IM
        RongIM.init(context, CommonConfig.OSS.RONG_IM_KEY)
        //自定义群组消息输入扩展
        setMyExtensionModule()
        // With this on, the current user's info travels inside each sent message, so receivers can
        // show names and portraits without doing a lookup first.
        RongIM.getInstance().setMessageAttachedUserInfo(true)
        //设置发送消息监听
        RongIM.getInstance().setSendMessageListener(this)
        //自定义消息类型
        RongIM.registerMessageType(RCSysMessage::class.java)
        //自定义消息模板  特殊文本消息
        RongIM.registerMessageTemplate(RCSysMessageProvider())
        // TipsMessage is registered as a type only, with no item template; onReceived consumes it
        // and turns it into observer events.
        RongIM.registerMessageType(TipsMessage::class.java)
        RongIM.registerMessageType(RCNoticeMessage::class.java)
        RongIM.registerMessageTemplate(RCNoticeMessageProvider())
        RongContext.getInstance().showUnreadMessageIcon(true)
        RongContext.getInstance().showNewMessageIcon(true)
        RongIM.registerMessageTemplate(ContactNotificationMessageProvider())
        RongIM.registerMessageType(SightMessage::class.java)
        RongIM.registerMessageTemplate(SightMessageItemProvider())
        RongIM.registerMessageTemplate(RecallMessageItemProvider())
        RongIM.registerMessageTemplate(TextMessageItemProvider())
        RongIM.registerMessageType(GIFMessage::class.java)
        RongIM.registerMessageTemplate(GIFMessageItemProvider())

        // The recall, collect and forward long-press actions are added to the SDK's global action
        // manager; calling this twice would add them twice.
        initMessageItemLongClickAction()
        setInputProvider()
        // Connection changes drive the reconnect and forced-logout logic in onChanged.
        RongIM.setConnectionStatusListener(this)
        RongIMClient.setOnRecallMessageListener(this)
        // This takes over the "@" input so the app's own member picker opens instead of the SDK's.
        RongMentionManager.getInstance().mentionedInputListener = this
        RongMentionManager.getInstance().groupMembersProvider = this

        //监听未读消息数量
        RongIM.getInstance().addUnReadMessageCountChangedObserver(
            this,
            ConversationType.GROUP,
            ConversationType.PRIVATE,
            ConversationType.SYSTEM
        )
    }

    /**
     * 拓展栏
     */
    private lateinit var contactCardExtensionModule: ContactCardExtensionModule

    /**
     * Runs at construction, before init or initRongIm, so the contact-card module already exists
     * when setMyExtensionModule registers it.
     */
    init {
        contactCardExtensionModule = ContactCardExtensionModule(object : IContactCardInfoProvider {
            override fun getContactAppointedInfoProvider(
                id: String,
                name: String,
                portraitUri: String,
                iContactCardInfoCallback: IContactCardInfoCallback
            ) {
                // The local DAO is checked first so known contacts answer synchronously.
                var member: TMember? = GroupMemberDao.getInstance().findMemberById(id)
                if (member == null) {
                    // On a local miss, the card info is fetched with UserInfoTask, and
                    // ContactInfoCallback delivers it to the SDK callback later. If init has not
                    // run, taskHelper is null and the SDK callback is never answered.
                    taskHelper?.execute(
                        UserInfoTask(id),
                        ContactInfoCallback(id, iContactCardInfoCallback)
                    )
                } else {
                    // The display name is the remark name unless it is empty; in that case the
                    // nickname is used.
                    iContactCardInfoCallback.getContactCardInfoCallback(
                        arrayListOf(
                            UserInfo(
                                member.userId,
                                if (TextUtils.isEmpty(member.remarkName)) member.nickName else member.remarkName,
                                Uri.parse(member.photo)
                            )
                        )
                    )
                }
            }

            override fun getContactAllInfoProvider(iContactCardInfoCallback: IContactCardInfoCallback) {

            }
        }, ContactCardClickListener)
    }


    /**
     * A mention in any conversation opens the contact chooser in "alter_group_member" mode, with
     * the target id as groupId. Returning true marks the input as handled.
     */
    override fun onMentionedInput(conversationType: ConversationType?, targetId: String?): Boolean {
        ARouter.getInstance().build("/contacts/choose_friend_activity").withString("action", "alter_group_member")
            .withString("groupId", targetId).navigation()
        return true
    }

    /**
     * The count passed in is ignored; the unread total is queried again for private, group and
     * system conversations, so listeners always get the combined figure.
     */
    override fun onCountChanged(i: Int) {
        getUnreadMsgCount()
    }

    /**
     * If the client is already connected, success is reported at once. In that case the uid is not
     * saved again and setCurrentUserInfo is not called. Every outcome is reported to the observer
     * under the "user_login" event key.
     */
    override fun loginIM(uid: String?, token: String?, observer: Observer<Boolean>) {
        if (RongIM.getInstance().currentConnectionStatus
                != RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED
        ) {
            // On success, the uid is saved as the last login id and the local user record is
            // synced before the observer is told. Any connect error reports false; database-open
            // status is ignored.
            RongIM.connect(token, object : RongIMClient.ConnectCallback() {
                override fun onSuccess(success: String?) {
                    Logger.e("connection-------------------------->", "聊天服务器连接成功")
                    Preferences.saveString("last_login_user_id", uid)
                    setCurrentUserInfo(uid, token)
                    observer.onEvent("user_login", true)
                }

                override fun onError(errorCode: RongIMClient.ConnectionErrorCode?) {
                    observer.onEvent("user_login", false)
                }

                override fun onDatabaseOpened(status: RongIMClient.DatabaseOpenStatus?) {}
            })
        } else {
            // An existing connection counts as a successful login, even if it belongs to a
            // different uid.
            observer.onEvent("user_login", true)
        }
    }

    /**
     * Does nothing unless the client is connected. When connected, it refreshes the SDK's cache
     * for uid with the stored nickname and photo and makes that the current user. It then writes
     * uid and token back into the stored user and saves it through the DAO.
     */
    override fun setCurrentUserInfo(uid: String?, token: String?) {
        if (RongIM.getInstance().currentConnectionStatus
                == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED
        ) {
            val user = AppConfig.getInstance().user
            val userInfo = UserInfo(uid, user.nickname, Uri.parse(user.photo))
            RongIM.getInstance().refreshUserInfoCache(userInfo)
            RongIM.getInstance().currentUserInfo = userInfo
            // Throws if uid is null; by this point the SDK cache has already been updated.
            user.userId = uid!!
            user.accessToken = token
            GroupMemberDao.getInstance().saveUserInfo(user)
        }
    }

    /**
     * Asynchronous: the result comes back through UnreadCountCallback, not as a return value.
     */
    override fun getUnreadMsgCount() {
        RongIM.getInstance().getUnreadCount(
            UnreadCountCallback(),
            ConversationType.PRIVATE,
            ConversationType.GROUP,
            ConversationType.SYSTEM
        )
    }


    /**
     * Wraps the content in a new Message for the target and conversation type. The push text and
     * push data are passed to the SDK unchanged. The observer may be null and is handed to
     * SendMessageCallback.
     */
    override fun sendMessage(
        targetId: String,
        conversationType: Conversation.ConversationType,
        content: MessageContent,
        pushConten: String?,
        pushData: String?,
        observer: Observer<Boolean>?
    ) {
        RongIM.getInstance().sendMessage(
            Message.obtain(targetId, conversationType, content),
            pushConten,
            pushData,
            SendMessageCallback(observer)
        )
    }

    /**
     * Logs out of IM, sets the last login id to "0", deletes the stored user, then opens the login
     * screen. NEW_TASK with CLEAR_TASK removes every existing activity, so back cannot return to a
     * logged-in screen.
     */
    @SuppressLint("WrongConstant")
    override fun loginOut(context: Context) {
        RongIM.getInstance().logout()
        Preferences.saveString("last_login_user_id", "0")
        AppConfig.getInstance().deleteUser()
        ARouter.getInstance().build("/account/login_activity")
            .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            .navigation()
    }

    override fun navigationWallet(activity: Activity) {
        JrmfClient.intentWallet(activity)
    }

    /*
     * 启动聊天页面
     */
    override fun startConversation(
        context: Context,
        conversationType: Conversation.ConversationType,
        targetId: String,
        title: String,
        bundle: Bundle?
    ) {
        // The single-target form always passes newTask = false, so it gets CLEAR_TOP and
        // SINGLE_TOP.
        Logger.e("wanglaoji", "1111111111")
        startConversation(context, conversationType, targetId, title, bundle, false)
    }

    /*
     * 启动多人聊天页面
     */
    override fun startConversation(
        context: Context,
        privateTargetIds: String?,
        groupTargetIds: String?,
        bundle: Bundle?,
        forResult: Boolean,
        requestCode: Int
    ) {
        Logger.e("wanglaoji", "2222222222222222")
        val builder = Uri.parse("rong://" + context.applicationInfo.processName).buildUpon()
        builder.appendPath("conversationMulti")
            .appendQueryParameter("privateTargetId", privateTargetIds)
            .appendQueryParameter("groupTargetId", groupTargetIds)
        val uri = builder.build()
        val intent = Intent("android.intent.action.VIEW", uri)
        // CLEAR_TOP with SINGLE_TOP reuses an existing chat screen if one is in the stack, instead
        // of stacking a new one.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        if (bundle != null) {
            intent.putExtras(bundle)
        }
        // When forResult is true, context must be an Activity, or the cast throws
        // ClassCastException.
        if (forResult) {
            (context as Activity).startActivityForResult(intent, requestCode)
        } else {
            context.startActivity(intent)
        }
    }

    override fun startConversation(
        context: Context, conversationType: Conversation.ConversationType, targetId: String, title: String,
        bundle: Bundle?, newTask: Boolean
    ) {
        Logger.e("wanglaoji", "3333333333333333")
        // An empty targetId launches nothing at all.
        if (!TextUtils.isEmpty(targetId)) {
            val builder = Uri.parse("rong://" + context.applicationInfo.processName).buildUpon()
            // The type name is lowercased with Locale.US so the device locale cannot change the
            // path. For example, a type named "GROUP" gives
            // /conversation/group?targetId=…&title=….
            builder.appendPath("conversation").appendPath(conversationType.getName().lowercase(Locale.US))
                .appendQueryParameter("targetId", targetId).appendQueryParameter("title", title).build()
            val uri = builder.build()
            val intent = Intent("android.intent.action.VIEW", uri)

            // When newTask is true, no launch flags are added at all.
            if (!newTask) {
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            }

            if (bundle != null) {
                intent.putExtras(bundle)
            }
            context.startActivity(intent)
        }
    }

    /**
     * 在收到一条撤回消息后会回调。
     * @param message
     * @param recallNotificationMessage
     * @return
     */
    override fun onMessageRecalled(message: Message?, recallNotificationMessage: RecallNotificationMessage?): Boolean {
        // The recall event goes out on the SDK event bus so any open conversation view can swap
        // the original message for the recall notice.
        RongContext.getInstance().eventBus.post(
            Event.RemoteMessageRecallEvent(
                message!!.messageId,
                message.conversationType,
                recallNotificationMessage,
                true,
                message.targetId
            )
        )
        // The notification class's MessageTag flag is matched by equality. Only a flag exactly
        // equal to ISCOUNTED or ISPERSISTED triggers a notification, sent with left = 0.
        when (recallNotificationMessage!!.javaClass.getAnnotation(MessageTag::class.java).flag) {
            MessageTag.ISCOUNTED, MessageTag.ISPERSISTED -> MessageNotificationManager.getInstance()
                .notifyIfNeed(RongContext.getInstance(), message, 0)
        }
        // Returning true reports the recall as handled by this listener.
        return true
    }

    override fun onChanged(connectionStatus: RongIMClient.ConnectionStatusListener.ConnectionStatus?) {
        // Only TOKEN_INCORRECT and KICKED_OFFLINE_BY_OTHER_CLIENT are acted on; every other status
        // is ignored.
        if (connectionStatus === RongIMClient.ConnectionStatusListener.ConnectionStatus.TOKEN_INCORRECT
        ) {
            val token = AppConfig.getInstance().user.accessToken
            // On TOKEN_INCORRECT, one reconnect is tried with the stored access token. If there is
            // no stored token, the user is sent out with "token_failure".
            if (!token.isNullOrEmpty()) {
                RongIM.connect(token, object : RongIMClient.ConnectCallback() {
                    override fun onSuccess(userId: String?) {
                        Logger.e("connection-------------------------->", "聊天服务器连接成功")
                    }

                    override fun onDatabaseOpened(status: RongIMClient.DatabaseOpenStatus?) {
                        Logger.e("wanglaoji", "onDatabaseOpened" + status?.name)
                    }

                    override fun onError(errorCode: RongIMClient.ConnectionErrorCode?) {
                        // Only the error code equal to Const.ErrorCode.TOKEN_FAILURE forces a
                        // quit; any other connect error just leaves the client disconnected.
                        if (errorCode?.value ==Const.ErrorCode.TOKEN_FAILURE){
                            quit("token_failure")
                        }
                    }
                })
            } else {
                quit("token_failure")
            }
        } else if (connectionStatus === RongIMClient.ConnectionStatusListener.ConnectionStatus.KICKED_OFFLINE_BY_OTHER_CLIENT) {
            // Being kicked by another client quits with the "need_login" action.
            quit()
        }
    }

    /**
     * 被踢
     */
    @SuppressLint("WrongConstant")
    private fun quit() {
        quit("need_login")
    }

    private fun quit(action: String) {
        // Posting to the main-thread handler means QuitRunnable runs on the UI thread even when
        // the connection or receive callback fires elsewhere.
        handler.post(QuitRunnable(action))
    }

    /**
     * If the message's mentioned-user list contains "0", its mention info is replaced with a
     * MentionedInfo of type ALL with no user list or text. For example, ["0","u7"] becomes a
     * mention of everyone. Messages without mention info pass through untouched.
     */
    override fun onSend(message: Message?): Message? {
        val mentionedType = MentionedInfo.MentionedType.ALL
        val mentionedInfo = MentionedInfo(mentionedType, null, null)
        var userIdList: List<String>? = null
        if (message?.content?.mentionedInfo != null) {
            userIdList = message.content?.mentionedInfo?.mentionedUserIdList
        }
        if (userIdList != null && userIdList.contains("0")) {
            message?.content?.mentionedInfo = mentionedInfo
        }
        return message
    }

    override fun onReceived(message: Message?, left: Int, hasPackage: Boolean, offline: Boolean): Boolean {
        if (message != null && message.senderUserId == "1,2"
            && message.conversationType != Conversation.ConversationType.SYSTEM
        ) {
            message.conversationType == Conversation.ConversationType.PRIVATE
        }

        // TipsMessage is consumed here and never reaches the unread refresh, the extension modules
        // or notifications. Its type is parsed with Integer.parseInt, which throws
        // NumberFormatException on a non-numeric value.
        if (message?.content is TipsMessage) {
            val tipsMessage = message.content as TipsMessage
            // Type 1 sends "new_friend"/"add", and type 2 sends "group_kicking" with the tip
            // content. Type 3 does nothing. Types 4 to 6 are handled in the branch below; any
            // other type is ignored.
            if (Integer.parseInt(tipsMessage.type) == 1) {//通过加好友
                ObserverManager.getInstance().notifyObserver("new_friend", "add")
            } else {
                when {
                    Integer.parseInt(tipsMessage.type) == 2 -> //被踢
                        ObserverManager.getInstance()
                            .notifyObserver("group_kicking", tipsMessage.content)

                    Integer.parseInt(tipsMessage.type) != 3 ->
                        if (Integer.parseInt(tipsMessage.type) == 4) {
                            // A delete-friend tip naming the current user is skipped, so only the
                            // removed contact's id is published as "delete_friend".
                            if (tipsMessage.uid != AppConfig.getInstance().user.userId) {
                                ObserverManager.getInstance()
                                    .notifyObserver("delete_friend", tipsMessage.uid)
                            }
                        } else if (Integer.parseInt(tipsMessage.type) == 5) {//被封号
                            // A blocked-account tip forces a quit only when the message arrives
                            // live; offline delivery of the same tip does nothing.
                            if (!offline) {
                                quit("blocked_account")
                            }
                        } else if (Integer.parseInt(tipsMessage.type) == 6) {
                            ObserverManager.getInstance().notifyObserver("group_new_verify", "add")
                        }
                }
            }
            // Returning true here skips getUnreadMsgCount and all notification logic for tips.
            return true
        }
        if (message?.content is RCSysMessage) {
            val sysMessage = message.content as RCSysMessage
            // A group-notice refresh saves the notice text from extra under the group id, then
            // asks observers to reload the group. An admin change only triggers the reload.
            if (ChatUtil.isGroupNoticeRefresh(sysMessage)) {
                Preferences.setGroupNotice(message.targetId, sysMessage.extra)
                ObserverManager.getInstance().notifyObserver("refresh_group_info", message.targetId)
            } else if (ChatUtil.isUpdateGroupAdminMsg(sysMessage)) {
                ObserverManager.getInstance().notifyObserver("refresh_group_info", message.targetId)
            } else if (ChatUtil.isConfirmGroupInviteSimple(sysMessage)) {
                // A simple group-invite confirmation is deleted and returns false early, so it
                // never counts, reaches extension modules or notifies. Any other RCSysMessage
                // falls through to the normal path.
                ChatUtil.removeMessage(message)
                return false
            }
        }
        // The unread total is refreshed before routing, so badges update even when no notification
        // is shown.
        getUnreadMsgCount()
        // Every registered input extension module sees every message that reaches this point,
        // including vibration and notice messages.
        for (iExtensionModule in RongExtensionManager.getInstance().extensionModules) {
            iExtensionModule.onReceivedMessage(message)
        }

        // A vibration message opens the vibration details screen, passing the message, unless the
        // user is already viewing that conversation or isNotify rules it out.
        if (message?.content is RCVibrationMessage) {
            val inConversationPager = isInConversationPager(message.targetId, message.conversationType)
            if (!inConversationPager && isNotify(message.sentTime, message.targetId, message.conversationType)) {
                ARouter.getInstance().build("/chat/vibration_details_activity")
                    .withParcelable("message", message)
                    .navigation()
            }
        } else if (message?.content is RCNoticeMessage) {
            receivedNotice(message.content as RCNoticeMessage, message, left)
        } else {
            // Ordinary messages notify only when isNotify allows it; left is passed through so the
            // SDK can tell how many more messages are still arriving.
            if (isNotify(message!!.sentTime, message.targetId, message.conversationType)) {
                MessageNotificationManager.getInstance().notifyIfNeed(RongContext.getInstance(), message, left)
            }
        }
        return true
    }

    /**
     * extra must be a JSON object string; the JSONObject constructor throws JSONException
     * otherwise. optString returns an empty string for a missing "type", and that matches no
     * branch.
     */
    private fun receivedNotice(noticeMessage: RCNoticeMessage?, message: Message?, left: Int) {
        if (noticeMessage == null) {
            return
        }
        Logger.e("NoticeMessage", noticeMessage.content + "---------" + noticeMessage.extra)
        val jsonObject = JSONObject(noticeMessage.extra)
        when (jsonObject.optString("type")) {
            "1" -> {//清除群聊记录
                val groupId = jsonObject.optString("groupId")
                // Type "1" clears the group's local messages. ClearGroupMessagesCallback receives
                // the group id so it knows which group finished.
                RongIM.getInstance().clearMessages(
                    ConversationType.GROUP,
                    groupId, ClearGroupMessagesCallback(groupId)
                )
            }
            "10" -> {//专题关注
                // Types "10", "11" and "12" each raise a notification through
                // MyMessageNotificationManager, then publish their own observer key with no
                // payload.
                MyMessageNotificationManager.getInstance().notifyIfNeed(RongContext.getInstance(), message)
                ObserverManager.getInstance().notifyObserver("follow_topic", null)
            }
            "11" -> {//专题评论
                MyMessageNotificationManager.getInstance().notifyIfNeed(RongContext.getInstance(), message)
                ObserverManager.getInstance().notifyObserver("topic_comment", null)
            }
            "12"->{
                MyMessageNotificationManager.getInstance().notifyIfNeed(RongContext.getInstance(), message)
                ObserverManager.getInstance().notifyObserver("topic_child_comment", null)
            }
        }
    }

    /**
     * This is the SDK's user-info provider. A local hit is returned at once. On a miss,
     * UserInfoTask is started, UserInfoCallback handles the result and null is returned, so the
     * SDK shows nothing until the fetch completes.
     */
    override fun getUserInfo(userId: String): UserInfo? {
        val member: TMember? = GroupMemberDao.getInstance().findMemberById(userId)
        return if (member == null) {
            taskHelper?.execute(UserInfoTask(userId), UserInfoCallback(userId))
            null
        } else {
            // As with contact cards, the remark name wins unless it is empty; then the nickname is
            // shown.
            UserInfo(member.userId,
                if (TextUtils.isEmpty(member.remarkName)) member.nickName else member.remarkName, Uri.parse(member.photo))
        }
    }

    /**
     * Returns the stored group card name for this member. On a miss, the user's info is fetched
     * with UserInfoTask and null is returned for now.
     */
    override fun getGroupUserInfo(groupId: String, userId: String): GroupUserInfo? {
        val tMember = GroupMemberDao.getInstance().findGroupMemberById(groupId, userId)
        //groupUserId 群名片
        return if (tMember == null) {
            taskHelper?.execute(UserInfoTask(userId), GroupUserInfoCallback())
            null
        } else {
            GroupUserInfo(groupId, userId, tMember.groupUserName)
        }
    }

    /**
     * A local group record gives the name and photo. Otherwise GroupInfoTask is started and null
     * is returned until GroupInfoCallback gets the result.
     */
    override fun getGroupInfo(groupId: String): Group? {
        val tGroup = GroupMemberDao.getInstance().findGroupById(groupId)
        return if (tGroup == null) {
            taskHelper?.execute(GroupInfoTask(groupId), GroupInfoCallback(groupId))
            null
        } else {
            Group(groupId, tGroup.group_name, Uri.parse(tGroup.photo))
        }
    }

    /**
     * Member ids are always loaded remotely through GroupMemberDataSource. The empty list and the
     * SDK callback both go to GroupMembersCallback. A null groupId throws here.
     */
    override fun getGroupMembers(groupId: String?, callback: RongIM.IGroupMemberCallback?) {
        val userIds = ArrayList<String>()
        taskHelper?.execute(GroupMemberDataSource(groupId!!), GroupMembersCallback(userIds, callback))
    }

    /**
     * The list is returned at once, before the task completes, and the same list instance is
     * handed to MemberListCallback along with the call-kit result callback.
     */
    override fun getMemberList(groupId: String?, result: RongCallKit.OnGroupMembersResult?): ArrayList<String> {
        val userIds = ArrayList<String>()
        taskHelper?.execute(GroupMemberDataSource(groupId!!), MemberListCallback(userIds, result))
        return userIds
    }

    /**
     * Clears local messages asynchronously; ClearMessagesResultCallback passes the outcome to
     * listener as a Boolean.
     */
    override fun clearMessages(
        conversationType: Conversation.ConversationType,
        targetId: String,
        listener: (Boolean) -> Unit
    ) {
        RongIM.getInstance()
            .clearMessages(conversationType, targetId, ClearMessagesResultCallback(listener))
    }

    /**
     * Removes the conversation entry asynchronously and reports through
     * RemoveConversationCallback.
     */
    override fun removeConversation(
        conversationType: Conversation.ConversationType,
        targetId: String,
        listener: (Boolean) -> Unit
    ) {
        RongIM.getInstance().removeConversation(conversationType, targetId, RemoveConversationCallback(listener))
    }


    /**
     * Customer-service and public-service conversations are never routed here and return false. A
     * group click opens the member screen for that user in that group. A private click opens the
     * user details screen.
     */
    override fun onUserPortraitClick(
        context: Context?, conversationType: ConversationType?, userInfo: UserInfo?, targetId: String
    ): Boolean {
        if (conversationType !== ConversationType.CUSTOMER_SERVICE &&
            conversationType !== ConversationType.PUBLIC_SERVICE &&
            conversationType !== ConversationType.APP_PUBLIC_SERVICE
        ) {
            if (conversationType === ConversationType.GROUP) {
                // Clicks are ignored when the sender id is a substring of "1,2", such as "1" or
                // "2". This throws if userInfo is null.
                if (!"1,2".contains(userInfo!!.userId)) {
                    val member: TGroupMember? = GroupMemberDao.getInstance()
                        .findGroupMemberById(targetId, RongIM.getInstance().currentUserId)
                    // If the current user's local membership in this group has role 3, the click
                    // is consumed by returning true and no screen opens.
                    val role = member?.role
                    if (role != null && role == 3) {
                        return true
                    }
                    ARouter.getInstance().build("/contacts/group_member_activity")
                        .withString("userId", userInfo?.userId)
                        .withString("groupId", targetId)
                        .navigation()
                }
            } else if (conversationType === ConversationType.PRIVATE) {
                // In private chats the check is on the conversation's targetId, not on the clicked
                // user's id.
                if (!"1,2".contains(targetId)) {
                    ARouter.getInstance().build("/contacts/userInfo_details_activity").withString("userId", userInfo?.userId)
                        .navigation()
                }
            }
        }
        // Returning false leaves the SDK's own portrait handling in place after any navigation
        // above.
        return false
    }

    /**
     * The long-press and message-click callbacks below all return false, so the SDK's default
     * behaviour runs for each of them.
     */
    override fun onUserPortraitLongClick(
        context: Context?,
        conversationType: ConversationType?,
        userInfo: UserInfo?,
        targetId: String?
    ): Boolean {
        return false
    }

    override fun onMessageClick(
        context: Context?,
        view: View?,
        message: Message?
    ): Boolean {
        return false
    }

    override fun onMessageLinkClick(
            context: Context?,
            s: String?,
            message: Message?
    ): Boolean {
        return false
    }

    override fun onMessageLongClick(
        context: Context?,
        view: View?,
        message: Message?
    ): Boolean {
        return false
    }

    /**
     * Returning true reports the send result as handled; the result itself is not inspected.
     */
    override fun onSent(
        message: Message?,
        sentMessageErrorCode: RongIM.SentMessageErrorCode?
    ): Boolean {
        return true
    }

    /**
     * Registers this object as the receive listener and as the user, group-user and group-info
     * provider. Passing true lets the SDK cache what the providers return. This object also
     * handles conversation clicks and supplies group members to the call kit.
     */
    private fun setInputProvider() {
        RongIM.setOnReceiveMessageListener(this)
        RongIM.setUserInfoProvider(this, true)
        RongIM.setGroupUserInfoProvider(this, true)
        RongIM.setGroupInfoProvider(this, true)
        RongIM.setConversationClickListener(this)
        RongCallKit.setGroupMemberProvider(this)
        //融云音视频使用
    }


    /**
     * Every default module is removed first, through both the iterator and
     * unregisterExtensionModule, so only the modules added below stay. The red-packet and transfer
     * modules are added only when SHOW_WALLET equals 1.
     */
    private fun setMyExtensionModule() {
        //获取系统拓展移除
        val iterator = RongExtensionManager.getInstance().extensionModules.iterator()
        while (iterator.hasNext()) {
            val iExtensionModule = iterator.next()
            iterator.remove()
            RongExtensionManager.getInstance().unregisterExtensionModule(iExtensionModule)
        }
        //自定拓展加入
        RongExtensionManager.getInstance().registerExtensionModule(SampleExtensionModule())
        RongExtensionManager.getInstance().registerExtensionModule(SightExtensionModule())  //录制小视频
        if (CommonConfig.OSS.SHOW_WALLET == 1) {//红包
            RongExtensionManager.getInstance().registerExtensionModule(MRedPacketExtensionModule())
        }
        RongExtensionManager.getInstance().registerExtensionModule(VibrationExtensioModule())  //震动
        RongExtensionManager.getInstance().registerExtensionModule(LocationExtensioModule())  //地址
        RongExtensionManager.getInstance().registerExtensionModule(contactCardExtensionModule)  //名片
        RongExtensionManager.getInstance().registerExtensionModule(CollectionExtensioModule())
        if (CommonConfig.OSS.SHOW_WALLET == 1) {//转账
            RongExtensionManager.getInstance().registerExtensionModule(MTransferAccountExtensionModule())
        }
    }


    /**
     * Builds the push text sent with a recall, using the sender's cached name. If the sender is
     * not in the user cache, the name stays blank.
     */
    private fun getPushContent(context: Context, message: UIMessage): String {
        var name = ""
        val userInfo = RongUserInfoManager.getInstance().getUserInfo(message.senderUserId)
        if (userInfo != null) {
            name = userInfo.name
        }
        return context.getString(R.string.rc_user_recalled_message, name)
    }

    private fun initMessageItemLongClickAction() {
        // 撤回消息
        val messageRecall = MessageItemLongClickAction.Builder().titleResId(R.string.rc_dialog_item_message_recall)
            .actionListener(object : MessageItemLongClickAction.MessageItemLongClickListener {
                // When the network is unavailable, a toast is shown instead of recalling. Either
                // way the press counts as handled.
                override fun onMessageItemLongClick(context: Context, uiMessage: UIMessage): Boolean {
                    if (RongIM.getInstance().currentConnectionStatus
                        == RongIMClient.ConnectionStatusListener.ConnectionStatus.NETWORK_UNAVAILABLE
                    ) {
                        ToastUtils.show(context.resources.getString(R.string.rc_recall_failed_for_network_unavailable))
                    } else {
                        RongIM.getInstance().recallMessage(uiMessage.message, getPushContent(context, uiMessage))
                    }
                    return true
                }
            }
            ).showFilter(object : MessageItemLongClickAction.Filter {
                // The recall item is shown only for content that is not notification, handshake,
                // public-service rich, real-time location or unknown. The message must also not be
                // cancelled or in an encrypted conversation, and it must pass the time, status and
                // sender rules below.
                override fun filter(message: UIMessage): Boolean {
                    var rt = false
                    if (!(message.content is NotificationMessage) &&
                        !(message.content is HandshakeMessage) &&
                        !(message.content is PublicServiceRichContentMessage) &&
                        !(message.content is RealTimeLocationStartMessage) &&
                        message.content !is UnknownMessage &&
                        !(message.content is PublicServiceMultiRichContentMessage) &&
                        message.sentStatus !== Message.SentStatus.CANCELED &&
                        message.conversationType !== ConversationType.ENCRYPTED
                    ) {
                        //取融云返回的时间 , 服务器时间 delta time 客户端时间 && 服务器时间 - 客户端时间 < message recall duration
                        val deltaTime = RongIM.getInstance().deltaTime
                        // Subtracting the SDK's delta time converts the local clock to estimated
                        // server time, so message age is measured on the same clock as sentTime.
                        val recallTime = System.currentTimeMillis() - deltaTime
                        val sentStatusMessage = message.sentStatus != Message.SentStatus.SENDING
                            && message.sentStatus != Message.SentStatus.FAILED
                        var enableMessageRecall = false
                        val messageRecallInterval: Int
                        // If either resource is missing, the interval becomes -1.
                        // enableMessageRecall also stays false if the boolean itself is missing,
                        // so recall is not offered.
                        messageRecallInterval = try {
                            val resources = RongContext.getInstance().resources
                            enableMessageRecall = resources.getBoolean(R.bool.rc_enable_message_recall)
                            RongContext.getInstance().resources.getInteger(R.integer.rc_message_recall_interval)
                        } catch (e: Resources.NotFoundException) {
                            RLog.e(
                                "RongMessageItemLongClickActionManager",
                                "rc_message_recall_interval not configure in rc_config.xml"
                            )
                            e.printStackTrace()
                            -1
                        }
                        // Interval in seconds, times 1000. With an interval of 120, recallTime
                        // 500000 and sentTime 400000, the age is 100000 ≤ 120000, so recall is
                        // allowed. At sentTime 300000 the age is 200000, which is over the limit.
                        val canRecallMessageBySentTime = recallTime - message.sentTime <= messageRecallInterval * 1000
                        if (sentStatusMessage && enableMessageRecall && canRecallMessageBySentTime) {
                            // Own messages can always be recalled. Another member's message can be
                            // recalled only in a group, and only if isReCall grants it.
                            if (message.senderUserId == RongIM.getInstance().currentUserId
                            ) { //是自己发送的消息
                                rt = true
                            } else {  //群内按角色判断能否撤回他人消息
                                val type = message.conversationType
                                when (type) {
                                    ConversationType.GROUP -> if (isReCall(message.targetId, message.senderUserId)) {
                                        rt = true
                                    }
                                    else -> {}
                                }
                            }
                            // This check runs after the sender check, so customer-service,
                            // public-service, system and chatroom messages are never recallable,
                            // even if they were sent by the current user.
                            if (message.conversationType == ConversationType.CUSTOMER_SERVICE ||
                                message.conversationType == ConversationType.APP_PUBLIC_SERVICE ||
                                message.conversationType == ConversationType.PUBLIC_SERVICE ||
                                message.conversationType == ConversationType.SYSTEM ||
                                message.conversationType == ConversationType.CHATROOM
                            ) {
                                rt = false
                            }
                        }
                    }
                    return rt
                }
            }).build()

        RongMessageItemLongClickActionManager.getInstance().addMessageItemLongClickAction(messageRecall)
        // 自定义收藏消息
        val collectMessage = MessageItemLongClickAction.Builder().title("收藏")
            .showFilter(CollectFilter)
            .actionListener(object : MessageItemLongClickAction.MessageItemLongClickListener {
                // With no network, nothing happens and true is returned. A message without user
                // info shows a failure toast and returns false. Otherwise it is collected.
                override fun onMessageItemLongClick(context: Context, uiMessage: UIMessage): Boolean {
                    if (RongIM.getInstance().currentConnectionStatus
                        == RongIMClient.ConnectionStatusListener.ConnectionStatus.NETWORK_UNAVAILABLE
                    ) {
                        return true
                    }
                    if (null == uiMessage.userInfo) {
                        ToastUtils.show("收藏失败")
                        return false
                    } else {
                        collectionMessage(uiMessage)
                    }
                    return true
                }
            }).build()
        RongMessageItemLongClickActionManager.getInstance().addMessageItemLongClickAction(collectMessage)

        // 自定义转发消息
        val forwardMessage = MessageItemLongClickAction.Builder().title("转发")
            .showFilter(ForwardFilter)
            .actionListener(ForwardClickListener)
            .build()
        // Collect and forward use shared filter and listener objects, and they are added after
        // recall in this order.
        RongMessageItemLongClickActionManager.getInstance().addMessageItemLongClickAction(forwardMessage)
    }

    /**
     * 能否撤回
     * @param targetId 群ID
     * @param sendId 消息发送者
     */
    private fun isReCall(targetId: String, sendId: String): Boolean {
        // Both memberships come from the local DAO. If the sender is not stored for this group,
        // recall is refused at once.
        val nowMember = GroupMemberDao.getInstance().findGroupMemberById(targetId, AppConfig.getInstance().user.userId)
        val reMember = GroupMemberDao.getInstance().findGroupMemberById(targetId, sendId) ?: return false
        val nowRole : Int? = nowMember?.role
        val reRole : Int? = reMember.role
        when {
            // Role 1 may recall any member's message in the group.
            nowMember?.role != null && nowMember.role == 1 -> { // 群主
                return true
            }
            // Role 2 may recall any message except one from a role-1 member. Every other role, or
            // no local record for the current user, gets false.
            nowRole != null && nowRole == 2 -> { // 管理员
                if (reRole != 1) { // 可以撤回除群主以外的成员
                    return true
                }
            }
        }
        return false
    }

    /**
     * 消息是否通知  true=通知
     */
    private fun isNotify(sendTime: Long, targetId: String?, conversationType: Conversation.ConversationType?): Boolean {
        // endTime stays 0 when the record has no end time, so any positive send time passes the
        // comparison below.
        var endTime = 0L
        when {
            conversationType == Conversation.ConversationType.GROUP -> {
                // A group message from a group not stored locally never notifies.
                val group = GroupMemberDao.getInstance().findGroupById(targetId ?: "")
                if (group != null) {
                    // Type "0" always notifies and "5" never does. For any other type, the stored
                    // endTime (in seconds) is compared with the send time.
                    when (group.type) {
                        "0" -> return true
                        "5" -> return false
                        else -> {
                            if (!TextUtils.isEmpty(group.endTime)) {
                                endTime = group.endTime!!.toLong()
                            }
                            // sendTime is in milliseconds, so it is divided by 1000 before the
                            // compare. For example, endTime 1000 and sendTime 1500000 gives 1500 >
                            // 1000, so it notifies. sendTime 900000 gives 900, so it stays silent.
                            // A non-numeric endTime throws.
                            return endTime < sendTime / 1000
                        }
                    }
                } else { // 消息在网络发来 群未在本地
                    return false
                }
            }
            conversationType == Conversation.ConversationType.PRIVATE -> {
                val member = GroupMemberDao.getInstance().findMemberById(targetId ?: "")
                if (member != null) {
                    when (member.type) {
                        "0" -> return true
                        "5" -> return false
                        else -> {
                            if (!TextUtils.isEmpty(member.endTime)) {
                                endTime = member.endTime!!.toLong()
                            }
                            return endTime < sendTime / 1000
                        }
                    }
                } else {
                    // A private sender with no local record always notifies. Any conversation type
                    // other than group or private always does too.
                    return true
                }
            }
            else -> return true
        }
    }

    /**
     * 判断聊天界面是否在顶部
     */
    private fun isInConversationPager(id: String?, type: Conversation.ConversationType?): Boolean {
        // Only the first entry of the current conversation list is compared; an empty list gives
        // false.
        for (info in RongContext.getInstance().currentConversationList) {
            return (id == info.targetId) && (type == info.conversationType)
        }
        return false
    }

    /**
     * 收藏消息
     */
    private fun collectionMessage(uiMessage: UIMessage) {
        // Collection type codes: text 1, image 2, voice 3, sight 4, anything else 0.
        val type = when {
            uiMessage.content is TextMessage -> 1
            uiMessage.content is ImageMessage -> 2
            uiMessage.content is VoiceMessage -> 3
            uiMessage.content is SightMessage -> 4
            else -> 0
        }
        // These three assignments change the shared UIMessage and its Message in place, so the
        // stripped ids stay on the objects after collecting.
        uiMessage.userInfo.userId = StringUtils.clearPrefixById(uiMessage.userInfo.userId)
        uiMessage.message.senderUserId = StringUtils.clearPrefixById(uiMessage.message.senderUserId)
        uiMessage.message.targetId = StringUtils.clearPrefixById(uiMessage.message.targetId)
        // The payload is the encoded content. For image, voice and sight, a missing base64 is
        // filled first from the thumbnail or voice file, so the payload carries that data. Other
        // content types send an empty payload.
        val commentText = when (uiMessage.content) {
            is TextMessage -> {
                String(uiMessage.content.encode())
            }
            is ImageMessage -> {
                val im=uiMessage.content as ImageMessage
                if (im.base64==null){
                    im.base64= Base64.encodeToString(FileUtils.getByteFromUri(im.thumUri), Base64.NO_WRAP)
                }
                String(im.encode())
            }
            is VoiceMessage -> {
                val im=uiMessage.content as VoiceMessage
                if (im.base64==null){
                    im.base64= Base64.encodeToString(FileUtils.getByteFromUri(im.uri), Base64.NO_WRAP)
                }
                String(im.encode())
            }
            is SightMessage -> {
                val im=uiMessage.content as SightMessage
                if (im.base64==null){
                    im.base64= Base64.encodeToString(FileUtils.getByteFromUri(im.thumbUri), Base64.NO_WRAP)
                }
                String(im.encode())
            }
            else -> ""
        }
        // The upload runs in the background; its result is handled by CollectionCallback.
        taskHelper?.execute(CollectionTask(type, commentText), CollectionCallback())
    }


    override fun cleanHistoryMessages(
        conversationType: ConversationType, targetId: String, recordTime: Long, listener: (Boolean) -> Unit
    ) {
        // Removes remote history up to recordTime on the server, through RongIMClient rather than
        // RongIM. CleanHistoryCallback reports the outcome to listener.
        RongIMClient.getInstance().cleanRemoteHistoryMessages(conversationType, targetId, recordTime,
            CleanHistoryCallback(listener))
    }
}
