/*
 * Screen for sending a friend request: it shows the target user's avatar and an editable name
 * prefilled with their nickname. The single menu action passes the user id and the trimmed name to
 * AddFriendPresenter. On success it sends a TipsMessage to that user's private conversation
 * through RongIM and then closes. A result is set only when the caller's action is not
 * add_friend_main; on failure it closes without one.
 */
package com.priviro.contacts.ui.friend

import android.app.Activity
import android.text.InputFilter
import android.view.Menu
import android.view.MenuItem
import com.alibaba.android.arouter.facade.annotation.Route
import com.priviro.TipsMessage
import com.priviro.bc_base.entity.User
import com.priviro.contacts.R
import com.priviro.contacts.contract.AddFriendContract
import com.priviro.contacts.databinding.ActivityAddFriendBinding
import com.priviro.contacts.presenter.AddFriendPresenter
import com.valrinor.framework.abs.BaseActivity
import com.valrinor.framework.imagepicker.camera.util.LogUtil
import com.valrinor.framework.utils.Logger
import com.valrinor.framework.utils.RealNameInputFilter
import com.valrinor.framework.utils.glid.GlideUtils
import io.rong.imkit.RongIM
import io.rong.imlib.IRongCallback
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message

@Route(path = "/contacts/add_friend_activity")
class AddFriendActivity : BaseActivity<AddFriendPresenter<*>>(), AddFriendContract.View {

    private val binding: ActivityAddFriendBinding by lazy { rootDataBinding as ActivityAddFriendBinding }

    /**
     * The intent must carry a User under userInfo, because the property is non-null.
     */
    private val userInfo: User by lazy { intent.getParcelableExtra("userInfo") }
    /**
     * Null when absent, which addFriendSuccess treats like any action other than add_friend_main.
     */
    private val action by lazy { intent.getStringExtra("action") }

    override fun initPresenter(): AddFriendPresenter<*> {
        return AddFriendPresenter(this)
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_add_friend
    }


    override fun initialize() {
        GlideUtils.loadCircleImage(this, userInfo.photo, binding.ivHead)
        binding.etNickName.setText(userInfo.nickname)

        val realNameInputFilter = RealNameInputFilter()
        // The name is capped at 15 characters and also passes through RealNameInputFilter.
        val inputFilter = InputFilter.LengthFilter(15)
        Logger.e("wanglaoji", "action" + action)

        // Assigning the array replaces any filters the layout already set on the field.
        binding.etNickName.filters = arrayOf(inputFilter, realNameInputFilter)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // Adds the only menu item this screen creates and keeps it always in the action bar;
        // returning true lets the menu show.
        menu?.add("完成")!!.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        // Every item selection sends the request, with surrounding spaces trimmed from the name,
        // so "  Tom " is sent as "Tom".
        presenter.addFriend(
            userInfo.userId,
            binding.etNickName.text.toString().trim()
        )
        return true
    }

    override fun addFriendSuccess(cuid: String) {
        // The notice is sent before the screen closes; its callback only logs, so the outcome of
        // the send does not change what happens next.
        sendAddFriendMessage()
        if (action != "add_friend_main") {
            // Only callers other than add_friend_main get RESULT_OK; add_friend_main closes
            // without setting a result.
            setResult(Activity.RESULT_OK)
            finish()
        } else {
            finish()
        }
    }

    private fun sendAddFriendMessage() {
        // Builds the notice addressed to the new friend, sent in their private conversation.
        val message = TipsMessage.obtain(userInfo.userId, "1", "")
        //发送消息
        RongIM.getInstance().sendMessage(
            Message.obtain(userInfo.userId, Conversation.ConversationType.PRIVATE, message),
            "添加好友",
            null,
            object : IRongCallback.ISendMessageCallback {
                override fun onAttached(message: Message) {
                    LogUtil.d(message.toString())
                }

                override fun onSuccess(message: Message) {
                    LogUtil.d(message.toString())
                }

                override fun onError(message: Message, errorCode: RongIMClient.ErrorCode) {
                    LogUtil.d(message.toString())
                }
            })

    }

    override fun addFriendFailure(exception: Exception) {
        // No result is set, so a caller waiting for one gets RESULT_CANCELED.
        finish()
    }
}
