/*
 * Shows one chat conversation opened from a URI whose last path segment names the conversation
 * type and whose query carries targetId and title, and hosts the message list in
 * ConversationFragmentEx. For group chats the presenter loads group info and members
 * asynchronously; groupinfoSuccess and queryGroupMemberSuccess fill groupInfo and memberLord, and
 * addTopFragment only attaches the pinned top panel once both are set, so it is called from each
 * path. The group owner's latest message is shown in tvLastMsg, first from history and then from
 * live EventBus events. String keys from ObserverManager trigger reloads or close the screen, and
 * onDestroy unregisters every key plus EventBus.
 */
package com.priviro.im.activity

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.support.v7.widget.DefaultItemAnimator
import android.support.v7.widget.LinearLayoutManager
import android.text.SpannableStringBuilder
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import com.alibaba.android.arouter.launcher.ARouter
import com.priviro.bc_base.contract.ChatContract
import com.priviro.bc_base.entity.ListModel
import com.priviro.bc_base.entity.User
import com.priviro.bc_base.entity.group.Group
import com.priviro.bc_base.entity.group.MemberBean
import com.priviro.bc_base.presenter.ChatPresenter
import com.priviro.bc_base.utils.AppConfig
import com.priviro.bc_base.utils.gone
import com.priviro.bc_base.utils.visible
import com.priviro.im.R
import com.priviro.im.adapter.UserImageAdapter
import com.priviro.im.databinding.ActivityChatBinding
import com.priviro.im.fragment.ConversationFragmentEx
import com.priviro.im.fragment.GroupNoticeFragment
import com.priviro.im.fragment.TopConversationFragmentEx
import com.priviro.im.messages.vibration.RCVibrationMessage
import com.valrinor.framework.abs.BaseActivity
import com.valrinor.framework.utils.DensityUtil
import com.valrinor.framework.utils.ToastUtils
import com.valrinor.framework.utils.observer.Observer
import com.valrinor.framework.utils.observer.ObserverManager
import io.rong.contactcard.message.ContactMessage
import io.rong.eventbus.EventBus
import io.rong.imkit.RongIM
import io.rong.imkit.emoticon.AndroidEmoji
import io.rong.imkit.model.Event
import io.rong.imlib.RongCommonDefine
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.message.FileMessage
import io.rong.message.ImageMessage
import io.rong.message.LocationMessage
import io.rong.message.RichContentMessage
import io.rong.message.SightMessage
import io.rong.message.TextMessage
import io.rong.message.VoiceMessage
import org.jetbrains.anko.bundleOf
import java.util.Locale

class ChatActivity : BaseActivity<ChatPresenter>(), ChatContract.View, Observer<String> {

    /**
     * Null when the intent data has no targetId query; the later `!!` uses then throw.
     */
    private val mTargetId: String? by lazy {
        intent.data?.getQueryParameter("targetId")
    }
    private val mTitle: String? by lazy {
        intent.data?.getQueryParameter("title")
    }
    private val mConversationType: Conversation.ConversationType by lazy {
        // Resolved on first use by uppercasing the last path segment with Locale.US, so
        // ".../conversation/group" gives GROUP. A missing intent data or segment throws at `!!`,
        // and an unknown name makes valueOf throw IllegalArgumentException.
        io.rong.imlib.model.Conversation.ConversationType.valueOf(intent.data?.lastPathSegment!!.uppercase(Locale.US))
    }
    private var noticeFragment: GroupNoticeFragment? = null
    private var topFragment: TopConversationFragmentEx? = null
    private var fragment: ConversationFragmentEx? = null
    private var groupInfo: Group? = null
    /**
     * Lazy so the cast of the inherited rootDataBinding happens only when a view is first touched.
     */
    private val binding by lazy { rootDataBinding as ActivityChatBinding }
    private var usersAdapter: UserImageAdapter? = null
    /**
     * Main-looper handler for delayed view updates; onDestroy clears it so no posted runnable
     * touches views after the activity is gone.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Group member whose type is 1, taken from the latest member list. Null until
     * queryGroupMemberSuccess, it gates addTopFragment and decides which messages setLordMessage
     * shows.
     */
    private var memberLord: MemberBean? = null
    /**
     * The signed-in user's own entry in the group's member list; the group info screen opens only
     * once this is set.
     */
    private var mCurrentMember: MemberBean? = null

    override fun initPresenter(): ChatPresenter {
        return ChatPresenter(this)
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_chat
    }

