/*
 * Searches the history of one conversation for messages whose sender name contains the typed
 * query, or for text messages whose text contains it, and lists the matches. onCreate binds the
 * views, reads the conversation from the intent in onInit and starts a first search. Typing, the
 * search key and pull-to-refresh all lead to getDataSource, which wraps the paged, recursive fetch
 * in getHistoryMessages in a Flowable and prepends each batch of matches to adapterMsgList. Three
 * fields are shared between these calls: lastMsgTime is the paging cursor, requestId discards
 * answers from superseded searches, and selectIndex caps retries after pages with no match.
 */
package com.priviro.im.activity

import android.os.Bundle
import android.support.v7.widget.DefaultItemAnimator
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.widget.EditText
import android.widget.FrameLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.priviro.im.R
import com.priviro.im.adapter.MessageListAdapter
import com.shizhefei.view.coolrefreshview.CoolRefreshView
import com.shizhefei.view.coolrefreshview.SimpleOnPullListener
import com.shizhefei.view.coolrefreshview.header.MaterialHeader
import com.valrinor.framework.abs.contract.BaseContract
import com.valrinor.framework.abs.presenter.AbsActivity
import com.valrinor.framework.utils.RxSchedulers
import com.valrinor.framework.utils.SimpleTextWatcher
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.FlowableEmitter
import io.reactivex.disposables.Disposable
import io.rong.imkit.model.UIMessage
import io.rong.imkit.userInfoCache.RongUserInfoManager
import io.rong.imlib.RongCommonDefine
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.message.TextMessage

@Route(path = "/chat/search_chat_record_activity")
class SearchChatRecordActivity : AbsActivity<BaseContract.BasePresenter>() {
    private var flTitle: FrameLayout? = null
    private var flBottom: FrameLayout? = null
    private var searchView: EditText? = null
    private var coolRefreshView: CoolRefreshView? = null
    private var recyclerView: RecyclerView? = null
    private var mAdapter: MessageListAdapter? = null
    private var layoutManager: LinearLayoutManager? = null
    private var mTargetId: String? = null
    private var conversationType: Conversation.ConversationType? = null
    /**
     * Message object names passed to every history request, so only these kinds of message are
     * fetched and searched.
     */
    private val objectNames = ArrayList<String>()
    /**
     * Backing list shared with mAdapter; each new batch is inserted at index 0, above earlier
     * ones.
     */
    private val adapterMsgList = ArrayList<UIMessage>()

    private var disposable: Disposable? = null
    /**
     * Paging cursor: the receivedTime of the last message of the latest fetched page. Zero marks a
     * fresh search, so the subscriber clears the list instead of prepending to it.
     */
    private var lastMsgTime = 0L

    init {
        objectNames.add("RC:TxtMsg")
        objectNames.add("RC:VcMsg")
        objectNames.add("RC:ImgMsg")
        objectNames.add("RC:ImgTextMsg")
        objectNames.add("RC:FileMsg")
        objectNames.add("RC:LBSMsg")
        objectNames.add("RC:SightMsg")
        objectNames.add("RC:PSImgTxtMsg")
        objectNames.add("RC:PSMultiImgTxtMsg")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.search_chat_record_layout)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        this.searchView = findViewById(R.id.et_search)
        this.coolRefreshView = findViewById(R.id.funnyRefreshView)
        this.recyclerView = findViewById(R.id.recycler_view)
        this.flTitle = findViewById(R.id.fl_title)
        this.flBottom = findViewById(R.id.fl_bottom)
        recyclerView!!.itemAnimator = DefaultItemAnimator()
        layoutManager = LinearLayoutManager(this)
        layoutManager?.orientation = LinearLayoutManager.VERTICAL
        recyclerView!!.layoutManager = layoutManager
        coolRefreshView?.setPullHeader(MaterialHeader(this), true)
        onInit()
        mAdapter = MessageListAdapter(this, adapterMsgList)
        recyclerView?.adapter = mAdapter
        toolbar.setNavigationOnClickListener({ this.closeActivity() })
        // 3 is EditorInfo.IME_ACTION_SEARCH; returning false also leaves the action to the default
        // handling.
        searchView?.setOnEditorActionListener { _, i, _ ->
            if (i == 3) {
                query()
            }
            false
        }

