/*
 * Hosts a contact list fragment and turns what the user picks into a group action chosen by the
 * routed action string. In initialize, injection fills the action, group and user fields. It then
 * sets the title and passes the action, group id and single-select flag to the fragment. The
 * search box forwards each text change to the fragment's filter. The fragment reports
 * multi-selections through onItemSelectList, which the menu handler reads when its item is tapped,
 * and single taps through onItemSelect. Each presenter success callback sets RESULT_OK and closes
 * the screen.
 */
package com.priviro.contacts.ui.choose

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Parcelable
import android.support.v4.app.Fragment
import android.text.Editable
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuItem

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.priviro.TipsMessage
import com.priviro.bc_base.entity.UserInfo
import com.priviro.bc_base.utils.StringUtils
import com.priviro.contacts.R
import com.priviro.contacts.contract.ChooseMemberContact
import com.priviro.contacts.databinding.ActivityChooseFriendBinding
import com.priviro.contacts.presenter.ChooseMemberPresenter
import com.valrinor.framework.abs.BaseActivity
import com.valrinor.framework.imagepicker.camera.util.LogUtil
import com.valrinor.framework.ui.dialog.CustomDialog
import com.valrinor.framework.utils.ToastUtils
import com.valrinor.framework.utils.Utils
import com.valrinor.framework.utils.observer.ObserverManager

import io.rong.imkit.RongIM
import io.rong.imkit.mention.RongMentionManager
import io.rong.imlib.IRongCallback
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message

import kotlin.jvm.JvmField

import org.jetbrains.anko.bundleOf