    override fun initialize() {
        title = mTitle
        isTouchHide = false
        topFragment = TopConversationFragmentEx()
        noticeFragment = GroupNoticeFragment()
        fragment = ConversationFragmentEx()
        // The fragment gets a URI rebuilt from the parsed values, with the type name lowercased
        // and targetId and title kept as query parameters.
        val uri = Uri.parse("rong://${applicationInfo.packageName}").buildUpon()
                .appendPath("conversation").appendPath(mConversationType.getName().lowercase())
                .appendQueryParameter("targetId", mTargetId)
                .appendQueryParameter("title", mTitle)
                .build()

        fragment?.setUri(uri)

        if (io.rong.imlib.model.Conversation.ConversationType.GROUP == mConversationType) {
            // Both requests answer asynchronously and in no fixed order. memberLord is still null
            // here, so the addTopFragment and getLaseMessage calls below do nothing useful yet;
            // the member callback repeats them.
            presenter.groupinfoTask(mTargetId!!)
            presenter.queryGroupMember(mTargetId!!, true)

            ObserverManager.getInstance().registerObserver("dissolution_group", this)
            ObserverManager.getInstance().registerObserver("refresh_group_info", this)
            ObserverManager.getInstance().registerObserver("exit_group", this)
            ObserverManager.getInstance().registerObserver("refresh_group_member", this)
            ObserverManager.getInstance().registerObserver("group_kicking", this)
            // EventBus is registered only for group chats, because its events only feed the
            // owner's last-message banner.
            EventBus.getDefault().register(this)
            initTopEvent()
            addFragment(fragment!!, R.id.fl_container)
            addTopFragment()
            getLaseMessage()
        } else if (io.rong.imlib.model.Conversation.ConversationType.PRIVATE == mConversationType) {
            // Private chats hide the member strip and reload the peer's info so the title can show
            // the remark.
            gone(binding.llUserList)
            addFragment(fragment!!, R.id.fl_container)
            presenter.userInfoTask(mTargetId!!)
            ObserverManager.getInstance().registerObserver("delete_friend_list", this)
            ObserverManager.getInstance().registerObserver("update_friend_info", this)
            ObserverManager.getInstance().registerObserver("delete_friend", this)
        } else {

            addFragment(fragment!!, R.id.fl_container)
            gone(binding.llUserList)
        }

        // Registered for every conversation type so any chat can close when a forward targets
        // another conversation.
        ObserverManager.getInstance().registerObserver("forward_message", this)


    }

    /**
     * Retracting slides the top container up by 164dp; tapping the last-message line slides it
     * back to 0. startAnimation swaps which of the two controls is visible when the slide ends.
     */
    private fun initTopEvent() {
        binding.ivRetract.setOnClickListener {
            startAnimation(binding.topNoticeContainer, 300, 0F, -DensityUtil.dip2px(this, 164F).toFloat())
        }
        binding.tvLastMsg.setOnClickListener {
            startAnimation(binding.topNoticeContainer, 300, -DensityUtil.dip2px(this, 164F).toFloat(), 0F)
        }

    }

    /**
     * Makes userList a horizontal, fixed-size strip backed by UserImageAdapter; usersAdapter stays
     * null until this runs.
     */
    private fun initUserList() {
        binding.userList.setHasFixedSize(true)
        binding.userList.itemAnimator = DefaultItemAnimator()
        val manager = LinearLayoutManager(this)
        manager.orientation = LinearLayoutManager.HORIZONTAL
        binding.userList.layoutManager = manager
        usersAdapter = UserImageAdapter(this)
        binding.userList.adapter = usersAdapter
    }

    override fun showLoading(vararg task: Any) {

    }

    /**
     * The title gets the member count, e.g. "Team" with 12 members becomes "Team(12)".
     * getMemberByLord must run first because addTopFragment and getLaseMessage both depend on
     * memberLord.
     */
    override fun queryGroupMemberSuccess(memberModel: ListModel<MemberBean>) {
        title = "$mTitle(${memberModel.list.size})"
        getMemberByLord(memberModel)
        addTopFragment()
        getLaseMessage()

        if (mConversationType == io.rong.imlib.model.Conversation.ConversationType.GROUP){
            mCurrentMember = getCurrentMember(memberModel.list)
        }

    }

    /**
     * Returns null when the signed-in user is not in the list, which leaves the group menu showing
     * a toast.
     */
    private fun getCurrentMember(memberModel: List<MemberBean>): MemberBean? {

        return memberModel.firstOrNull{
            it.userId == AppConfig.instance.getUser().userId
        }
    }



    override fun queryGroupMemberFailure(exception: Exception) {

    }

