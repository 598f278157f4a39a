/*
 * Shows a refreshable list of the user's comment entries with a bottom reply bar that holds a text
 * field, an emoji toggle, an emoji picker and a send button. The "type" argument picks the
 * adapter, the data source and which id a reply targets. Tapping reply on an item stores its
 * circle id, comment id and user id, then shows the bar and raises the keyboard. A global layout
 * listener tracks whether the keyboard is up. Send passes the stored ids to
 * TopicDetailsPresenter.comment. dispatchTouchEvent is not an override, so it runs only when a
 * caller forwards touch events to it; it closes the bar and resets the ids to "0".
 */
package com.priviro.circle.activity.fragment

import android.databinding.ViewDataBinding
import android.graphics.Rect
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import com.priviro.bc_base.entity.contact.CommentMine
import com.priviro.bc_base.utils.gone
import com.priviro.bc_base.utils.visible
import com.priviro.circle.activity.TopicDetailsActivity
import com.priviro.circle.activity.UserCircleDetailsActivity
import com.priviro.circle.adapetr.CommentMineAdapter
import com.priviro.circle.contract.TopicDetailsContract
import com.priviro.circle.dataSource.CommentMineDataSource
import com.priviro.circle.entity.Emoji
import com.priviro.circle.presenter.TopicDetailsPresenter
import com.priviro.contacts.R
import com.priviro.contacts.adapter.EmojiViewPagerAdapter
import com.priviro.contacts.view.EmojiPickerView
import com.valrinor.framework.abs.BaseRecyclerFragment
import com.valrinor.framework.abs.adapter.AbsRecyclerAdapter
import com.valrinor.framework.abs.contract.BaseContract
import com.valrinor.framework.mvchelper.mvc.IAsyncDataSource
import com.valrinor.framework.mvchelper.mvc.OnRefreshEndListener
import com.valrinor.framework.utils.ActivityUtils
import com.valrinor.framework.utils.Logger
import com.valrinor.framework.utils.Utils

class CommentMineFragment :BaseRecyclerFragment<CommentMine,List<CommentMine>>(), TopicDetailsContract.View {

    /**
     * Read once at the end of onInit, so a listener set after onInit has run is never attached.
     */
    private var mOnRefreshEndListener: OnRefreshEndListener<List<CommentMine>>? = null
    override fun getPresenter(): BaseContract.BasePresenter = TopicDetailsPresenter(this)

    fun setOnRefreshEndListener(onRefreshEndListener: OnRefreshEndListener<List<CommentMine>>) {
        mOnRefreshEndListener = onRefreshEndListener
    }
    companion object {
       /**
        * Request code passed when opening TopicDetailsActivity from a list item.
        */
       const val TOPIC_DETAILS =42
    }

