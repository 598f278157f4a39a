/*
 * Shows the user's saved messages, loaded through CollectionDataSource into a CollectAdapter list,
 * and lets the user preview, play, resend or delete each one. Tapping a row asks for confirmation,
 * then sends its message through ImRongService to the conversation named in the launch intent and
 * closes the screen. A long press asks for confirmation, then runs DelCollectionTask and drops the
 * row only when the request succeeds. Video playback is split across two calls: onClick stores the
 * clicked SightMessage and asks for storage permission, and requestPermissionSuccess opens the
 * player with that stored message.
 */
package com.priviro.im.activity

import android.content.Intent
import android.graphics.drawable.AnimationDrawable
import android.net.Uri
import android.view.View
import android.widget.ImageView

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.priviro.bc_base.ImService.ImRongService
import com.priviro.bc_base.entity.CollectMessage
import com.priviro.bc_base.entity.ListModel
import com.priviro.bc_base.utils.Const
import com.priviro.im.R
import com.priviro.im.adapter.CollectAdapter
import com.priviro.im.dataSource.CollectionDataSource
import com.priviro.im.dataSource.DelCollectionTask
import com.google.gson.JsonObject
import com.valrinor.framework.abs.BaseRecyclerActivity
import com.valrinor.framework.abs.adapter.AbsRecyclerAdapter
import com.valrinor.framework.abs.contract.BaseContract
import com.valrinor.framework.mvchelper.mvc.IAsyncDataSource
import com.valrinor.framework.requset.NetWorkCallBack
import com.valrinor.framework.ui.dialog.CustomDialog
import com.valrinor.framework.utils.ToastUtils

import io.rong.imkit.manager.AudioPlayManager
import io.rong.imkit.manager.IAudioPlayListener
import io.rong.imkit.userInfoCache.RongUserInfoManager
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.message.SightMessage
import io.rong.message.VoiceMessage

/**
 * 收藏列表
 */
@Route(path = "/chat/collection_activity")
class CollectionActivity : BaseRecyclerActivity<CollectMessage, ListModel<CollectMessage>, BaseContract.BasePresenter>(), CollectAdapter.OnCollectClickListener {
    /**
     * Conversation target and type read from the intent in onInit; both are used when a saved item
     * is resent and when a video Message is built for the player.
     */
    private var mTargetId: String? = null
    private var mConversationType: Conversation.ConversationType? = null
    /**
     * Set just before the storage permission request so that requestPermissionSuccess can pass the
     * same video to the player.
     */
    private var videoMessage: SightMessage? = null

    override fun onInit() {
        mTargetId = intent.getStringExtra("targetId")
        mConversationType = intent.getSerializableExtra("conversationType") as Conversation.ConversationType
    }

    override fun getAdapter(): AbsRecyclerAdapter<CollectMessage, ListModel<CollectMessage>> {
        // Registers this activity as the click listener, so cover and switch taps inside a row
        // arrive in onClick.
        val mAdapter = CollectAdapter(this)
        mAdapter.setOnCollectClickListener(this)
        return mAdapter
    }


    override fun getDataSource(): IAsyncDataSource<ListModel<CollectMessage>> {
        return CollectionDataSource()
    }

    /**
     * Branches on the tapped view's id; updateView is the row view whose icon play() swaps while a
     * voice message is playing.
     */
    override fun onClick(view: View, updateView: View, data: CollectMessage?) {
        when (view.id) {
            R.id.iv_cover -> {
                val intent = Intent(this@CollectionActivity, PicturePreviewActivity::class.java)
                intent.setPackage(packageName)
                intent.putExtra("message", data?.content)
                startActivity(intent)
            }

            R.id.iv_switch -> {
                // A type of 3 is played as a VoiceMessage; every other type reaching the switch
                // branch is cast to SightMessage and opened as a video.
                when (data?.type) {
                    3 -> {
                        // The player callbacks drive the icon: onStart shows the animation, while
                        // onStop and onComplete both restore the static icon.
                        AudioPlayManager.getInstance().startPlay(this, (data.content as VoiceMessage).uri, object : IAudioPlayListener {
                            override fun onStart(uri: Uri?) {
                                play(updateView, true)
                            }

                            override fun onStop(uri: Uri?) {
                                play(updateView, false)
                            }

                            override fun onComplete(uri: Uri?) {
                                play(updateView, false)
                            }
                        })
                    }
                    else -> {
                        videoMessage = data?.content as SightMessage
                        judgePermission(Const.Permission.Key.STORAGE, *Const.Permission.Value.STORAGE)
                    }
                }
            }
        }
    }

    override fun onItemClick(vh: AbsRecyclerAdapter.BaseViewHolder<*>?, position: Int) {
        // Reads the item by adapter position from the list as it stands when the row is tapped.
        val message = adapter.data.list[position].content
        CustomDialog.Builder(this)
                .setMessage("你确定要发送该收藏消息吗？")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定") { di, _ ->
                    val resolveUser = RongIMClient.getInstance().currentUserId.let {
                        RongUserInfoManager.getInstance().getUserInfo(it)
                    }
                    message?.userInfo = resolveUser
                    ARouter.getInstance().navigation(ImRongService::class.java).sendMessage(mTargetId!!, mConversationType!!, message!!)
                    finish()
                }.create().show()
    }

    override fun itemLongClicked(vh: AbsRecyclerAdapter.BaseViewHolder<*>?, position: Int) {
        val message = adapter.data.list[position]
        CustomDialog.Builder(this)
                .setMessage("你确定要删除该收藏吗？")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定") { di, _ ->
                    taskHelper.execute(DelCollectionTask(message.id!!), object : NetWorkCallBack<JsonObject>() {
                        override fun onPreExecute(task: Any?) {
                            showLoading(task)
                        }

                        override fun onPostExecuteFailure(task: Any?, exception: Exception?) {
                            super.onPostExecuteFailure(task, exception)
                            dismissLoading(task)
                        }

                        override fun onPostExecuteSuccess(task: Any?, data: JsonObject?) {
                            dismissLoading(task)
                            ToastUtils.show("移除成功")
                            // Removes the captured item object rather than the index, then
                            // notifies both the single removal and a full data change.
                            adapter.data.list.remove(message)
                            adapter.notifyItemRemoved(position)
                            adapter.notifyDataSetChanged()
                        }
                    })
                }.create().show()
    }


    /**
     * updateView must be an ImageView. When playing is true it shows and starts the
     * rc_an_voice_receive animation; otherwise it shows the static rc_ic_voice_receive icon.
     */
    private fun play(updateView: View?, playing: Boolean) {

        val drawable = resources.getDrawable(io.rong.imkit.R.drawable.rc_an_voice_receive)
        val animationDrawable = drawable as AnimationDrawable
        if (playing) {
            (updateView as ImageView).setImageDrawable(animationDrawable)
            animationDrawable.start()
        } else {
            (updateView as ImageView).setImageDrawable(resources
                    .getDrawable(io.rong.imkit.R.drawable.rc_ic_voice_receive))
            animationDrawable.stop()
        }
    }

    override fun requestPermissionSuccess(requestCode: Int) {
        super.requestPermissionSuccess(requestCode)
        val builder = Uri.Builder()
        builder.scheme("rong").authority(this.packageName).appendPath("sight").appendPath("player");
        val uri = builder.build().toString()
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
        intent.setPackage(this.packageName)
        intent.putExtra("SightMessage", videoMessage)
        intent.putExtra("Message", Message.obtain(mTargetId, mConversationType, videoMessage))
        startActivity(intent)
    }
}