    override fun groupinfoSuccess(groupInfo: Group) {
        this.groupInfo = groupInfo
        // is_top is compared as the string "1"; any other value, null included, hides the top
        // layout.
        if ("1" == groupInfo.is_top) {
            visible(binding.topLayout)
            addTopFragment()
        } else {
            gone(binding.topLayout)
        }

        val notice = groupInfo.notice
        // Only a non-null, non-empty notice reveals the notice bar; otherwise it keeps its layout
        // visibility.
        if (!notice.isNullOrEmpty()) {
            showGroupNotice(notice!!)
        }
    }

    /**
     * Selecting the TextView is what lets a marquee-ellipsized text scroll, if the layout uses
     * one.
     */
    fun showGroupNotice(notice: String) {
        visible(binding.llGroupNotice)
        binding.tvGroupNotice.text = notice
        binding.tvGroupNotice.isSelected = true
    }

    override fun groupinfoFailure(exception: Exception) {

    }

    override fun userInfoSuccess(user: User?) {
        // The title becomes the peer's remark, which is null when user or remark is null.
        title = user?.remark
    }

    override fun userInfoFailure(exception: Exception) {

    }

    private fun addTopFragment() {
        if (memberLord == null || groupInfo == null) return
        // The isAdded check stops a second add when both async callbacks reach this point after
        // the panel is attached.
        if ("1" != groupInfo!!.is_top || topFragment!!.isAdded) return
        synchronized(ChatActivity::class.java) {

            val topUri = Uri.parse("rong://${applicationInfo.packageName}").buildUpon()
                    .appendPath("conversation").appendPath(mConversationType.getName().lowercase())
                    .appendQueryParameter("targetId", mTargetId)
                    .appendQueryParameter("title", mTitle)
                    .build()
            topFragment?.setUri(topUri)
            // The top fragment receives the owner's userId as "lordId" in its arguments.
            topFragment?.arguments = bundleOf("lordId" to memberLord!!.userId)
            // commitAllowingStateLoss lets the add proceed even if the callback arrives after
            // state was saved, at the cost of the transaction not being restored.
            fragmentManager.beginTransaction().add(R.id.top_notice_container, topFragment!!).commitAllowingStateLoss()
        }
    }


    /**
     * For every key except "refresh_group_info", value is compared with mTargetId, so only events
     * for this conversation act.
     */
    override fun onEvent(key: String?, value: String?) {
        when (key) {
            "forward_message" -> {
                // A forward to another conversation closes this one; a forward to this
                // conversation keeps it open.
                if (value != mTargetId) {
                    finish()
                }
            }
            "delete_friend_list" -> {
                if (value == mTargetId) {
                    // History is cleared first and the conversation is removed only when clearing
                    // succeeds. finish() runs at once without waiting for either call.
                    RongIM.getInstance().clearMessages(io.rong.imlib.model.Conversation.ConversationType.PRIVATE, mTargetId, object : RongIMClient.ResultCallback<Boolean>() {
                        override fun onSuccess(aBoolean: Boolean?) {
                            RongIM.getInstance().removeConversation(io.rong.imlib.model.Conversation.ConversationType.PRIVATE, mTargetId, null)
                        }

                        override fun onError(e: RongIMClient.ErrorCode?) {}
                    })

                    finish()
                }
            }
            "update_friend_info" -> {
                if (value == mTargetId) {
                    presenter.userInfoTask(mTargetId!!)
                }
            }

            "dissolution_group", "exit_group" -> if (value == mTargetId) { //退出或解散群
                // Same clear-then-remove sequence as for friends, but on the GROUP type, and the
                // screen closes right away.
                RongIM.getInstance().clearMessages(io.rong.imlib.model.Conversation.ConversationType.GROUP, mTargetId, object : RongIMClient.ResultCallback<Boolean>() {
                    override fun onSuccess(aBoolean: Boolean?) {
                        RongIM.getInstance().removeConversation(io.rong.imlib.model.Conversation.ConversationType.GROUP, mTargetId, null)
                    }

                    override fun onError(e: RongIMClient.ErrorCode?) {}
                })
                finish()

            }
            "refresh_group_member" -> {
                if (value == mTargetId) {
                    // Passes false instead of the true used at startup; success still updates the
                    // title, owner, top panel and current member.
                    presenter.queryGroupMember(mTargetId!!, false)
                }
            }
            "refresh_group_info" -> {
                // Reloads group info whatever value is sent, so any group's update refreshes this
                // screen.
                presenter.groupinfoTask(mTargetId!!)
            }
            "group_kicking" -> {//群成员被踢
                if (value == mTargetId) {
                    finish()
                }
            }
            "delete_friend" -> { //删除联系人
                if (value == mTargetId) {
                    RongIM.getInstance().clearMessages(io.rong.imlib.model.Conversation.ConversationType.PRIVATE, mTargetId, object : RongIMClient.ResultCallback<Boolean>() {
                        override fun onSuccess(aBoolean: Boolean?) {
                            RongIM.getInstance().removeConversation(io.rong.imlib.model.Conversation.ConversationType.PRIVATE, mTargetId, null)
                        }

                        override fun onError(e: RongIMClient.ErrorCode?) {}
                    })

                    // Other observers are told to refresh the friend list before this screen
                    // closes.
                    ObserverManager.getInstance().notifyObserver("update_friend_list",mTargetId)
                    finish()
                }
            }
        }
    }

