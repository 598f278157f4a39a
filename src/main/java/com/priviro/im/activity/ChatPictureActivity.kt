/*
 * Shows a conversation's image and short-video messages in a four-column grid, with an optional
 * selection mode for deleting or forwarding several items at once. The framework base class pulls
 * pages from ChatPictureDataSource, using the conversation extras and the last loaded item's sent
 * time as the paging point, and fills ChatPictureAdapter. The adapter calls back into onSelect as
 * items are checked, and selectList is the shared state that drives the bottom bar, the delete
 * call and the forward route. Menu taps toggle the adapter's select flag and rebuild the menu, and
 * a "forward_message" observer event closes the screen.
 */
package com.priviro.im.activity

import android.content.Intent
import android.net.Uri
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.priviro.bc_base.utils.Const
import com.priviro.bc_base.utils.gone
import com.priviro.bc_base.utils.visible
import com.priviro.contacts.dataSource.ChatPictureDataSource
import com.priviro.im.R
import com.priviro.im.adapter.ChatPictureAdapter
import com.priviro.im.entity.TimeMessage
import com.valrinor.framework.abs.BaseRecyclerActivity
import com.valrinor.framework.abs.adapter.AbsRecyclerAdapter
import com.valrinor.framework.abs.contract.BaseContract
import com.valrinor.framework.mvchelper.mvc.IAsyncDataSource
import com.valrinor.framework.ui.dialog.CustomDialog
import com.valrinor.framework.utils.ToastUtils
import com.valrinor.framework.utils.observer.Observer
import com.valrinor.framework.utils.observer.ObserverManager

import io.rong.imkit.RongIM
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.message.ImageMessage
import io.rong.message.SightMessage

@Route(path = "/chat/chat_picture_activity")
class ChatPictureActivity : BaseRecyclerActivity<TimeMessage, List<TimeMessage>, BaseContract.BasePresenter>(), ChatPictureAdapter.OnSelectListener, Observer<String> {

    /**
     * Lazy, so the intent extra is read only on first use, after the activity has its intent; the
     * string must match a ConversationType constant name.
     */
    private val conversationType by lazy { Conversation.ConversationType.valueOf(intent.getStringExtra("conversationType")) }
    private val mTargetId by lazy { intent.getStringExtra("mTargetId") }
    /**
     * Flips on every onPrepareOptionsMenu call, so it records which menu item the next rebuild
     * will show rather than the current mode.
     */
    private var status: Int? = 0

    companion object {
        const val STATUS_DEFAULT = 0
        const val STATUS_SELECT = 1
    }

    /**
     * Holds Message objects rather than positions, so selections survive list refreshes;
     * duplicates are kept out by onSelect.
     */
    internal val selectList = arrayListOf<Message>()
    var bottomView: View? = null
    override fun getLayoutManager(): RecyclerView.LayoutManager {
        // Four spans per row, so a normal item fills a quarter of the width.
        return GridLayoutManager(this, 4).apply { setSpanSizeLookup(spanSize) }
    }

