/*
 * Creates a group chat from contacts passed in the intent. The contacts fill a member list, and a
 * header view holds the name field, the avatar picker and the member count. Tapping the menu item
 * checks the avatar and name, then asks the presenter to upload the avatar. The presenter's
 * uploadSuccess callback starts group creation, and createGroupSuccess opens the group
 * conversation, notifies observers and finishes. photoPath and groupName are stored as fields so
 * these later callbacks can read them.
 */
package com.priviro.contacts.ui.group

import android.app.Activity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.priviro.bc_base.ImService.ImRongService
import com.priviro.bc_base.entity.UserInfo
import com.priviro.bc_base.utils.AppConfig
import com.priviro.bc_base.view.PictureDialogFragment
import com.priviro.contacts.R
import com.priviro.contacts.adapter.MemberListAdapter
import com.priviro.contacts.contract.CreateGroupContract
import com.priviro.contacts.presenter.CreateGroupPresenter
import com.valrinor.framework.abs.NoRefreshRecyclerActivity
import com.valrinor.framework.abs.adapter.AbsRecyclerAdapter
import com.valrinor.framework.utils.ToastUtils
import com.valrinor.framework.utils.glid.GlideUtils
import com.valrinor.framework.utils.observer.ObserverManager

import io.rong.imlib.model.Conversation

import org.jetbrains.anko.bundleOf

@Route(path = "/contacts/create_group_activity")
class CreateGroupActivity : NoRefreshRecyclerActivity<UserInfo, List<UserInfo>>(), CreateGroupContract.View {

    private var createGroupPresenter: CreateGroupPresenter? = null

    var tvGroupName: EditText? = null
    var ivGroupHead: ImageView? = null
    var tvMemberCount: TextView? = null
    var photoPath: String? = ""
    var groupName: String? = ""
    var contactList: ArrayList<UserInfo>? = null

    override fun onInit() {
        ARouter.getInstance().inject(this)
        createGroupPresenter = presenter as CreateGroupPresenter
        // getAdapter dereferences this with !!, so it throws if the intent has no contactList
        // extra.
        contactList = intent.getParcelableArrayListExtra("contactList")
    }

    override fun getAdapter(): AbsRecyclerAdapter<UserInfo, List<UserInfo>> {
        return MemberListAdapter(this, contactList!!) as AbsRecyclerAdapter<UserInfo, List<UserInfo>>
    }

    override fun addHeadViews(adapter: AbsRecyclerAdapter<UserInfo, List<UserInfo>>?) {
        val headView = View.inflate(this, R.layout.activity_create_group, null)
        tvGroupName = headView.findViewById(R.id.et_nick_name)
        ivGroupHead = headView.findViewById(R.id.iv_head)
        tvMemberCount = headView.findViewById(R.id.tv_group_count)
        // Counts only the passed contacts. getIdList also appends the current user, so 3 contacts
        // show 3 here while 4 ids are sent.
        tvMemberCount?.text = getString(R.string._count_group_member, contactList?.size)
        ivGroupHead?.setOnClickListener {
            val pictureDialogFragment = PictureDialogFragment()
            // Asks the picker for a square 1000:1000 crop at 300 by 300.
            pictureDialogFragment.arguments = bundleOf("isCrop" to true, "aspectX" to 1000, "aspectY" to 1000, "width" to 300, "height" to 300)
            // Only the local path is kept here. The file is uploaded later, when the menu item is
            // tapped.
            pictureDialogFragment.setPicturePhotoPathLinstener {
                photoPath = it
                GlideUtils.loadCircleImage(this, "file://$photoPath", ivGroupHead)
            }
            pictureDialogFragment.show(fragmentManager)
        }
        adapter?.addHeaderView(headView)
    }

    override fun initPresenter(): CreateGroupPresenter {
        return CreateGroupPresenter(this)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menu?.add("完成")?.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * The item is not inspected, so any selection runs this. Both failed checks return true, which
     * consumes the tap without uploading.
     */
    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        groupName = tvGroupName?.text.toString().trim()
        if (photoPath.isNullOrEmpty()) {
            ToastUtils.show("请选择群头像")
            return true
        }
        if (groupName.isNullOrEmpty()) {
            ToastUtils.show("请输入群名称")
            return true
        }
        // The result comes back through uploadSuccess or uploadFailure.
        createGroupPresenter?.upload(arrayListOf(photoPath!!))
        return true
    }

    // Comma-separated member ids, ending with the current user's id
    private fun getIdList(): String {
        val stringBuilder = StringBuilder()
        contactList?.forEach {
            stringBuilder.append(it.userId).append(",")
        }
        stringBuilder.append(AppConfig.getInstance().getUser().userId)
        return stringBuilder.toString()
    }

    /**
     * groupName still holds the value trimmed when the menu item was tapped.
     */
    override fun uploadSuccess(paths: List<String>) {
        val loginUser = AppConfig.getInstance().getUser()
        // If there are no paths, the group is still created, with no avatar argument. If there are
        // several, only the first is used.
        if (paths.size > 0) {
            createGroupPresenter?.createGroup(groupName!!, loginUser.nickname!!, getIdList(), paths[0])
        } else {
            createGroupPresenter?.createGroup(groupName!!, loginUser.nickname!!, getIdList())
        }
    }

    override fun uploadFailure(e: Exception?) {
        ToastUtils.show("图片上传失败")
    }

    override fun createGroupSuccess(groupId: String) {
        // Opens the new group's conversation, titled with the entered name.
        ARouter.getInstance().navigation(ImRongService::class.java).startConversation(this, Conversation.ConversationType.GROUP, groupId, groupName!!, null)
        // Observers registered under "create_group" receive the new group's id.
        ObserverManager.getInstance().notifyObserver("create_group", groupId)
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun createGroupFailure(exception: Exception) {
    }

}