    /**
     * Scans the whole list, so the last member with type 1 wins. A null list leaves memberLord
     * unchanged.
     */
    private fun getMemberByLord(memberModel: ListModel<MemberBean>) {
        if (memberModel.list != null)
            for (memberBean in memberModel.list!!) {
                if (memberBean.type == 1) {
                    memberLord = memberBean
                }
            }
    }

    /**
     * Requests up to 100 history messages of the listed object names for this conversation. The
     * callback takes the first message in the returned order that memberLord sent and shows it in
     * the banner.
     */
    private fun getLaseMessage() {
        val objectNames = ArrayList<String>()
        //文本消息
        objectNames.add("RC:TxtMsg")
        //语音消息
        objectNames.add("RC:VcMsg")
        //图片消息
        objectNames.add("RC:ImgMsg")
        //图文消息
        objectNames.add("RC:ImgTextMsg")
        //文件消息
        objectNames.add("RC:FileMsg")
        //位置消息
        objectNames.add("RC:LBSMsg")
        //小视频消息
        objectNames.add("RC:SightMsg")
        //图文消息（公众平台）
        objectNames.add("RC:PSImgTxtMsg")
        //多图文消息（公众平台）
        objectNames.add("RC:PSMultiImgTxtMsg")
        //名片消息
        objectNames.add("RC:CardMsg")
        //震动消息
        objectNames.add("RC:Vibration")

        RongIMClient.getInstance().getHistoryMessages(mConversationType, mTargetId, objectNames, 0L, 100, RongCommonDefine.GetMessageDirection.FRONT, object : RongIMClient.ResultCallback<List<Message>>() {

            override fun onSuccess(messages: List<Message>?) {
                if (messages != null)
                    for (message in messages) {
                        // With memberLord still null, only a message whose senderUserId is null
                        // would match.
                        if (message.senderUserId == memberLord?.userId) {
                            setLordMessage(message)
                            break
                        }
                    }
            }

            override fun onError(errorCode: RongIMClient.ErrorCode?) {

            }
        })
    }

    /**
     * The onEventMainThread name is the EventBus convention for delivering on the main thread, so
     * it is safe to touch views here; every received message is passed through, and setLordMessage
     * filters it.
     */
    fun onEventMainThread(event: Event.OnReceiveMessageEvent) {
        val message = event.message
        setLordMessage(message)
    }

    fun onEventMainThread(message: Message) {
        setLordMessage(message)
    }

    @SuppressLint("SetTextI18n")
    private fun setLordMessage(message: Message) {
        // Messages from anyone but memberLord, or any message while memberLord is null and the
        // sender is set, leave the banner as it is.
        if (message.senderUserId != memberLord?.userId) {//不是群主发的消息
            return
        }
        if (message.content is TextMessage) {
            val content = message.content as TextMessage
            // Emoji are converted to their text form and then ensured as spans before the text is
            // set.
            val spanned = AndroidEmoji.replaceEmojiWithText(SpannableStringBuilder(content.content))
            AndroidEmoji.ensure(spanned)
            // Text longer than 500 characters is set after a 50ms delay; a 20-character message is
            // set immediately. Content types not listed below leave the banner unchanged.
            if (spanned.length > 500) {
                handler.postDelayed({
                    binding.tvLastMsg.text = "[群主]" + memberLord?.nickname + ':' + spanned
                }, 50)
            } else {
                binding.tvLastMsg.text = "[群主]" + memberLord?.nickname + ':' + spanned
            }
        } else if (message.content is VoiceMessage) {
            binding.tvLastMsg.text = "[群主]" + memberLord?.nickname + ":[语音消息]"
        } else if (message.content is ImageMessage) {
            binding.tvLastMsg.text = "[群主]" + memberLord?.nickname + ":[图片消息]"
        } else if (message.content is RichContentMessage) {
            binding.tvLastMsg.text = "[群主]" + memberLord?.nickname + ":[图文消息]"
        } else if (message.content is FileMessage) {
            binding.tvLastMsg.text = "[群主]" + memberLord?.nickname + ":[文件消息]"
        } else if (message.content is LocationMessage) {
            binding.tvLastMsg.text = "[群主]" + memberLord?.nickname + ":[位置消息]"
        } else if (message.content is SightMessage) {
            binding.tvLastMsg.text = "[群主]" + memberLord?.nickname + ":[视频消息]"
        } else if (message.content is ContactMessage) {
            binding.tvLastMsg.text = "[群主]" + memberLord?.nickname + ":[名片消息]"
        } else if (message.content is RCVibrationMessage) {
            binding.tvLastMsg.text = "[群主]" + memberLord?.nickname + ":[震]"
        }
    }