/** 好友选择器 */
@Route(path = "/contacts/choose_friend_activity")
class ChooseFriendActivity : BaseActivity<ChooseMemberPresenter<*>>(), ChooseFriendFragment.OnSelectListener,
    TextWatcher, ChooseMemberContact.View {
    companion object {
        /**
         * Request code for the group-creation screen; onActivityResult closes this screen only
         * when that request comes back with RESULT_OK.
         */
        const val CODE_CREATE_GROUP: Int = 0xd3
    }

    //当前页面行为
    @JvmField
    @Autowired
    var action: String? = ""

    /**
     * Group the action applies to; passed as is to the fragment and most presenter calls, but with
     * its prefix cleared for kicking members.
     */
    @JvmField
    @Autowired
    var groupId: String? = ""

    /**
     * Name of the acting user, passed to the admin, invite and kick calls; the admin and invite
     * paths require it to be non-null.
     */
    @JvmField
    @Autowired
    var userName: String? = ""

    /**
     * Read only by the invite path, which requires it to be non-null.
     */
    @JvmField
    @Autowired
    var groupName: String? = ""
    /**
     * With seeMemberAllow, gates taps in view_group_member mode: a tap is refused only when this
     * is true and seeMemberAllow is false.
     */
    @JvmField
    @Autowired
    var ordinary:Boolean ?= true
    /**
     * Defaults to false, so an ordinary member is refused unless the launching intent grants it.
     */
    @JvmField
    @Autowired
    var seeMemberAllow:Boolean ?= false

    /**
     * Casts the base class's root binding to this screen's binding type on first use.
     */
    private val binding: ActivityChooseFriendBinding by lazy {
        rootDataBinding as ActivityChooseFriendBinding
    }

    /**
     * Latest multi-selection reported by the fragment; null until the first report, and the id and
     * name builders then return an empty string.
     */
    private var selectList: ArrayList<UserInfo>? = null
    private var chooseFriendFragment: ChooseFriendFragment? = null

    override fun initPresenter(): ChooseMemberPresenter<*> {
        return ChooseMemberPresenter(this)
    }

    override fun initialize() {
        // Must run first, because the title switch and the fragment arguments below read the
        // injected action and groupId.
        ARouter.getInstance().inject(this)
        chooseFriendFragment = ChooseFriendFragment()
        chooseFriendFragment?.setSelectListener(this)
        addFragment(chooseFriendFragment as Fragment, R.id.fl_container)
        var isSingleSelect = false // 是否单选
        // Actions not listed keep the default title and stay multi-select.
        when (action) {
            "red_packet_whitelist" -> {
                title = "选择群成员"
            }
            "set_group_admin" -> {
                title = "设置管理"
            }
            "invite_group_member" -> {
                title = "邀请"
            }
            "kick_group_member" -> {
                title = "踢出群成员"
            }
            "create_group" -> {
                title = "发起群聊"
            }
            "alter_group_member"->{
                title = "选择群成员"
                // This action and the three below are single-tap modes, handled in onItemSelect
                // rather than through the menu.
                isSingleSelect = true
            }
            "group_assignment"->{
                title = "转让群"
                isSingleSelect = true
            }
            "view_group_member"->{
                title = "群成员列表"
                isSingleSelect = true
            }

            "exclusive_red_packet"->{
                title = "选择群成员"
                isSingleSelect = true
            }

        }
        // Hands the fragment the mode, the group and whether taps count as single selections.
        chooseFriendFragment?.arguments = bundleOf(
            "action" to action,
            "groupId" to groupId,
            "isSingSelect" to isSingleSelect
        )
        // Each edit reaches onTextChanged, which filters the fragment's list.
        binding.etAutoSearch.addTextChangedListener(this@ChooseFriendActivity)
    }


    /**
     * Only the four confirm-style actions and create_group get a menu item; every other action
     * shows an empty menu.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        when (action) {
            "red_packet_whitelist" -> {
                menu.add("确定").setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
            }
            "set_group_admin" -> {
                menu.add("确定").setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
            }
            "invite_group_member" -> {
                menu.add("确定").setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
            }
            "kick_group_member" -> {
                menu.add("确定").setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
            }
            "create_group" -> {
                menu.add("下一步").setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
            }
        }
        return true
    }


    /**
     * Which item was tapped is ignored, since at most one item is ever added; the action alone
     * decides what happens, and each branch first requires a non-empty selection.
     */
    override fun onOptionsItemSelected(item: MenuItem?): Boolean {

        when (action) {
            "red_packet_whitelist" -> {
                if (Utils.listIsEmpty(selectList)) {
                    ToastUtils.show("请选择群成员")
                } else {
                    // Returns the whole selection to the caller under the contacts key.
                    setResult(Activity.RESULT_OK, Intent().putParcelableArrayListExtra("contacts", selectList))
                    finish()
                }
            }
            "set_group_admin" -> {
                if (Utils.listIsEmpty(selectList)) {
                    ToastUtils.show("请选择群成员")
                } else {
                    // The presenter runs only after the user confirms; ids and names are joined
                    // from selectList at that moment.
                    CustomDialog.Builder(this)
                            .setTitle("设置群管理")
                            .setMessage("确定要将选中的成员设置为管理员吗？")
                            .setNegativeButton("取消", null)
                            .setPositiveButton("确定") { _, _ ->
                                presenter.addGroupAdmin(groupId!!, getSeletName(), userName!!, getSeletIds())
                            }.create().show()
                }

            }
            "invite_group_member" -> {
                if (Utils.listIsEmpty(selectList)) {
                    ToastUtils.show("请选择好友")
                } else {
                    CustomDialog.Builder(this)
                            .setTitle("邀请好友")
                            .setMessage("确定要邀请选中好友进入该群吗？")
                            .setNegativeButton("取消", null)
                            .setPositiveButton("确定") { _, _ ->
                                presenter.addGroupMember(groupId!!, groupName!!, getSeletName(), userName!!, getSeletIds())
                            }.create().show()
                }
            }
            "kick_group_member" -> {
                if (Utils.listIsEmpty(selectList)) {
                    ToastUtils.show("请选择群成员")
                } else {
                    // Unlike the admin and invite paths, the kick call passes the group id with
                    // its prefix cleared and userName without a null check.
                    CustomDialog.Builder(this)
                            .setTitle("踢出群成员")
                            .setMessage("确定要踢出选中的成员吗？")
                            .setNegativeButton("取消", null)
                            .setPositiveButton("确定") { _, _ ->
                                presenter.kickoutGroupMember(StringUtils.clearPrefixById(groupId!!), userName, getSeletName(), getSeletIds())
                            }.create().show()
                }
            }
            "create_group" -> {
                if (Utils.listIsEmpty(selectList)) {
                    ToastUtils.show("请选择好友")
                } else {
                    // Opens group creation for a result; its RESULT_OK reply also closes this
                    // screen.
                    ARouter.getInstance()
                            .build("/contacts/create_group_activity")
                            .withParcelableArrayList("contactList", selectList)
                            .navigation(this, CODE_CREATE_GROUP)
                }
            }

        }
        // Always reports the selection as handled.
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode==Activity.RESULT_OK){
            when (requestCode) {
                CODE_CREATE_GROUP -> {
                    finish()
                }
            }
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_choose_friend
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // The filter runs only while the fragment is attached.
        if (chooseFriendFragment != null && chooseFriendFragment!!.isAdded) chooseFriendFragment!!.filter(s)
    }

    override fun afterTextChanged(s: Editable?) {
    }

    /**
     * Handles single taps by action; any action not listed returns the tapped contact to the
     * caller and closes.
     */
    override fun onItemSelect(contacts: UserInfo) {
        when (action) {
            "view_group_member" -> {
                // Example: with ordinary true and seeMemberAllow false, a toast shows and nothing
                // opens; with ordinary false the check is skipped entirely.
                if (ordinary!!){
                    if (!seeMemberAllow!!) {
                        ToastUtils.show("您不是管理员或群主")
                        return
                    }
                }
                ARouter.getInstance().build("/contacts/userInfo_details_activity")
                    .withString("userId", contacts.userId)
                    .withString("groupId",groupId)
                    .withString("action", action)
                    .navigation()
            }
            "group_assignment"->{
                // Group transfer goes to the tapped contact after confirmation; its userId and
                // nickname must be non-null.
                CustomDialog.Builder(this)
                        .setTitle("转让群")
                        .setMessage("确定要将该群转让给该成员吗？")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定") { _, _ ->
                            presenter.assignmentGroup(groupId!!,contacts.userId!!,contacts.nickname!!)
                        }.create().show()
            }
            "alter_group_member"->{
                // Registers the tapped contact as a mention in the chat input and closes without
                // setting a result.
                RongMentionManager.getInstance().mentionMember(io.rong.imlib.model.UserInfo(contacts.userId,
                    contacts.nickname,Uri.parse(contacts.photo)))
                finish()
            }
            else -> {
                // Puts the single contact as a Parcelable under the contacts key, the same key the
                // whitelist path uses for a whole list.
                setResult(Activity.RESULT_OK, Intent().putExtra("contacts", contacts as Parcelable))
                finish()
            }
        }
    }

    /**
     * Keeps the reference the fragment passes; later confirm actions read it as it is then.
     */
    override fun onItemSelectList(contactList: ArrayList<UserInfo>) {
        selectList = contactList
    }


    /**
     * Joins the selected users' ids, each with its prefix cleared, into a comma-separated string.
     * For example, ids a and b build "a,b," and the trailing comma is cut to give "a,b".
     */
    private fun getSeletIds(): String {
        val sb = StringBuilder()
        selectList?.forEach {

            sb.append(StringUtils.clearPrefixById(it.userId!!)).append(",")
        }
        if (sb.length > 1) {
            sb.delete(sb.length - 1, sb.length)
        }
        return sb.toString()
    }

    /**
     * Same joining as getSeletIds, but over nicknames and with no prefix clearing.
     */
    private fun getSeletName(): String {
        val sb = StringBuilder()
        selectList?.forEach {
            sb.append(it.nickname).append(",")
        }
        if (sb.length > 1) {
            sb.delete(sb.length - 1, sb.length)
        }
        return sb.toString()
    }

    /**
     * Success of the invite call: confirms with a toast and returns RESULT_OK to the caller.
     */
    override fun addGroupMemberSuccess() {
        ToastUtils.show("添加成功")
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * After a kick succeeds, sends each removed user a private tips message that carries their id
     * and the group id. The sends are not awaited, and their callbacks only log.
     */
    override fun kickoutGroupMemberSuccess() {
        ToastUtils.show("移除成功")
        selectList?.forEach {
            val taseMessage = TipsMessage.obtain(it.userId, "2", groupId)
            RongIM.getInstance().sendMessage(
                Message.obtain(
                    it.userId,
                    Conversation.ConversationType.PRIVATE,
                    taseMessage
                ), "踢出群组",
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
        // Finishes at once, while the sends started above may still be pending.
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun addGroupMemberFailure(exception: Exception) {
    }

    override fun kickoutGroupMemberFailure(exception: Exception) {
    }

    /**
     * Success of the group transfer: confirms with a toast and returns RESULT_OK.
     */
    override fun assignmentGroupSuccess() {
        ToastUtils.show("群转让成功")
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun assignmentGroupFailure(exception: Exception) {
    }

    /**
     * Notifies observers registered under refresh_group_member with the group id, then closes with
     * RESULT_OK.
     */
    override fun addGroupAdminSuccess() {
        ObserverManager.getInstance().notifyObserver("refresh_group_member",groupId)
        ToastUtils.show("设置成功")
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun addGroupAdminFailure(exception: Exception) {
    }


}