    var type:String="1"
    override fun onInit() {
        // Set before mAdapter is first read in this method; the lazy adapter captures type when it
        // is created, so an earlier read would keep the default "1".
        type= arguments?.getString("type","1")!!
        mAdapter.addOnItemViewClickListener(object : AbsRecyclerAdapter.OnItemViewClickListener {
            override fun onItemClick(holder: AbsRecyclerAdapter.BaseViewHolder<ViewDataBinding>, view: View?, i:Int) {
                val baseModel =mAdapter.data[i]
                when(view?.id){
                    R.id.tv_reply->{
                        circleId = baseModel.cid
                        // With type "1" the reply targets the item's own id; any other type
                        // targets its pid.
                        commentid= if(type=="1") baseModel.id else baseModel.pid
                        commentUid = baseModel.uid
                        visible(expressioLayout)
                        gone(emojiView)
                        ivEmoji?.isSelected = false
                        // The 200 ms delay lets the bar lay out first; focus, hint and keyboard
                        // are only applied if the keyboard is not already showing.
                        handler.postDelayed({
                            if (!isShowKeyBoard) {
                                editText?.requestFocus()
                                editText?.hint ="回复${baseModel.nickname}:"
                                Utils.showSoftInput(activity, editText)
                            }
                        }, 200)
                    }
                    R.id.iv_photo, R.id.tv_nick -> {
                        ActivityUtils.newInstance(this@CommentMineFragment).putExtra("cuid", baseModel.uid).navigation(UserCircleDetailsActivity::class.java)
                    }
                    else -> {
                        // Any other clicked view, including a null view, opens the topic and waits
                        // for a result under TOPIC_DETAILS.
                        ActivityUtils.newInstance(this@CommentMineFragment).putExtra("cid", baseModel.cid).navigation(TopicDetailsActivity::class.java, TOPIC_DETAILS)
                    }
                }
            }
        })
        // With attachToRoot true, inflate returns flbottom itself, so expressioLayout is that
        // container and hiding it hides the whole bottom area.
        expressioLayout =
               LayoutInflater.from(activity).inflate(R.layout.comment_bottom_layout, flbottom, true)
       gone(expressioLayout)
     editText= expressioLayout?.findViewById(R.id.edit_text)
       ivEmoji=expressioLayout?.findViewById(R.id.iv_emoji)
       emojiView=expressioLayout?.findViewById(R.id.emoji_view)
       tvSend=expressioLayout?.findViewById(R.id.tv_send)
        // Keyboard detection: for a root height of 2000 and a visible bottom of 1200, keyHeight is
        // 800, which exceeds 500, so the keyboard counts as open; a bottom of 1950 gives 50 and
        // counts as closed.
        rootDataBinding.root.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                //1.获取屏幕显示区域
                val rect = Rect()
                rootDataBinding.root.getWindowVisibleDisplayFrame(rect)
                //2.得到屏幕的高度
                val screenHeight = rootDataBinding.root.rootView.height
                //3.算出键盘高度
                val keyHeight = screenHeight - rect.bottom
                //4.超过屏幕高度的1/4则表示 弹出了输入法
                if (keyHeight > screenHeight / 4) {
                    visible(expressioLayout)
                    if (!isShowKeyBoard) {
                        isShowKeyBoard = true
                    }
                } else {
                    // When the keyboard closes because the emoji panel replaced it, the bar stays
                    // visible.
                    if (!ivEmoji?.isSelected!!) {
                        gone(expressioLayout)
                    }
                    if (!isShowKeyBoard) {
                        return
                    }
                    isShowKeyBoard = false
                }
            }
        })
        // Returning true consumes the touch, so the EditText's own touch handling does not run;
        // the emoji panel closes, and focus and the keyboard are requested after a delay.
        editText?.setOnTouchListener(object : View.OnTouchListener{
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                gone(emojiView)
                ivEmoji?.isSelected = false
                handler.postDelayed({
                    if (!isShowKeyBoard) {
                        editText?.requestFocus()
                        Utils.showSoftInput(activity, v)
                    }
                }, 200)
                return true
            }
        })
       tvSend?.setOnClickListener {
            val text = editText?.text.toString()
           // Sending needs non-blank text and a reply target; "0" in circleId or commentUid means
           // no reply was tapped or the target was cleared by dispatchTouchEvent.
           if (text.trim().isNotEmpty()&&!circleId.equals("0")&&!commentUid.equals("0")){
               editText?.setText("")
               (presenter as TopicDetailsPresenter).comment(circleId!!, commentUid!!,commentid!!, text.trim(), type.toInt())
           }
        }
        emojiView?.setEmojiClickListener(object : EmojiViewPagerAdapter.EmojiClickListener {
            override fun deleteEmoji() {
                // Deletion sends a DEL key press to the focused EditText, so the widget removes
                // text exactly as a keyboard backspace would.
                if (activity.currentFocus is EditText) {
                    val editText = activity.currentFocus as EditText
                    if (!TextUtils.isEmpty(editText.text)) {
                        val action = KeyEvent.ACTION_DOWN
                        val code = KeyEvent.KEYCODE_DEL
                        val event = KeyEvent(0, 0, action, code, 0, 0, 0, 0,
                                KeyEvent.FLAG_SOFT_KEYBOARD or KeyEvent.FLAG_KEEP_TOUCH_MODE)
                        editText.dispatchKeyEvent(event)
                    }
                }
            }

            override fun clickEmoji(emoji: Emoji?) {
                // The emoji text is inserted at the selection end, the cursor position when
                // nothing is selected.
                val selectionEnd = editText!!.selectionEnd
                editText!!.text.insert(selectionEnd, emoji?.emojiText)
            }
        })
        // Toggle: when selected, the keyboard is hidden and the panel shown 200 ms later; when
        // deselected, the panel is hidden and the keyboard reopened on the focused view after 200
        // ms.
        ivEmoji?.setOnClickListener{
            Logger.e("setOnClickListener","setOnClickListener")
            ivEmoji?.isSelected=!ivEmoji?.isSelected!!
         if ( ivEmoji?.isSelected!!){
             Utils.hideInputMethod(activity)
             handler.postDelayed({
                 visible(emojiView)
             }, 200)
         }else{
             handler.postDelayed({
                 Utils.showSoftInput(activity, activity.currentFocus)
             }, 200)
             gone(emojiView)
         }
        }
        mOnRefreshEndListener?.let {
             this.setOnStateChangeListener(it)
        }
    }
    var editText:EditText?=null
    var ivEmoji:ImageView?=null
    var emojiView:EmojiPickerView?= null
    var expressioLayout: View? = null
    private var tvSend:TextView? =null
    /**
     * Written only by the global layout listener and read by the delayed callbacks to avoid
     * requesting the keyboard twice.
     */
    private var isShowKeyBoard = false
    /**
     * "0" in these three ids means no reply target.
     */
    var circleId: String? ="0"
    var commentid: String? ="0"
    var commentUid: String? ="0"
    override fun getAdapter(): AbsRecyclerAdapter<CommentMine, List<CommentMine>> = mAdapter
    private val mAdapter by lazy {
       CommentMineAdapter(activity,type)
    }

    /**
     * A new data source is built on each call with the current type.
     */
    override fun getDataSource(): IAsyncDataSource<List<CommentMine>> = CommentMineDataSource(type)
    fun dispatchTouchEvent(ev: MotionEvent) {
        // Acts only when the touch falls outside the focused view, the emoji icon, the emoji panel
        // and the send button; then it clears the reply target, so send stays blocked until the
        // next reply tap.
        if (Utils.isShouldHideInput(activity.currentFocus, ev)&&Utils.isShouldHideInput(ivEmoji, ev)&&Utils.isShouldHideInput(emojiView, ev)&&Utils.isShouldHideInput(tvSend, ev)) {
            Utils.hideInputMethod(activity)
            ivEmoji?.isSelected=false
            gone(emojiView)
            gone(expressioLayout)
            commentUid="0"
            commentid="0"
            circleId="0"
        }
    }
    /**
     * The like, delete and comment presenter callbacks change nothing in this fragment.
     */
    override fun likeSuccess(type: Int) {
    }

    override fun deleteSuccess(position: Int) {

    }

    override fun commentSuccess() {
    }

}
