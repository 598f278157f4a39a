/*
 * Shows an incoming vibration call screen for a received Message by playing the vibration sound
 * once, filling avatar and text from the sender's user info in private chats or the group info in
 * group chats, and running a ripple animation. Tapping receive opens the matching conversation
 * through the routed ImRongService, while ignore only closes the screen. Because cached info may
 * be missing at start, the activity registers on the EventBus in onInit and refreshes its views
 * when a matching UserInfo or Group event arrives. onDestroy releases the player and unregisters.
 */
package com.priviro.im.activity

import android.graphics.Color
import android.graphics.Paint
import android.media.MediaPlayer
import android.support.v4.view.animation.LinearOutSlowInInterpolator
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.priviro.bc_base.ImService.ImRongService
import com.priviro.im.R
import com.priviro.im.databinding.ActivityVibrationDetailBinding
import com.valrinor.framework.abs.BaseNoActionBarActivity
import com.valrinor.framework.abs.contract.BaseContract
import com.valrinor.framework.utils.DensityUtil
import com.valrinor.framework.utils.glid.GlideUtils
import io.rong.common.RLog
import io.rong.eventbus.EventBus
import io.rong.imkit.userInfoCache.RongUserInfoManager
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Group
import io.rong.imlib.model.Message
import io.rong.imlib.model.UserInfo

@Route(path = "/chat/vibration_details_activity")
class VibrationDetailsActivity : BaseNoActionBarActivity<BaseContract.BasePresenter>() {

    /**
     * Cast from the base class's inflated root binding, so this must only be read after the layout
     * has been set up.
     */
    private val binding: ActivityVibrationDetailBinding by lazy {
        rootDataBinding as ActivityVibrationDetailBinding
    }
    /**
     * The "message" extra must be present, because the property is non-null and is read on the
     * first line that needs it.
     */
    private val message:Message by lazy {
        intent.getParcelableExtra<Message>("message")
    }

    /**
     * Kept so the receive button can pass a name, and replaced when a matching event arrives.
     */
    private var userInfo: UserInfo? = null
    private var group: Group? = null

    override fun onInit() {
        //播放震动音频
        vibration()

        // Other conversation types leave the views empty, and receive then only closes the screen.
        if (message.conversationType == Conversation.ConversationType.PRIVATE) {
            //单聊
            userInfo = RongUserInfoManager.getInstance().getUserInfo(message.senderUserId)

            // A null result leaves the views blank until onEventMainThread(UserInfo) delivers the
            // sender.
            setViewData(userInfo = userInfo)
        } else if (message.conversationType == Conversation.ConversationType.GROUP) {
            //群聊
            group = RongUserInfoManager.getInstance().getGroupInfo(message.targetId)

            setViewData(groupInfo = group)
        }

        binding.tvVibratIgnore.setOnClickListener {
            finish()
        }
        // Private chats open the sender's id, and group chats open the group's targetId.
        binding.tvVibratReceive.setOnClickListener {
            //跳转到聊天界面

            if (message.conversationType == Conversation.ConversationType.PRIVATE) {
                ARouter.getInstance().navigation(ImRongService::class.java)
                    .startConversation(
                        this@VibrationDetailsActivity,
                        message.conversationType,
                        message.senderUserId,
                        userInfo?.name ?: "", null
                    )
            } else if (message.conversationType == Conversation.ConversationType.GROUP) {
                ARouter.getInstance().navigation(ImRongService::class.java)
                    .startConversation(
                        this@VibrationDetailsActivity,
                        message.conversationType,
                        message.targetId,
                        group?.name ?: "", null
                    )
            }
            // Closing after navigating keeps the call screen out of the back stack.
            finish()
        }
        // Each ripple starts at 35 dp converted to pixels and lasts 2000 ms, drawn as a white
        // fill.
        binding.waveView.setInitialRadius(DensityUtil.dip2px(this, 35f))
        binding.waveView.setDuration(2000)
        binding.waveView.setStyle(Paint.Style.FILL)
        binding.waveView.setColor(Color.parseColor("#ffffff"))
        binding.waveView.setInterpolator(LinearOutSlowInInterpolator())

        // Started only after all settings above are applied.
        startWave()

        // Registered last, so events posted before this point are not seen here.
        EventBus.getDefault().register(this)
    }