        // Each keystroke starts a fresh search; the previous one is cancelled through dispose and
        // requestId.
        searchView?.addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                query()
            }
        })

        getDataSource(lastMsgTime)
    }

    /**
     * Count of extra pages fetched after pages with no match; reset by each getDataSource call.
     */
    private var selectIndex = 0
    /**
     * Bumped by each getDataSource call; callbacks compare it with the value captured when their
     * request was sent.
     */
    private var requestId = 0

    private fun getDataSource(oldTime: Long) {
        disposable?.dispose()
        ++requestId
        selectIndex = 0
        // Emits one list per call, once getHistoryMessages finds matches or gives up; that list is
        // the same object that was filled as `messages`.
        disposable = Flowable.create({ emitter: FlowableEmitter<List<UIMessage>> ->
            val list = ArrayList<UIMessage>()
            getHistoryMessages(list, lastMsgTime) {
                emitter.onNext(list)
            }
        }, BackpressureStrategy.BUFFER)
                .compose(RxSchedulers.applyFlowableMainThread())
                .subscribe({ list ->
                    coolRefreshView?.setRefreshing(false)
                    // A fresh search replaces the list; a refresh keeps earlier matches and puts
                    // the older batch above them.
                    if (oldTime == 0L) {
                        adapterMsgList.clear()
                    }
                    adapterMsgList.addAll(0, list)

                    this@SearchChatRecordActivity.mAdapter?.notifyDataSetChanged()
                    // Fresh search: scroll to the last new item, so 4 matches go to position 3.
                    // Refresh: position list.size is the item that was at the top before the
                    // prepend, so the view stays where the user was.
                    if (oldTime == 0L) {
                        layoutManager?.scrollToPositionWithOffset(list.size - 1, 0)
                    } else {
                        layoutManager?.scrollToPositionWithOffset(list.size, 0)
                    }
                })
    }

    /**
     * Requests up to 10 messages older than oldTime and adds the matches to messages. It then
     * recurses on the next page until a match is found or the retry cap is hit, and finally calls
     * listener with messages.
     */
    private fun getHistoryMessages(messages: ArrayList<UIMessage>, oldTime: Long, listener: (List<UIMessage>) -> Unit) {
        val id = requestId
        RongIMClient.getInstance().getHistoryMessages(conversationType,
                mTargetId,
                objectNames.toList(),
                oldTime,
                10, RongCommonDefine.GetMessageDirection.FRONT, object : RongIMClient.ResultCallback<List<Message>>() {
            override fun onSuccess(result: List<Message>?) {
                // A newer search has started since this request, so this answer is dropped and the
                // listener is not called.
                if (id != requestId) return
                val s = searchView?.text.toString()
                result?.let {
                    if (it.isNotEmpty()) {
                        // Walks the page from its last element to its first, so matches are added
                        // in the reverse of the order returned.
                        for (i in it.size - 1 downTo 0) {
                            val message = it[i]
                            // Fills in missing sender info from the user cache so the name checks
                            // below can see it.
                            if (message.content.userInfo == null) {
                                message.content.userInfo = RongUserInfoManager.getInstance().getUserInfo(message.senderUserId)
                            }
                            if (message.content is TextMessage) {
                                // Text messages match on sender name or text; an empty query
                                // matches every text message, since contains("") is true.
                                if (message.content.userInfo?.name?.contains(s) == true || (message.content as TextMessage).content.contains(s)) {
                                    val uiMessage = UIMessage.obtain(message)
                                    messages.add(uiMessage)
                                }
                            } else {
                                // Other message kinds match on sender name only; a null name never
                                // matches.
                                if (message.content.userInfo?.name?.contains(s) == true) {
                                    val uiMessage = UIMessage.obtain(message)
                                    messages.add(uiMessage)
                                }
                            }
                        }

                        // The cursor moves to the last returned message. On an empty or null page
                        // it stays put, so a retry asks for the same page again.
                        lastMsgTime = result[result.size - 1].receivedTime
                    }
                }

                // Keep paging back until something matches or the retry limit is reached
                if (messages.size > 0) {
                    listener(messages)
                } else {
                    // selectIndex starts at 0 and grows by one per page without a match. Up to
                    // SELECT_MAX_COUNT + 1 = 6 pages (60 messages) are scanned before an empty
                    // list is delivered.
                    if (selectIndex >= SELECT_MAX_COUNT) {
                        listener(messages)
                    } else {
                        ++selectIndex
                        getHistoryMessages(messages, lastMsgTime, listener)
                    }
                }
            }

            override fun onError(errorCode: RongIMClient.ErrorCode?) {
                // An error ends the search with the matches gathered so far, so the subscriber
                // still stops the refresh indicator.
                listener(messages)
            }
        })
    }

    private fun onInit() {
        // The intent must carry conversationType as the name of a ConversationType constant;
        // valueOf throws otherwise.
        val conversationTypeString = intent.getStringExtra("conversationType")
        conversationType = Conversation.ConversationType.valueOf(conversationTypeString)
        mTargetId = intent.getStringExtra("mTargetId")
        coolRefreshView?.addOnPullListener(object : SimpleOnPullListener() {
            override fun onRefreshing(refreshView: CoolRefreshView?) {
                // Pull-to-refresh continues from the cursor and loads matches older than those
                // already shown.
                getDataSource(lastMsgTime)
            }
        })
    }

    fun query() {
        lastMsgTime = 0L
        getDataSource(lastMsgTime)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (disposable != null && disposable?.isDisposed == false) {
            disposable?.dispose()
        }
    }

    /**
     * No presenter is used; all loading happens in the activity.
     */
    override fun initPresenter(): BaseContract.BasePresenter? = null

    companion object {
        private const val SELECT_MAX_COUNT = 5
    }
}
