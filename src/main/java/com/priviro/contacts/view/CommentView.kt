/*
 * Shows one comment (avatar, nickname, relative time, content, optional label) with its replies in
 * a nested RecyclerView. updateView binds a Comment. When the comment is collapsed and has more
 * than MINE_ITEM replies, only the first ones are shown and the rest are kept in subList. Tapping
 * the reply-count text toggles isExpand on the Comment and edits the adapter's data in place. Taps
 * go to the listener set by setOnItemViewClickListener, and refresh and delete events go to the
 * ChildRefreshListener. updateView must run before the toggle can work, because the toggle needs
 * subList.
 */
package com.priviro.contacts.view

import android.content.Context
import android.databinding.ViewDataBinding
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.priviro.bc_base.entity.contact.Comment
import com.priviro.bc_base.utils.AppConfig
import com.priviro.bc_base.utils.gone
import com.priviro.bc_base.utils.visible
import com.priviro.circle.adapetr.ChildeCommentAdapter
import com.priviro.contacts.R
import com.valrinor.framework.abs.adapter.AbsRecyclerAdapter
import com.valrinor.framework.utils.Check
import com.valrinor.framework.utils.format.MsTransformation
import com.valrinor.framework.utils.glid.GlideUtils

class CommentView @JvmOverloads constructor(context: Context, attributes: AttributeSet? = null, defStyleAttr: Int = 0) : RelativeLayout(context, attributes, defStyleAttr) {
    private var ivPhoto: ImageView? = null
    private var tvNick: TextView? = null
    private var tvTime: TextView? = null
    private var ivComment: ImageView? = null
    private var tvContent: TextView? = null
    private var commentLayout: LinearLayout? = null
    private var rvComment: RecyclerView? = null
    private var replyCount: TextView? = null
    private var userTag: TextView? = null
    private var tvDelete: TextView? = null

    private var comment: Comment? = null

    private var dynamicImageAdapter: ChildeCommentAdapter? = null

    /**
     * Hidden tail of comment.list, set only in the collapsed case with more than MINE_ITEM
     * replies, then added to or removed from the adapter by the toggle.
     */
    private var subList: List<Comment>? = null
    /**
     * Number of replies shown while collapsed, and also the adapter position where hidden replies
     * are inserted or removed.
     */
    private val MINE_ITEM = 2
    private var clickListener: View.OnClickListener? = null