    /**
     * 单聊、群聊 设置要显示的数据
     *
     * @param groupInfo 群聊
     * @param userInfo  单聊
     */
    private fun setViewData(groupInfo: Group? = null, userInfo: UserInfo? = null) {
        // Callers pass one argument. If both were given, the group branch runs second and
        // overwrites the shared views.
        if (userInfo != null) {
            // A missing portrait is passed as an empty string.
            GlideUtils.loadCircleImage(
                this,
                if (userInfo?.portraitUri == null) "" else userInfo?.portraitUri.toString(),
                binding.ivHeader
            )
            binding.tvNickName.text = userInfo?.name
            binding.tvDesc.text = userInfo?.name + "想和你聊聊"
        }
        if (groupInfo != null) {
            GlideUtils.loadCircleImage(
                this,
                if (groupInfo?.portraitUri == null) "" else groupInfo?.portraitUri.toString(),
                binding.ivHeader
            )
            binding.tvNickName.text = groupInfo.name
            binding.tvDesc.text = groupInfo.name + " 群主"
        }
    }

    override fun initPresenter(): BaseContract.BasePresenter? = null

    override fun getLayoutResId(): Int = R.layout.activity_vibration_detail

    /**
     * Runs on the main thread for every Group event, so the id check keeps other groups from
     * replacing this one.
     */
    fun onEventMainThread(groupInfo: Group) {
        if (groupInfo.id == message.targetId) {
            group = groupInfo
            setViewData(groupInfo = groupInfo)
        }
    }

    fun onEventMainThread(userInfo: UserInfo) {
        // Only the sender of this message updates the screen.
        if (userInfo.userId == message.senderUserId) {
            this.userInfo = userInfo
            setViewData(userInfo = userInfo)
        }
    }

    /**
     * 停止波纹动画
     */
    fun stopWave() {
        binding.waveView.stop()
    }

    /**
     * 开启波纹动画
     */
    fun startWave() {
        binding.waveView.start()
    }


    /**
     * Holds the player for the current sound and is null when none is playing or it has been
     * released.
     */
    private var mediaPlayer: MediaPlayer? = null

    /**
     * 震动
     */
    private fun vibration() {
        try {
            // Releases any earlier player before creating a new one.
            if (mediaPlayer != null) {
                mediaPlayer?.stop()
                mediaPlayer?.reset()
                mediaPlayer?.release()
                mediaPlayer = null
            }
            // MediaPlayer.create returns null on failure, and the safe calls then skip start and
            // the listener.
            mediaPlayer = MediaPlayer.create(this, R.raw.vibration)
            mediaPlayer?.start()
            // When playback ends, the player is released and the field is cleared, so onDestroy
            // does not release it again.
            mediaPlayer?.setOnCompletionListener { mediaPlayer ->
                if (mediaPlayer != null) {
                    try {
                        mediaPlayer.stop()
                        mediaPlayer.reset()
                        mediaPlayer.release()
                    } catch (e: java.lang.Exception) {
                        RLog.e("MyMessageNotificationManager", "sound", e)
                    }
                }
                if (this.mediaPlayer != null) {
                    this.mediaPlayer = null
                }
            }
        } catch (e: java.lang.Exception) {
            // On any error, the failure is logged and a partly set up player is released.
            RLog.e("MyMessageNotificationManager", "sound", e)
            if (this.mediaPlayer != null) {
                this.mediaPlayer?.release()
                this.mediaPlayer = null
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Covers leaving the screen before the sound finishes.
        if (this.mediaPlayer != null) {
            mediaPlayer?.stop()
            mediaPlayer?.reset()
            mediaPlayer?.release()
            mediaPlayer = null
        }
        // Pairs with the register call in onInit.
        EventBus.getDefault().unregister(this)
    }

}
