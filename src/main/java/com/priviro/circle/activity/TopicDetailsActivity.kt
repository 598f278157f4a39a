/*
 * Shows one topic post as a list header above its comments and runs the reply bar pinned below the
 * list. The base recycler activity loads a CommentModel from a CommentDataSource built from the
 * "cid" extra. Each time a refresh ends, the header is filled in, the reply target is reset to the
 * post author, and the list may scroll to the comment named by the "commentId" extra. The reply
 * target is held in three fields: commentUid, commentid and commentType. Item clicks, child clicks
 * and touches outside the reply bar rewrite them, and the send button hands them to the presenter.
 * Success callbacks for posting and deleting reload the whole page, while a follow toggle updates
 * the header in place.
 */
package com.priviro.circle.activity

import android.annotation.SuppressLint
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import com.priviro.bc_base.entity.contact.Comment
import com.priviro.bc_base.entity.contact.CommentModel
import com.priviro.bc_base.utils.AppConfig
import com.priviro.bc_base.utils.MessageHelper
import com.priviro.bc_base.utils.gone
import com.priviro.bc_base.utils.visible
import com.priviro.circle.adapetr.CommentAdapter
import com.priviro.circle.contract.TopicDetailsContract
import com.priviro.circle.dataSource.CommentDataSource
import com.priviro.circle.entity.Emoji
import com.priviro.circle.presenter.TopicDetailsPresenter
import com.priviro.contacts.R
import com.priviro.contacts.adapter.DynamicImageAdapter
import com.priviro.contacts.adapter.EmojiViewPagerAdapter
import com.priviro.contacts.view.EmojiPickerView
import com.umeng.socialize.utils.DeviceConfig
import com.valrinor.framework.abs.BaseRecyclerActivity
import com.valrinor.framework.abs.adapter.AbsRecyclerAdapter
import com.valrinor.framework.imagepicker.bean.MediaItem
import com.valrinor.framework.imagepicker.ui.ImagePreviewActivity
import com.valrinor.framework.mvchelper.mvc.IAsyncDataSource
import com.valrinor.framework.mvchelper.mvc.IDataAdapter
import com.valrinor.framework.mvchelper.mvc.OnRefreshEndListener
import com.valrinor.framework.ui.dialog.CustomDialog
import com.valrinor.framework.utils.ActivityUtils
import com.valrinor.framework.utils.Check
import com.valrinor.framework.utils.Utils
import com.valrinor.framework.utils.format.MsTransformation
import com.valrinor.framework.utils.glid.GlideUtils

/**
 * Serves as the presenter's view; the presenter reports results back through commentSuccess,
 * likeSuccess and deleteSuccess.
 */
class TopicDetailsActivity : BaseRecyclerActivity<Comment, CommentModel, TopicDetailsPresenter>(), TopicDetailsContract.View {

    private var tvPhoto: ImageView? = null
    private var rvImage: RecyclerView? = null
    private var tvNick: TextView? = null
    private var tvTime: TextView? = null
    private var tvLike: TextView? = null
    private var tvTitle: TextView? = null
    private var tvDesc: TextView? = null
    private var userTag: TextView? = null

    private var editText: EditText? = null
    private var ivEmoji: ImageView? = null
    private var emojiView: EmojiPickerView? = null
    private var tvSend: TextView? = null
    /**
     * Only the global layout listener sets this flag, and the edit text's touch handler reads it
     * so it does not ask for the keyboard a second time.
     */
    private var isShowKeyBoard = false

    /**
     * These three are read from the intent on first access; cid keys both the data source and
     * every posted reply, while commentId and selection drive only the scroll that runs after a
     * refresh.
     */
    private val cid by lazy { intent.getStringExtra("cid") }
    private val commentId by lazy { intent.getStringExtra("commentId") }
    private val selection by lazy { intent.getStringExtra("selection") }

    private val commentAdapter by lazy { CommentAdapter(this) }
    private val dynamicImageAdapter by lazy { DynamicImageAdapter(this) }

    private val handler = Handler(Looper.getMainLooper())
    /**
     * The default "0" is the same value the code stores whenever the reply target is the post
     * author rather than a comment.
     */
    private var commentUid: String? = ""
    private var commentid: String? = "0"

    // 1 回复楼主或楼层 2 回复楼中楼
    private var commentType = 1

    override fun getAdapter(): AbsRecyclerAdapter<Comment, CommentModel> {
        return commentAdapter
    }

    override fun getDataSource(): IAsyncDataSource<CommentModel> {
        return CommentDataSource(cid)
    }

    override fun initPresenter(): TopicDetailsPresenter {
        return TopicDetailsPresenter(this)
    }

    /**
     * Holds the model from the most recent refresh; while it is null, the follow, avatar, nickname
     * and send clicks do nothing.
     */
    private var comment: CommentModel? = null

