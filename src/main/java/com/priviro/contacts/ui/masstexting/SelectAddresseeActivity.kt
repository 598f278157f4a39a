/*
 * Lets the user pick mass-text recipients: friends come from a hosted ChooseFriendFragment, and
 * groups come from a group list screen started for a result. Friend picks arrive through
 * onItemSelectList into selectList, and group picks arrive through onActivityResult into
 * mSelectGroupList. The Next button joins both sets into comma-separated id strings and starts a
 * multi-send conversation through ImRongService. Text typed in the search box is passed to the
 * fragment's filter.
 */
package com.priviro.contacts.ui.masstexting

import android.app.Activity
import android.content.Intent
import android.support.v4.app.Fragment
import android.text.Editable
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuItem

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.priviro.bc_base.ImService.ImRongService
import com.priviro.bc_base.entity.UserInfo
import com.priviro.bc_base.entity.group.Group
import com.priviro.contacts.R
import com.priviro.contacts.contract.SelectAddresseeContact
import com.priviro.contacts.databinding.ActivitySelectAddresseeBinding
import com.priviro.contacts.presenter.SelectAddresseePresenter
import com.priviro.contacts.ui.choose.ChooseFriendFragment
import com.valrinor.framework.abs.BaseActivity
import com.valrinor.framework.utils.Logger
import com.valrinor.framework.utils.ToastUtils

import kotlin.jvm.JvmField

import org.jetbrains.anko.bundleOf

/**
 * 选择收件人（群发）
 */
@Route(path = "/contacts/select_addressee_activity")
class SelectAddresseeActivity : BaseActivity<SelectAddresseePresenter<*>>(),
    ChooseFriendFragment.OnSelectListener,
    TextWatcher, SelectAddresseeContact.View {

    /**
     * Request codes tell apart the results handled in onActivityResult.
     */
    companion object {
        const val CODE_CREATE_GROUP = 211
        //群发单聊
        const val CODE_MULTI_SEND_CHAT = 1108
        const val CODE_SELECT_GROUP = 1106
    }

    private var selectList: ArrayList<UserInfo>? = null
    private val binding by lazy { rootDataBinding as ActivitySelectAddresseeBinding }
    private var chooseFriendFragment: ChooseFriendFragment? = null
    @Autowired @JvmField var action: String? = ""
    @Autowired @JvmField var groupId: String? = ""
    @Autowired @JvmField var userName: String? = ""
    @Autowired @JvmField var groupName: String? = ""
    @Autowired @JvmField var ordinary: Boolean? = true
    override fun getLayoutResId(): Int = R.layout.activity_select_addressee
    //多选时还要记录选中的群，用于发送单聊
    var mSelectGroupList = ArrayList<Group>()

    override fun initPresenter(): SelectAddresseePresenter<*> = SelectAddresseePresenter(this)

    override fun initialize() {
        // This must run before action and groupId are read below; otherwise they keep their ""
        // initializers.
        ARouter.getInstance().inject(this)
        this.chooseFriendFragment = ChooseFriendFragment()
        this.chooseFriendFragment?.setSelectListener(this)
        addFragment(chooseFriendFragment as Fragment, R.id.fl_container)
        when (action) {
            "select_addressee" -> title = "选择收信人"
            else -> {
            }
        }
        binding.tvNext.setOnClickListener {
            // A null selectList counts as 0. For example, 4 groups plus 7 friends is 11, so the
            // toast shows and nothing is sent; exactly 10 goes through.
            if (mSelectGroupList.size+(selectList?.size ?: 0) > 10) {
                ToastUtils.show("每次群发不超过10个群和好友")
                return@setOnClickListener
            }
            // With no groups picked this yields an empty string. A group with a null groupId
            // throws here.
            val mSelectGroupIdList=mSelectGroupList.joinToString(","){
                it.groupId!!
            }
            // This stays null if the fragment has never reported a selection list.
            val selectListString=selectList?.joinToString (","){
                it.userId!!
            }
            // The request code lets onActivityResult close this screen once the conversation
            // returns RESULT_OK.
            ARouter.getInstance().navigation(ImRongService::class.java)
                .startConversation(
                    this,
                    selectListString,
                    mSelectGroupIdList,
                    null,
                    true,
                    CODE_MULTI_SEND_CHAT
                )
        }
        binding.tvMassTexting.setOnClickListener {
            // The "select_addressee" action is passed on to the group list, and its picks come
            // back under CODE_SELECT_GROUP.
            ARouter.getInstance().build("/contacts/group_list_activity")
                .withString("action", "select_addressee")
                .navigation(this, CODE_SELECT_GROUP)
        }
        // The fragment receives the same action and groupId this activity got, with single
        // selection turned off.
        chooseFriendFragment?.arguments = bundleOf(
            "action" to action,
            "groupId" to groupId,
            "isSingSelect" to false
        )
        binding.etAutoSearch.addTextChangedListener(this)
    }

    override fun onItemSelect(contacts: UserInfo) {
        // Single-item picks are only logged; recipients are tracked only through onItemSelectList.
        Logger.e("wang", "111111111")
    }

    override fun onItemSelectList(contactList: ArrayList<UserInfo>) {
        // The whole list is replaced on each callback. Three picks label the button "下一步(3)".
        this.selectList = contactList
        if (contactList.isNotEmpty()) {
            val str = "下一步(${contactList.size})"
            binding.tvNext.text = str
        } else {
            binding.tvNext.text = "下一步"
        }
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // The isAdded check keeps filtering from reaching the fragment before it is attached.
        if (chooseFriendFragment != null && chooseFriendFragment!!.isAdded) {
            (chooseFriendFragment as ChooseFriendFragment).filter(s)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        when (action) {
            "select_addressee" -> menu.add("全选")
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
            else -> {
            }
        }
        // The menu is shown only when "select_addressee" added its single item.
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        // Any menu item triggers select-all, since "全选" is the only item ever added.
        when (action) {
            "select_addressee" -> {
                chooseFriendFragment?.selectedAll()
            }
            else -> {
            }
        }
        return true
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Non-OK results are ignored for every request code.
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            CODE_CREATE_GROUP -> finish()
            //群发接收者
            CODE_SELECT_GROUP -> {
                val parcelableArrayExtra = data?.getParcelableArrayExtra("selectGroup")
                // The list is cleared so that each new group result replaces the earlier picks
                // rather than adding to them.
                mSelectGroupList.clear()
                // The lambda also fills mSelectGroupList as it builds the label; groups "A" and
                // "B" give "A,B". A missing extra leaves groupName null.
                val groupName=parcelableArrayExtra?.joinToString(separator = ","){
                    mSelectGroupList.add(it as Group)
                    it.group_name!!
                }
                binding.tvSelectGroupsName.text=groupName
            }
            //发起群发单聊
            CODE_MULTI_SEND_CHAT -> {
                finish()
            }
            else -> {
            }
        }
    }

    /**
     * This and beforeTextChanged are required by TextWatcher; filtering runs only in
     * onTextChanged.
     */
    override fun afterTextChanged(s: Editable?) {
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }


}
