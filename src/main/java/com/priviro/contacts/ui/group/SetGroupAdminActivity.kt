/*
 * Shows a group's members, loaded by GroupFilterDataSource for groupId, and lets the user add or
 * remove group admins. A footer opens the friend chooser to add admins, and onActivityResult
 * reloads the list when the chooser returns RESULT_OK. A long press asks for confirmation, then
 * runs DeleteAdminTask; on success the row is dropped locally and "refresh_group_member" observers
 * are notified. The groupId, userName and groupName extras are injected in onInit, and groupId
 * must be set before getDataSource runs.
 */
package com.priviro.contacts.ui.group

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.priviro.bc_base.entity.ListModel
import com.priviro.bc_base.entity.group.MemberBean
import com.priviro.bc_base.task.GroupFilterDataSource
import com.priviro.bc_base.utils.AppConfig
import com.priviro.contacts.R
import com.priviro.contacts.adapter.GroupContactListAdapter
import com.priviro.contacts.task.DeleteAdminTask
import com.google.gson.JsonObject
import com.shizhefei.view.coolrefreshview.CoolRefreshView
import com.valrinor.framework.abs.BaseRecyclerActivity
import com.valrinor.framework.abs.adapter.AbsRecyclerAdapter
import com.valrinor.framework.abs.contract.BaseContract
import com.valrinor.framework.mvchelper.mvc.IAsyncDataSource
import com.valrinor.framework.mvchelper.mvc.IDataAdapter
import com.valrinor.framework.mvchelper.mvc.OnRefreshEndListener
import com.valrinor.framework.requset.NetWorkCallBack
import com.valrinor.framework.ui.dialog.CustomDialog
import com.valrinor.framework.ui.helper.MVCCoolHelper
import com.valrinor.framework.utils.observer.ObserverManager

@Route(path = "/contacts/set_group_admin_activity")
class SetGroupAdminActivity : BaseRecyclerActivity<MemberBean, ListModel<MemberBean>, BaseContract.BasePresenter>(),OnRefreshEndListener<ListModel<MemberBean>> {

    /**
     * Registered as the state listener in onInit, but nothing happens after each load.
     */
    override fun onEndRefresh(adapter: IDataAdapter<ListModel<MemberBean>>?, result: ListModel<MemberBean>?) {
    }

    /**
     * Filled from intent extras by the inject call in onInit; getDataSource and the delete task
     * assert groupId with !!, so a missing extra throws there.
     */
    @Autowired @JvmField var groupId: String? = null
    @Autowired @JvmField var userName: String? = null
    @Autowired @JvmField var groupName: String? = null

    companion object {
        const val REQUEST_CODE_SET_ADMIN = 2361
    }

    override fun onInit() {
        // Injection has to come before getDataSource, which reads groupId.
        ARouter.getInstance().inject(this)
        setOnStateChangeListener(this)
    }

    /**
     * The add-admin view goes in as a footer, so it appears after the member rows.
     */
    override fun addHeadViews(adapter: AbsRecyclerAdapter<MemberBean, ListModel<MemberBean>>?) {
        val view = View.inflate(this, R.layout.set_admin_footer_view, null)
        val tvAddGroupAdmin =  view.findViewById<TextView>(R.id.tv_add_group_admin)

        adapter?.addFooter(view)

        tvAddGroupAdmin.setOnClickListener {

            // Passes the group context to the chooser; its result comes back to onActivityResult
            // under REQUEST_CODE_SET_ADMIN.
            ARouter.getInstance().build("/contacts/choose_friend_activity")
                    .withString("action", "set_group_admin")
                    .withString("groupId", groupId)
                    .withString("userName", userName)
                    .withString("groupName", groupName)
                    .navigation(this@SetGroupAdminActivity, REQUEST_CODE_SET_ADMIN)
        }
    }

    override fun getMvcHelper(coolRefreshView: CoolRefreshView?): MVCCoolHelper<ListModel<MemberBean>> {
        val helper = MVCCoolHelper<ListModel<MemberBean>>(coolRefreshView)
        // With a null load-more view, the helper shows no paging row; the whole member list comes
        // from a single load.
        helper.setmLoadMoreView(null)
        return helper
    }

    override fun getAdapter(): AbsRecyclerAdapter<MemberBean, ListModel<MemberBean>>? {
        return GroupContactListAdapter(this, "SetGroupAdmin")
    }

    override fun getDataSource(): IAsyncDataSource<ListModel<MemberBean>>? {
        return GroupFilterDataSource(groupId!!, 1)
    }

    override fun onItemLongClick(vh: AbsRecyclerAdapter.BaseViewHolder<*>?, position: Int) {
        // The list and position are captured here and used later by the success callback, not
        // re-read.
        val list = adapter.data.list
        val bean = list[position]

        // The current user cannot remove themselves as admin
        if (bean.userId == AppConfig.instance.user.userId) {
            return
        }

        CustomDialog.Builder(this)
                .setTitle("移除管理员")
                .setMessage("确定要移除该管理员吗？")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定") { _, _ ->
                    taskHelper.execute(DeleteAdminTask(groupId!!, bean.userId!!, bean.nickname!!), object : NetWorkCallBack<JsonObject>() {
                        override fun onPostExecuteSuccess(task: Any?, data: JsonObject?) {
                            // Updates the row locally instead of reloading; notifyDataSetChanged
                            // after notifyItemRemoved rebinds every remaining row.
                            list.removeAt(position)
                            adapter.notifyItemRemoved(position)
                            adapter.notifyDataSetChanged()
                            // Sends groupId to the observers registered under this key, so they
                            // can reload that group's members.
                            ObserverManager.getInstance().notifyObserver("refresh_group_member", groupId)
                        }
                    })
                }.create().show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A cancelled chooser leaves the list as is; any RESULT_OK triggers a full reload,
        // whatever the request code.
        if (resultCode != Activity.RESULT_OK) {
            return
        }

        refresh()
    }
}