    /**
     * Animates the container's translationY and resizes topLayout each frame to 210dp plus the
     * current offset. At the retracted end, 210dp - 164dp leaves topLayout 46dp tall.
     */
    private fun startAnimation(view: View, duration: Long, start: Float, next: Float) {
        visible(binding.topNoticeContainer)
        val animator = ObjectAnimator.ofFloat(view, "translationY", start, next).setDuration(duration)
        animator.start()
        val height = DensityUtil.dip2px(this, 210F)
        animator.addUpdateListener {
            val translationY = it.getAnimatedValue("translationY") as Float
            val params = binding.topLayout.layoutParams as LinearLayout.LayoutParams
            params.height = height + translationY.toInt()
            binding.topLayout.layoutParams = params

        }

        // Runs once the animation's duration has passed. An expanding slide (next > start) hides
        // the last-message line and shows the retract button; a collapsing slide does the reverse.
        handler.postDelayed({
            if (next > start) {
                gone(binding.tvLastMsg)
                visible(binding.ivRetract)
            } else {
                visible(binding.tvLastMsg)
                gone(binding.ivRetract)
            }
        }, duration)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Private chats get one always-shown icon item unless mTargetId occurs inside the literal
        // "1,2". contains is a substring test, so "1", "2" and "1,2" all match. Other types that
        // are neither private nor group get no items but still return true.
        if (io.rong.imlib.model.Conversation.ConversationType.PRIVATE == mConversationType) {
            // targets whose id occurs in "1,2" get no menu
            if ("1,2".contains(mTargetId!!)) {
                return true
            }
            menu.add("").setIcon(R.mipmap.icon_menu).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        } else if (io.rong.imlib.model.Conversation.ConversationType.GROUP == mConversationType) {
            menu.add("").setIcon(R.mipmap.icon_menu).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {

        // Any menu item opens the detail screen: private chats route with the peer's userId.
        if (io.rong.imlib.model.Conversation.ConversationType.PRIVATE == mConversationType) {
            ARouter.getInstance().build("/contacts/userInfo_details_activity")
                    .withString("userId", mTargetId)
                    .navigation()
        } else if (io.rong.imlib.model.Conversation.ConversationType.GROUP == mConversationType) {

            // Group chats need mCurrentMember, which queryGroupMemberSuccess sets; until it
            // arrives, the user gets a toast instead.
            if (mCurrentMember != null) {
                ARouter.getInstance().build("/contacts/group_info_activity")
                        .withString("groupId", mTargetId)
                        .withParcelable("currentMember",mCurrentMember)
                        .navigation()
            }else{
                ToastUtils.show("请稍后再试")
            }
        }
        return true
    }

    /**
     * Pending handler posts are dropped, then every observer key from every branch is
     * unregistered, together with EventBus.
     */
    override fun onDestroy() {
        super.onDestroy()
        handler.removeCallbacksAndMessages(null)
        ObserverManager.getInstance().unregisterObserver("dissolution_group", this)
        ObserverManager.getInstance().unregisterObserver("refresh_group_info", this)
        ObserverManager.getInstance().unregisterObserver("forward_message", this)
        ObserverManager.getInstance().unregisterObserver("delete_friend_list", this)
        ObserverManager.getInstance().unregisterObserver("update_friend_info", this)
        ObserverManager.getInstance().unregisterObserver("exit_group", this)
        ObserverManager.getInstance().unregisterObserver("refresh_group_member", this)
        ObserverManager.getInstance().unregisterObserver("group_kicking", this)
        ObserverManager.getInstance().unregisterObserver("delete_friend", this)
        EventBus.getDefault().unregister(this)

    }


}