    // Items of view type 3 take the full row, all others one cell
    private val spanSize = object : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int {
            return if (adapter?.getItemViewType(position) == 3) 4 else 1
        }
    }

    private var tvSelectCount: TextView? = null
    private var ivPicDel: ImageView? = null
    private var ivPicShare: ImageView? = null
    override fun onItemClick(vh: AbsRecyclerAdapter.BaseViewHolder<*>?, position: Int) {
        // Only image and sight contents react to a tap; any other content type is ignored.
        val data = adapter.data[position]
        val content = data.message?.content
        when (content) {
            is ImageMessage -> {
                // Implicit action limited to this app's package, so only this app's picture pager
                // can receive the message.
                val intent = Intent("io.rong.imkit.intent.action.picturepagerview")
                intent.setPackage(packageName)
                intent.putExtra("message", data.message)
                startActivity(intent)
            }
            is SightMessage -> {
                // Kept in a field because the player opens only later, from the permission
                // callback.
                videoTimeMessage = data
                judgePermission(Const.Permission.Key.STORAGE, *Const.Permission.Value.STORAGE)
            }
        }
    }

    private var videoTimeMessage: TimeMessage? = null
    override fun requestPermissionSuccess(requestCode: Int) {
        val uriBuilder = Uri.Builder()
        uriBuilder.scheme("rong").authority(packageName).appendPath("sight").appendPath("player")
        val uri = uriBuilder.build().toString()
        val intent = Intent("android.intent.action.VIEW", Uri.parse(uri))
        intent.setPackage(packageName)
        intent.putExtra("SightMessage", videoTimeMessage?.message?.content)
        intent.putExtra("Message", videoTimeMessage?.message)
        startActivity(intent)

    }

    override fun getAdapter(): AbsRecyclerAdapter<TimeMessage, List<TimeMessage>> {
        return ChatPictureAdapter(this).apply {
            selectListener = this@ChatPictureActivity
        }
    }

    override fun getDataSource(): IAsyncDataSource<List<TimeMessage>> {
        return ChatPictureDataSource(
                conversationType,
                mTargetId,
                getLastSentTime(),
                getLaseHeadId())
    }

    override fun onInit() {
        // Inflated straight into flBottom; it stays hidden until at least one item is selected.
        bottomView = layoutInflater.inflate(R.layout.chat_pic_bottom_layoutm, flBottom, true)
        ivPicDel = bottomView?.findViewById(R.id.iv_pic_delete)
        ivPicShare = bottomView?.findViewById(R.id.iv_pic_share)
        tvSelectCount = bottomView?.findViewById(R.id.tv_select_count)
        ivPicDel?.setOnClickListener {
            CustomDialog.Builder(this)
                    .setMessage("确认要删除选中的项目吗？")
                    .setNegativeButton("取消", null)
                    .setPositiveButton("确定") { _, _ ->
                        RongIM.getInstance().deleteMessages(getSelectId(), object : RongIMClient.ResultCallback<Boolean>() {
                            override fun onSuccess(result: Boolean?) {
                                ToastUtils.show("移除成功")
                                selectList.clear()
                                gone(bottomView)
                                refresh()
                            }

                            override fun onError(errorCode: RongIMClient.ErrorCode?) {
                                ToastUtils.show("移除失败")
                            }
                        })
                    }
                    .create().show()

        }
        ivPicShare?.setOnClickListener {
            // Passes the selected messages as a parcelable list under "selectList".
            ARouter.getInstance().build("/chat/forward_activity")
                    .withParcelableArrayList("selectList", selectList)
                    .navigation()
        }
        // Any event posted under this key finishes the screen; the registration is undone in
        // onDestroy.
        ObserverManager.getInstance().registerObserver("forward_message", this)
    }

    override fun onEvent(key: String?, value: String?) {
        finish()
    }


    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        super.onPrepareOptionsMenu(menu)
        menu?.clear()
        // Trace: status starts at 0, so the first build shows "选择" and sets 1; tapping it rebuilds
        // with "取消" and sets 0; tapping that shows "选择" again.
        if (status == STATUS_DEFAULT) {
            menu?.add(100, 101, 0, "选择")?.apply { setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS) }
            status = STATUS_SELECT
            gone(bottomView)
        } else {
            menu?.add(100, 102, 0, "取消")?.apply { setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS) }
            if (selectList.size > 0) {
                visible(bottomView)
                tvSelectCount?.text = getString(R.string.chat_pics_select_count, selectList.size)
            } else {
                gone(bottomView)
            }
            status = STATUS_DEFAULT
        }
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        (adapter as ChatPictureAdapter).isSelect = item?.itemId == 101
        adapter.notifyDataSetChanged()
        invalidateOptionsMenu()
        return super.onOptionsItemSelected(item)
    }

    override fun onSelect(isChecked: Boolean, data: TimeMessage, realPosition: Int) {
        val message = data.message
        if (isChecked) {
            // The contains check keeps a message from being added twice if the adapter reports the
            // same check again.
            if (!selectList.contains(message)) {
                selectList.add(message!!)
            }
        } else {
            message?.let { selectList.remove(it) }
        }

        // The count text reflects the list after this change, for example 3 after checking a third
        // item.
        if (selectList.size > 0) {
            visible(bottomView)
            tvSelectCount?.text = getString(R.string.chat_pics_select_count, selectList.size)
        } else {
            gone(bottomView)
        }
    }

    internal fun getSelectId(): IntArray {
        // Keeps the order in which items were selected.
        return selectList.map { it.messageId }.toIntArray()
    }

    private fun getLastSentTime(): Long? {
        // Returns 0 before the adapter exists, which the data source receives as the starting
        // point.
        if (adapter == null) return 0
        val dataList = adapter?.data!!
        // Walks backward from the last loaded item and skips items whose message or sent time is
        // missing or zero; with sent times [100, 200, 0] it returns 200.
        for (index in dataList.size - 1 downTo 0) {
            val time = (dataList[index].message?.sentTime ?: 0)
            if (time != 0L) {
                return time
            }
        }
        return 0
    }

    // Uses the hash of the last non-zero sent time as the head id
    private fun getLaseHeadId(): Int? {
        if (adapter == null) return 0
        val dataList = adapter?.data!!
        for (index in dataList.size - 1 downTo 0) {
            // Long.hashCode xors the high and low 32 bits, so a sent time below 2^31 such as 200
            // yields 200.
            val time = (dataList[index].message?.sentTime ?: 0).hashCode()
            if (time != 0) {
                return time
            }
        }
        return 0
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after the base cleanup, so no forward event can finish an activity that is already
        // destroyed.
        ObserverManager.getInstance().unregisterObserver("forward_message", this)
    }
}