    init {
        val view = LayoutInflater.from(context).inflate(R.layout.comment_view, this, true)
        ivPhoto = view.findViewById(R.id.iv_photo)
        tvNick = view.findViewById(R.id.tv_nick)
        tvTime = view.findViewById(R.id.tv_time)
        ivComment = view.findViewById(R.id.iv_comment)
        tvContent = view.findViewById(R.id.tv_content)
        commentLayout = view.findViewById(R.id.comment_layout)
        rvComment = view.findViewById(R.id.rv_comment)
        replyCount = view.findViewById(R.id.reply_count)
        userTag = view.findViewById(R.id.user_tag)
        tvDelete = view.findViewById(R.id.tv_delete)

        rvComment?.setHasFixedSize(true)
        // Turning off nested scrolling makes the reply list scroll with its parent instead of on
        // its own.
        rvComment?.isNestedScrollingEnabled = false
        rvComment?.layoutManager = LinearLayoutManager(context)
        dynamicImageAdapter = ChildeCommentAdapter(context)
        rvComment?.adapter = dynamicImageAdapter

        replyCount?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                comment?.let {
                    // The expanded state is stored on the Comment itself, so a later updateView
                    // call shows the same state again.
                    val flag = !it.isExpand
                    it.isExpand = flag
                    // Changes the adapter's own list in place. For example, with 5 replies the
                    // collapsed adapter holds 2, and expanding adds the 3 from subList at
                    // positions 2 to 4.
                    val commentList = dynamicImageAdapter?.data as MutableList<Comment>
                    if (flag) {
                        replyCount.gone()
                        commentList.addAll(subList!!)
                        dynamicImageAdapter?.notifyItemRangeInserted(MINE_ITEM, subList!!.size)
                    } else {
                        commentList.removeAll(subList!!)
                        // The collapse text counts every reply in it.list, not just the hidden
                        // ones.
                        replyCount?.text = String.format("共%d条回复，点此查看>", it.list?.size)
                        dynamicImageAdapter?.notifyItemRangeRemoved(MINE_ITEM, subList!!.size)
                    }
                    // After the range notices, a full refresh plus childRefresh lets the host lay
                    // out again for the new height.
                    dynamicImageAdapter?.notifyDataSetChanged()
                    childRefreshListener?.childRefresh()
                }
            }
        })
        dynamicImageAdapter?.addOnItemClickListener(object : AbsRecyclerAdapter.OnItemClickListener {
            override fun onItemClick(holder: AbsRecyclerAdapter.BaseViewHolder<ViewDataBinding>, pos: Int) {
                childRefreshListener?.childItemClik(pos)
            }

        })

        // The comment icon, avatar and nickname share clickListener, and the caller tells them
        // apart by the View it receives.
        ivComment?.setOnClickListener { clickListener?.onClick(it) }
        ivPhoto?.setOnClickListener { clickListener?.onClick(it) }
        tvNick?.setOnClickListener { clickListener?.onClick(it) }
        tvContent?.setOnLongClickListener {
            // Asks the host to delete only when the comment's uid equals the logged-in user's id,
            // or that id is "22". It returns false, so the long click is not consumed.
            if (comment?.uid.equals(AppConfig.instance.user.userId)||AppConfig.instance.user.userId=="22") {
                childRefreshListener?.deleteItemClik()
            }
            false
        }
        // The delete text asks for deletion without the owner check that the long-press uses.
        tvDelete?.setOnClickListener {
            childRefreshListener?.deleteItemClik()
        }
    }

    private var childRefreshListener: ChildRefreshListener? = null

    fun setChildRefreshListener(childRefreshListener: ChildRefreshListener) {
        // The reply adapter gets the same listener, so reply items report through it as well.
        dynamicImageAdapter?.setChildRefreshListener(childRefreshListener)
        this.childRefreshListener = childRefreshListener
    }

    interface ChildRefreshListener {
        fun childRefresh()
        fun childItemClik(pos: Int)

        fun deleteChildItemClik(pos: Int)
        fun deleteItemClik()
    }

    fun updateView(comment: Comment) {
        this.comment = comment
        GlideUtils.loadCircleImage(context, comment.photo, ivPhoto)
        tvNick?.text = comment.nickname
        // c_time is multiplied by 1000 and compared with the current time in milliseconds.
        tvTime?.text = MsTransformation.formatTimesBefore1(comment.c_time * 1000, System.currentTimeMillis())
        tvContent?.text = comment.content
        if (Check.isEmpty(comment.label)) {
            userTag.gone()
        } else {
            userTag.visible()
            userTag?.text = comment.label
        }
        val commentList = comment.list
        // Three cases: expanded shows all replies; collapsed with more than MINE_ITEM shows the
        // first two plus a count; otherwise the list shows whatever replies exist and hides when
        // empty.
        if (comment.isExpand) {
            // 全部展开
            rvComment.visible()
            replyCount.gone()
            dynamicImageAdapter?.notifyDataChanged(commentList, true)
        } else {
            // For example, 3 replies show the first 2, the text reads 共3条回复, and subList holds the
            // third.
            if (commentList!!.size > MINE_ITEM) {
                rvComment.visible()
                replyCount.visible()
                replyCount?.text = String.format("共%d条回复，点此查看>", commentList.size)
                subList = commentList.subList(MINE_ITEM, commentList.size)
                dynamicImageAdapter?.notifyDataChanged(commentList.subList(0, MINE_ITEM), true)
            } else if (!commentList.isEmpty()) {
                rvComment.visible()
                replyCount.gone()
                dynamicImageAdapter?.notifyDataChanged(commentList, true)
            } else {
                rvComment.gone()
                replyCount.gone()
                dynamicImageAdapter?.notifyDataChanged(commentList, true)
            }
        }
    }

    fun setOnItemViewClickListener(listener: (View) -> Unit) {
        // Wraps the Kotlin lambda so it can be called as a View.OnClickListener.
        clickListener = View.OnClickListener { listener(it) }
    }
}