    override fun addHeadViews(adapter: AbsRecyclerAdapter<Comment, CommentModel>?) {
        // The header is inflated against the RecyclerView so it gets matching layout params, but
        // it is not attached because the adapter inserts it as a header.
        val headerView = LayoutInflater.from(this).inflate(R.layout.activity_topic_details, this.recyclerView, false)
        tvPhoto = headerView.findViewById(R.id.iv_photo)
        rvImage = headerView.findViewById(R.id.rv_image)
        tvNick = headerView.findViewById(R.id.tv_nick)
        tvTime = headerView.findViewById(R.id.tv_time)
        tvLike = headerView.findViewById(R.id.tv_like)
        tvTitle = headerView.findViewById(R.id.tv_title)
        tvDesc = headerView.findViewById(R.id.tv_desc)
        userTag = headerView.findViewById(R.id.user_tag)
        adapter?.addHeaderView(headerView)
        // The follow button toggles state by passing 2 when the post is already followed (is_focus
        // == 1) and 1 otherwise; likeSuccess maps the same values back.
        tvLike?.setOnClickListener {
            comment?.let {
                (presenter as TopicDetailsPresenter).like(it.uid, if (it.is_focus == 1) 2 else 1)
            }
        }
        tvPhoto?.setOnClickListener {
            comment?.let {
                ActivityUtils.newInstance(this)
                        .putExtra("cuid", it.uid)
                        .navigation(UserCircleDetailsActivity::class.java)
            }
        }
        tvNick?.setOnClickListener {
            comment?.let {
                ActivityUtils.newInstance(this)
                        .putExtra("cuid", it.uid)
                        .navigation(UserCircleDetailsActivity::class.java)
            }
        }

        rvImage?.run {
            setHasFixedSize(true)
            // Nested scrolling is turned off so the three-column image grid inside the header does
            // not take over scrolling from the outer comment list.
            isNestedScrollingEnabled = false
            layoutManager = GridLayoutManager(DeviceConfig.context, 3)
            this.adapter = dynamicImageAdapter
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onInit() {
        isTouchHide = false
        flContent.setBackgroundColor(resources.getColor(R.color.white))
        // The reply bar is attached straight into flBottom, so it stays outside the scrolling
        // list.
        LayoutInflater.from(this).inflate(R.layout.comment_bottom_layout, flBottom, true).run {
            editText = findViewById(R.id.edit_text)
            ivEmoji = findViewById(R.id.iv_emoji)
            emojiView = findViewById(R.id.emoji_view)
            tvSend = findViewById(R.id.tv_send)
        }

        setOnStateChangeListener(object : OnRefreshEndListener<CommentModel?> {
            override fun onEndRefresh(adapter: IDataAdapter<CommentModel?>?, data: CommentModel?) {
                if (null != data && !isFinishing) {
                    comment = data
                    // imgs is a comma-separated string, so "a.jpg,b.jpg" becomes two MediaItems;
                    // an empty value sends null so the grid from an earlier load is cleared.
                    if (!TextUtils.isEmpty(data.imgs)) {
                        val imgList = data.imgs?.split(",")
                        val adapterImg = ArrayList<MediaItem>()
                        imgList?.forEach {
                            adapterImg.add(MediaItem(it, 0))
                        }
                        dynamicImageAdapter.notifyDataChanged(adapterImg, true)
                    } else {
                        dynamicImageAdapter.notifyDataChanged(null, true)
                    }
                    GlideUtils.loadCircleImage(this@TopicDetailsActivity, data.photo, tvPhoto)
                    tvNick?.text = data.nickname
                    // c_time is multiplied by 1000, so it is read as seconds and compared with the
                    // current time in milliseconds.
                    tvTime?.text = MsTransformation.formatTimesBefore1(data.c_time * 1000, System.currentTimeMillis())
                    tvTitle?.text = data.title
                    tvDesc?.text = data.content
                    if (Check.isEmpty(data.label)) {
                        userTag.gone()
                    } else {
                        userTag.visible()
                        userTag?.text = data.label
                    }
                    tvLike?.text = if (data.is_focus == 1) "已关注" else "关注"
                    editText?.hint = "回复楼主："

                    // Every refresh, including the one after a reply or a delete, sends the next
                    // reply back to the post author.
                    commentUid = data.uid
                    commentid = "0"
                    commentType = 1
                    hideSoftInput()
                    // When the logged-in user wrote the post, the follow button is hidden.
                    if (data.uid == AppConfig.getInstance().user.userId) {
                        //自己发的帖自己不能关注
                        tvLike.gone()
                    }
                    // For selection "12", the list scrolls to the matched comment and expands it;
                    // e.g. with one header row and a match at index 2, it scrolls to adapter
                    // position 3.
                    if ("12" == selection) {
                        val index = findPositionById()
                        // findPositionById gives 0 both for the first comment and for no match, so
                        // this branch stops here when the first comment does not match either.
                        if (index == 0 && comment?.commentsList?.firstOrNull()?.let { first ->
                                    first.id == commentId || first.list?.any { it.id == commentId } == true
                                } != true)
                            // This exits onEndRefresh entirely, so MessageHelper's child flag is
                            // not cleared when the comment is not found.
                            return
                        recyclerView.smoothScrollToPosition(index + this@TopicDetailsActivity.adapter.headerLayoutCount)
                        //定位评论需要处理气泡
                        this@TopicDetailsActivity.adapter.data.commentsList!![index].isExpand = true
                        this@TopicDetailsActivity.adapter.notifyDataSetChanged()
                        MessageHelper.getInstance().setChildNewComment(false)
                    } else if ("11" == selection) {
                        val index = findPositionById()
                        recyclerView.smoothScrollToPosition(index + this@TopicDetailsActivity.adapter.headerLayoutCount)
                        MessageHelper.getInstance().setNewComment(false)
                    }
                }
            }
        })
        // The keyboard counts as shown when more than a quarter of the root height lies below the
        // visible frame; e.g. a root height of 2000 with rect.bottom at 1200 hides 800, which is
        // more than 500. The flag changes only on a real transition.
        rootLayout.viewTreeObserver.addOnGlobalLayoutListener {
            val rect = Rect()
            rootLayout.getWindowVisibleDisplayFrame(rect)
            val rootInvisibleHeight = rootLayout.rootView.height - rect.bottom
            if (rootInvisibleHeight > (rootLayout.rootView.height / 4)) {
                if (isShowKeyBoard)
                    return@addOnGlobalLayoutListener
                isShowKeyBoard = true
            } else {
                if (!isShowKeyBoard)
                    return@addOnGlobalLayoutListener
                isShowKeyBoard = false
            }
        }
        // A touch hides the emoji panel, then 200 ms later asks for the keyboard only if it is not
        // already up; returning false lets the EditText still handle the touch itself.
        editText?.setOnTouchListener { v, _ ->
            emojiView.gone()
            ivEmoji?.isSelected = false
            handler.postDelayed({
                if (!isShowKeyBoard) {
                    editText?.requestFocus()
                    Utils.showSoftInput(this, v)
                }
            }, 200)
            false
        }
        tvSend?.setOnClickListener {
            // Text that is empty after trimming is ignored, and nothing is sent before the first
            // load. The field is cleared before the presenter call, and an empty commentUid falls
            // back to the post author's uid.
            val commentText = editText?.text.toString().trim()
            if (commentText.isNotEmpty()) {
                comment?.run {
                    editText?.setText("")
                    (presenter as TopicDetailsPresenter).comment(cid, if (Check.isEmpty(commentUid)) uid else commentUid!!, commentid!!, commentText, commentType)
                }
            }
        }
        emojiView?.setEmojiClickListener(object : EmojiViewPagerAdapter.EmojiClickListener {
            override fun deleteEmoji() {
                // This acts on whichever EditText has focus and dispatches one DEL key-down, the
                // same as a soft-keyboard backspace, but only when that field has text.
                if (currentFocus is EditText) {
                    val focusEditText = currentFocus as EditText
                    if (!TextUtils.isEmpty(focusEditText.text)) {
                        val event = KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL, 0, 0, 0, 0,
                                KeyEvent.FLAG_SOFT_KEYBOARD or KeyEvent.FLAG_KEEP_TOUCH_MODE)
                        focusEditText.dispatchKeyEvent(event)
                    }
                }
            }

            override fun clickEmoji(emoji: Emoji?) {
                // Unlike delete, an emoji always goes into the reply field, at the end of its
                // current selection.
                val startSelection = editText!!.selectionEnd
                editText!!.text.insert(startSelection, emoji?.emojiText)
            }
        })
        // Selecting the emoji button hides the keyboard and shows the panel 200 ms later.
        // Deselecting it hides the panel at once and shows the keyboard 200 ms later for the
        // focused view. The delay gives each change time to settle before the other one.
        ivEmoji?.setOnClickListener {
            ivEmoji?.run {
                isSelected = !isSelected
            }
            if (ivEmoji!!.isSelected) {
                Utils.hideInputMethod(this)
                handler.postDelayed({ emojiView.visible() }, 200)
            } else {
                handler.postDelayed({ Utils.showSoftInput(this, currentFocus) }, 200)
                emojiView.gone()
            }
        }
        // Tapping a top-level comment's reply icon makes it the target with type 1, with commentid
        // set to that comment's id. Tapping its avatar or nickname opens the author's page.
        commentAdapter.addOnItemViewClickListener { _, v, position ->
            val commentModel = adapter.data.commentsList!![position]
            if (v.id == R.id.iv_comment) {
                editText?.hint = "回复${commentModel.nickname}："
                commentUid = commentModel.uid
                commentid = commentModel.id
                commentType = 1
                editText?.requestFocus()
                Utils.showSoftInput(this, editText)
            } else if (v.id == R.id.iv_photo || v.id == R.id.tv_nick) {
                ActivityUtils.newInstance(this)
                        .putExtra("cuid", commentModel.uid)
                        .navigation(UserCircleDetailsActivity::class.java)
            }
        }
        // The preview gets a copy of the grid's current items along with the tapped index.
        dynamicImageAdapter.addOnItemClickListener { _, position ->
            ActivityUtils.newInstance(this)
                    .putParcelableArrayListExtra("extra_image_items", ArrayList(dynamicImageAdapter.data!!))
                    .putExtra("selected_image_position", position)
                    .putExtra("extra_from_items", true)
                    .run {
                        navigation(ImagePreviewActivity::class.java)
                    }
        }

        commentAdapter.setChildItemClickListener(object : CommentAdapter.OnChildItemClickListener {
            override fun deleteChildItemClik(position: Int, childPosition: Int) {
                // Deleting a child comment passes the parent's position, but deleteSuccess reloads
                // everything, so the position is not used to edit the list.
                deleteComment(commentAdapter.data.commentsList?.get(position)?.list?.get(childPosition)!!, position)
            }

            override fun deleteItemClik(position: Int) {
                deleteComment(commentAdapter.data.commentsList?.get(position)!!, position)
            }

            // Replying inside a thread uses type 2: commentid is the parent comment's id, while
            // commentUid is the uid of the child comment's author.
            override fun childItemClick(position: Int, childPosition: Int) {
                val commentModel = adapter.data.commentsList!![position]
                val childCommnetModel = commentModel.list?.get(childPosition)

                editText?.hint = "回复${childCommnetModel?.nickname}："
                commentUid = childCommnetModel?.uid
                commentid = commentModel.id
                commentType = 2
                editText?.requestFocus()
                Utils.showSoftInput(this@TopicDetailsActivity, editText)
            }
        })

    }

    /**
     * Asks for confirmation in a dialog that shows the comment's text; only the positive button
     * calls the presenter.
     */
    fun deleteComment(comment: Comment, position: Int) {
        CustomDialog.Builder(this)
                .setTitle("提示")
                .setMessage(String.format("删除评论：%s", comment.content))
                .setNegativeButton("取消", null)
                .setPositiveButton("确定") { _, _ ->
                    (presenter as TopicDetailsPresenter).delete(comment.id, position)
                }.create().show()
    }

    override fun commentSuccess() {
        refresh()
    }

    /**
     * Type 1 marks the post as followed and type 2 marks it as not followed, updating the cached
     * model and the label; any other value changes nothing.
     */
    override fun likeSuccess(type: Int) {
        when (type) {
            1 -> {
                comment?.is_focus = 1
                tvLike?.text = "已关注"
            }
            2 -> {
                comment?.is_focus = 0
                tvLike?.text = "关注"
            }
        }
    }

    /**
     * Returns the index of the top-level comment whose own id, or one of whose children's ids,
     * equals commentId, checking the children first. When nothing matches it returns 0, which is
     * the same result as a match on the first comment.
     */
    private fun findPositionById(): Int {
        comment?.commentsList?.forEachIndexed { index, model ->
            model.list?.forEach {
                if (it.id == commentId) {
                    return index
                }
            }
            if (model.id == commentId) {
                return index
            }
        }
        return 0
    }

    override fun deleteSuccess(position: Int) {
        refresh()
    }


    /**
     * A touch-down outside the focused view, the emoji button, the emoji panel and the send button
     * hides the keyboard, closes the panel and resets the reply target to the post author. Down
     * events also go through super.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            if (Utils.isShouldHideInput(currentFocus, ev) && Utils.isShouldHideInput(ivEmoji, ev) && Utils.isShouldHideInput(emojiView, ev) && Utils.isShouldHideInput(tvSend, ev)) {
                Utils.hideInputMethod(this)
                if (ivEmoji!!.isSelected) {
                    ivEmoji?.isSelected = false
                    emojiView.gone()
                }
                editText?.hint = "回复楼主："
                commentUid = comment?.uid
                commentid = "0"
                commentType = 1
            }
            return super.dispatchTouchEvent(ev)
        }
        // Every event other than a touch-down skips super and goes to the window first, then falls
        // back to onTouchEvent if the window did not consume it.
        return if (window.superDispatchTouchEvent(ev)) {
            true
        } else onTouchEvent(ev)
    }


}
