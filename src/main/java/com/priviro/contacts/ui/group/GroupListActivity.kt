/*
 * Shows the user's groups in a refreshable list under a header that holds a group count and a
 * create-group entry. The "action" intent extra picks one of three modes: plain browsing opens a
 * group conversation on tap, "forward_message" sends the messages passed in "selectList" to the
 * tapped group, and "select_addressee" makes the adapter multi-choice and returns the checked
 * groups from the menu. onInit reads the extras and registers this activity with ObserverManager
 * under four keys, and onDestroy unregisters the same four. Those events refresh the list after a
 * group is created, left or dissolved, and close the screen once a forward is done.
 */
package com.priviro.contacts.ui.group

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Parcelable
import android.view.Menu
import android.view.MenuItem
import android.view.View

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.priviro.bc_base.ImService.ImRongService
import com.priviro.bc_base.entity.group.Group
import com.priviro.bc_base.utils.gone
import com.priviro.bc_base.utils.visible
import com.priviro.contacts.R
import com.priviro.contacts.adapter.GroupListAdapter
import com.priviro.contacts.dataSource.GroupDataSource
import com.valrinor.framework.abs.BaseRecyclerActivity
import com.valrinor.framework.abs.adapter.AbsRecyclerAdapter
import com.valrinor.framework.abs.contract.BaseContract
import com.valrinor.framework.mvchelper.mvc.IAsyncDataSource
import com.valrinor.framework.mvchelper.mvc.IDataAdapter
import com.valrinor.framework.mvchelper.mvc.OnRefreshEndListener
import com.valrinor.framework.ui.dialog.CustomDialog
import com.valrinor.framework.utils.Utils
import com.valrinor.framework.utils.observer.Observer
import com.valrinor.framework.utils.observer.ObserverManager

import io.rong.contactcard.activities.ContactDetailActivity
import io.rong.contactcard.message.ContactMessage
import io.rong.imkit.RongIM
import io.rong.imkit.userInfoCache.RongUserInfoManager
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.imlib.model.UserInfo

import kotlinx.android.synthetic.main.head_layout_group.view.*

@Route(path = "/contacts/group_list_activity")
class GroupListActivity : BaseRecyclerActivity<Group, List<Group>, BaseContract.BasePresenter>(), OnRefreshEndListener<List<Group>>, Observer<String> {

    // Inflated in addHeadViews and null until then, which is why every access goes through ?.
    private var headView: View? = null
    // Passed to GroupListAdapter's constructor; onInit sets it to false only for
    // "select_addressee", so it takes effect only if onInit runs before the base class asks for
    // the adapter.
    private var singleChoice: Boolean = true

    // May be null when the extra is absent; forward mode indexes element 0 with !!, so callers
    // using "forward_message" must pass at least one message.
    private var selectMsgs: ArrayList<Message>? = null
    var action: String? = null

    // Called when a refresh ends: with 3 groups the label shows the _group_num string formatted
    // with 3 and is made visible, while an empty or null result hides it.
    override fun onEndRefresh(adapter: IDataAdapter<List<Group>>?, result: List<Group>?) {
        if (!Utils.listIsEmpty(result)) {
            headView?.tv_group_num?.text = getString(R.string._group_num, result?.size)
            headView?.tv_group_num?.visible()
        } else {
            headView?.tv_group_num?.gone()
        }
    }

    override fun onInit() {
        setOnStateChangeListener(this)
        selectMsgs = intent.getParcelableArrayListExtra("selectList")
        action = intent.getStringExtra("action")
        // These keys must stay in step with the unregister calls in onDestroy, or the manager
        // keeps a reference to a destroyed activity.
        ObserverManager.getInstance().registerObserver("forward_message", this)
        ObserverManager.getInstance().registerObserver("create_group", this)
        ObserverManager.getInstance().registerObserver("exit_group", this)
        ObserverManager.getInstance().registerObserver("dissolution_group", this)
        // Every other action, including none, leaves singleChoice true.
        when (action) {
            "select_addressee" -> singleChoice = false
        }
    }

    override fun getAdapter(): AbsRecyclerAdapter<Group, List<Group>> {
        return GroupListAdapter(this, singleChoice)
    }

    override fun getDataSource(): IAsyncDataSource<List<Group>> {
        return GroupDataSource()
    }

