/*
 * Shows and edits a group's red-packet white list through a presenter and its view callbacks.
 * initialize builds the list and asks the presenter for the current entries. Every add or remove
 * goes through handleRedPacketWhiteList, and its success reloads the whole list, so whiteList and
 * the adapter change only in getRedPacketWhiteListSuccess. Adding runs through a member picker
 * that is started for a result and read back in onActivityResult.
 */
package com.priviro.contacts.ui.group

import android.app.Activity
import android.content.Intent
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.priviro.bc_base.entity.UserInfo
import com.priviro.bc_base.entity.WhiteListEntity
import com.priviro.bc_base.utils.StringUtils
import com.priviro.contacts.R
import com.priviro.contacts.adapter.RedPacketWhiteListAdapter
import com.priviro.contacts.contract.RedPacketWhiteListContract
import com.priviro.contacts.presenter.RedPacketWhiteListPresenter
import com.valrinor.framework.abs.BaseActivity
import com.valrinor.framework.utils.ToastUtils

/**
 * A group's red-packet white list (opened from group management with "group_id"): the members on
 * it, swipe a row to remove one, and "添加成员" picks more members of the group.
 */
@Route(path = "/contacts/red_packet_white_list_activity")
class RedPacketWhiteListActivity : BaseActivity<RedPacketWhiteListPresenter<RedPacketWhiteListContract.View>>(),
    RedPacketWhiteListContract.View {

    companion object {
        const val REQUEST_CODE_ADD = 2331
        // the types of handleRedPacketWhiteList (see RedPacketWhiteListContract.Presenter)
        const val TYPE_ADD = 0
        const val TYPE_REMOVE = 1
    }

    /**
     * Read lazily on first use, by which time the activity has its intent.
     */
    private val groupId by lazy { intent.getStringExtra("group_id") }
    /**
     * Refilled in place on each load; the remove listener indexes into it by adapter position.
     */
    private val whiteList = ArrayList<WhiteListEntity>()
    private lateinit var adapter: RedPacketWhiteListAdapter

    override fun getLayoutResId(): Int = R.layout.activity_red_packet_white_list

    override fun initPresenter() = RedPacketWhiteListPresenter<RedPacketWhiteListContract.View>(this)

    override fun initialize() {
        title = "红包白名单"
        adapter = RedPacketWhiteListAdapter(this, whiteList)
        // The position indexes whiteList, so the list and the adapter must stay in step. The entry
        // is not dropped here; it disappears once handleRedPacketWhiteListSuccess reloads the
        // list.
        adapter.setRemoveWhiteListListener { position ->
            presenter.handleRedPacketWhiteList(groupId, whiteList[position].uid, TYPE_REMOVE)
        }
        findViewById<RecyclerView>(R.id.recycler_view).apply {
            layoutManager = LinearLayoutManager(this@RedPacketWhiteListActivity)
            adapter = this@RedPacketWhiteListActivity.adapter
        }
        findViewById<View>(R.id.tv_add_white_list).setOnClickListener {
            // Opens the member picker in white-list mode for this group; its result comes back to
            // onActivityResult under REQUEST_CODE_ADD.
            ARouter.getInstance().build("/contacts/choose_friend_activity")
                .withString("action", "red_packet_whitelist")
                .withString("groupId", groupId)
                .navigation(this, REQUEST_CODE_ADD)
        }
        presenter.getRedPacketWhiteList(groupId)
    }

    override fun getRedPacketWhiteListSuccess(dataList: List<WhiteListEntity>?) {
        whiteList.clear()
        dataList?.let { whiteList.addAll(it) }
        adapter.notifyDataSetChanged()
        // A null result is treated like an empty list, and either one shows the empty hint.
        findViewById<View>(R.id.tv_empty).visibility = if (whiteList.isEmpty()) View.VISIBLE else View.GONE
    }

    override fun getRedPacketWhiteListFailure(exception: Exception?) {
        ToastUtils.show(exception?.message)
    }

    override fun handleRedPacketWhiteListSuccess() {
        presenter.getRedPacketWhiteList(groupId)
    }

    override fun handleRedPacketWhiteListFailure(exception: Exception?) {
        ToastUtils.show(exception?.message)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode != REQUEST_CODE_ADD || resultCode != Activity.RESULT_OK) return
        // The picker returns the chosen members under "contacts"; their ids go out as one list.
        val picked = data?.getParcelableArrayListExtra<UserInfo>("contacts").orEmpty()
        if (picked.isNotEmpty()) {
            // Each picked userId must be non-null; its prefix is stripped and the ids are joined
            // with commas, so two members give one string such as "id1,id2".
            presenter.handleRedPacketWhiteList(groupId, picked.joinToString(",") { StringUtils.clearPrefixById(it.userId!!) }, TYPE_ADD)
        }
    }
}
