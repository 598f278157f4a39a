/*
 * Lets the user edit a group's name. The field starts with the "content" value, is limited to 15
 * characters and filtered by RealNameInputFilter, and the submit menu item appears only while the
 * text is non-empty and differs from that starting value. Submitting passes groupId, ids, userName
 * and the new name to SetGroupInfoPresenter. On success the screen notifies "refresh_group_info"
 * observers, updates the stored name through GroupMemberDao, and returns the name under "content"
 * with RESULT_OK.
 */
package com.priviro.contacts.ui.group

import android.content.Intent
import android.text.InputFilter
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.priviro.bc_base.entity.dao.GroupMemberDao
import com.priviro.bc_base.entity.group.Group
import com.priviro.contacts.R
import com.priviro.contacts.contract.SetGroupInfoContract
import com.priviro.contacts.databinding.ActivityGroupNameBinding
import com.priviro.contacts.presenter.SetGroupInfoPresenter
import com.valrinor.framework.abs.BaseActivity
import com.valrinor.framework.utils.RealNameInputFilter
import com.valrinor.framework.utils.SimpleTextWatcher
import com.valrinor.framework.utils.ToastUtils
import com.valrinor.framework.utils.observer.ObserverManager

import kotlin.jvm.JvmField

@Route(path = "/contacts/group_name_activity")
class GroupNameActivity : BaseActivity<SetGroupInfoPresenter>(), SetGroupInfoContract.View {

    /**
     * Lazy, so the cast of the base class's rootDataBinding happens on first use rather than at
     * construction.
     */
    private val binding by lazy { rootDataBinding as ActivityGroupNameBinding }

    @Autowired
    @JvmField
    var groupId: String? = null

    @Autowired
    @JvmField
    var ids: String? = null

    @Autowired
    @JvmField
    var userName: String? = null

    /**
     * The "" default is overwritten by injection, which gives null when the extra is absent;
     * onPrepareOptionsMenu turns that null back into "".
     */
    @Autowired
    @JvmField
    var content: String? = ""

    override fun initialize() {
        // Must run first so that content is filled before setText puts it in the field.
        ARouter.getInstance().inject(this)
        val  inputFilter = RealNameInputFilter()
        val lengthFilter = InputFilter.LengthFilter(15)

        binding.etGroupName.filters = arrayOf(lengthFilter, inputFilter)
        binding.etGroupName.addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Every edit rebuilds the menu so the submit item appears or disappears with the
                // text.
                invalidateOptionsMenu()
            }
        })
        // Setting the text fires the watcher above, so the menu is refreshed for the starting
        // value.
        binding.etGroupName.setText(content)
    }

    override fun getLayoutResId() = R.layout.activity_group_name

    override fun initPresenter() = SetGroupInfoPresenter(this)

    /**
     * With content "Team", the text "Team" shows no item, "Team2" adds item 101 in group 100, and
     * an empty field shows nothing.
     */
    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        super.onPrepareOptionsMenu(menu)
        menu?.clear()
        val name = binding.etGroupName.text.toString()
        if (content == null) content = ""
        if (!TextUtils.isEmpty(name) && !content.equals(name)) {
            menu?.add(100, 101, 0, "提交")?.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        }
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        val text = binding.etGroupName.text.toString()
        // Guards the empty case even though the menu hides the submit item while the field is
        // empty.
        if (text.isEmpty()) {
            ToastUtils.show("请输入内容")
            return true
        }
        // groupId, ids and userName must all have been passed as extras; the !! throws if any is
        // null.
        presenter.setGroupInfo(groupId!!, ids!!, userName!!, text)
        return super.onOptionsItemSelected(item)
    }

    override fun setGroupInfoSuccess() {
        ToastUtils.show("修改成功")
        ObserverManager.getInstance().notifyObserver("refresh_group_info", groupId)
        // The name is read from the field again rather than from the submitted value, so edits
        // made while the request was pending are what get stored and returned.
        GroupMemberDao.getInstance().updateGroupName(groupId!!, binding.etGroupName.text.toString())
        val intent = Intent()
        setResult(RESULT_OK, intent.putExtra("content", binding.etGroupName.text.toString()))
        finish()
    }

    override fun uploadSuccess(paths: MutableList<String>?) {

    }

    override fun uploadFailure(e: Exception?) {
    }

    override fun setGroupInfoFailure(exception: Exception) {

    }

    override fun exitGroupSuccess() {
    }

    override fun exitGroupFailure(exception: Exception) {
    }

    override fun groupinfoSuccess(groupInfo: Group) {

    }

    override fun groupinfoFailure(exception: Exception) {
    }
}