    override fun addHeadViews(adapter: AbsRecyclerAdapter<Group, List<Group>>?) {
        headView = View.inflate(this, R.layout.head_layout_group, null)
        adapter?.addHeaderView(headView)

        // In both picking modes the create-group entry is hidden; its click listener is still
        // attached but cannot be reached.
        if ("forward_message" == action || "select_addressee" == action) headView?.tv_add_group_chat?.gone()
        headView?.tv_add_group_chat?.setOnClickListener {
            ARouter.getInstance().build("/contacts/choose_friend_activity")
                    .withString("action", "create_group")
                    .navigation()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Forward mode returns true without adding any item, so the bar shows no action.
        if ("forward_message" == action) {
            return true
        }
        when (action) {
            "select_addressee" -> menu.add("完成").setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
            else -> menu.add("").setIcon(R.mipmap.ic_white_search).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        }
        return true
    }

    // The tapped item is not inspected; the branch depends only on action. Select mode returns the
    // groups whose isSelect is true as an array under "selectGroup" with RESULT_OK and closes.
    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        when (action) {
            "select_addressee" -> {
                val result = adapter.data.filter { it.isSelect }
                val intent = Intent()
                intent.putExtra("selectGroup", result.toTypedArray())
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
            else -> {
                val intent = ARouter.getInstance().build("/contacts/group_search_activity");
                // Hands the search screen the list already loaded here under "groupList".
                intent.withParcelableArrayList("groupList", adapter.data as ArrayList<out Parcelable>)
                        .navigation()
            }
        }
        return true
    }

    // A "forward_message" event closes this screen; this screen's own forward paths send that
    // event too, so it closes itself after forwarding.
    override fun onEvent(key: String?, value: String?) {
        when (key) {
            "dissolution_group" -> refresh()
            "exit_group" -> refresh()
            "forward_message" -> finish()
            "create_group" -> refresh()
        }
    }

    // Forward mode forwards to the tapped group, select mode does nothing on tap, and any other
    // mode opens that group's conversation.
    override fun onItemClick(vh: AbsRecyclerAdapter.BaseViewHolder<*>?, position: Int) {
        val group = adapter.data[position]
        if ("forward_message" == action) {
            // Only the first message is checked: if it is a contact card, the forward goes through
            // ContactDetailActivity with this group as the target, and the outcome comes back in
            // onActivityResult.
            val content = selectMsgs!![0].content
            if (content is ContactMessage) {
                val intent = Intent(this, ContactDetailActivity::class.java)
                intent.putExtra("contact", UserInfo(content.id, content.name, Uri.parse(content.imgUrl)))
                intent.putExtra("conversationType", Conversation.ConversationType.GROUP)
                intent.putExtra("targetId", group.groupId!!)
                intent.putExtra("title", group.group_name!!)
                intent.putExtra("action", "forward_message")
                startActivityForResult(intent, 315)
            } else {
                // Any other content is confirmed in a dialog first; nothing is sent if the
                // negative button is chosen.
                CustomDialog.Builder(this@GroupListActivity)
                        .setMessage("您确定要转发该信息?")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定", DialogInterface.OnClickListener { dialog, which ->
                            val userInfo = RongUserInfoManager.getInstance().getUserInfo(RongIMClient.getInstance().currentUserId)
                            // Each message is stamped with the current user's info and id as
                            // sender and sent to the group with a notice built from the name plus
                            // a fixed suffix; a missing user info gives an empty name.
                            for (message in selectMsgs.orEmpty()) {
                                val messageContent = message.content
                                message.content.userInfo = userInfo
                                message.senderUserId = RongIMClient.getInstance().currentUserId
                                val name = if (userInfo == null) "" else userInfo.name
                                ARouter.getInstance().navigation(ImRongService::class.java)
                                    .sendMessage(group.groupId!!, Conversation.ConversationType.GROUP, messageContent, name + "转发了一条消息")
                            }
                            // The notify runs after all sends, and because this activity is
                            // registered it also finishes this screen through onEvent before the
                            // conversation opens.
                            ObserverManager.getInstance().notifyObserver("forward_message", group.groupId!!)
                            ARouter.getInstance().navigation(ImRongService::class.java)
                                .startConversation(this@GroupListActivity, Conversation.ConversationType.GROUP, group.groupId!!, group.group_name!!, null)
                        })
                        .create().show()
            }
        } else if ("select_addressee" == action) {
            // Taps send and open nothing; the selection is returned from the menu instead.
            return
        } else {
            ARouter.getInstance().navigation(ImRongService::class.java)
                .startConversation(this, Conversation.ConversationType.GROUP, group.groupId!!, group.group_name!!, null)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored, so nothing is opened or broadcast.
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        // 315: result of forwarding a contact card from ContactDetailActivity
        if (requestCode == 315) {
            // Expects "type", "targetId" and "title" in the returned data; it opens the
            // conversation the card went to, and the following notify closes this screen through
            // onEvent.
            val type = data?.getSerializableExtra("type") as Conversation.ConversationType
            val targetId = data.getStringExtra("targetId")
            val title = data.getStringExtra("title")
            RongIM.getInstance().startConversation(this, type, targetId, title)
            ObserverManager.getInstance().notifyObserver("forward_message", targetId)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        ObserverManager.getInstance().unregisterObserver("forward_message", this)
        ObserverManager.getInstance().unregisterObserver("create_group", this)
        ObserverManager.getInstance().unregisterObserver("exit_group", this)
        ObserverManager.getInstance().unregisterObserver("dissolution_group", this)
    }
}
