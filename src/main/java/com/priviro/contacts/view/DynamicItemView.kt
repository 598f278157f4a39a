/*
 * Shows one feed entry: avatar, nickname, relative post time, title, content, comment count,
 * pinned marker, optional label and a three-column grid of images. The constructor inflates the
 * layout into this view and keeps its children in fields, and updateView then fills them from a
 * Dynamic. Click handling is wired inside updateView and only when a listener is already stored.
 * So setDynamicClickListener has to be called before updateView for taps to be reported.
 */
package com.priviro.contacts.view

import android.annotation.SuppressLint
import android.content.Context
import android.databinding.ViewDataBinding
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.priviro.bc_base.entity.contact.Dynamic
import com.priviro.bc_base.utils.gone
import com.priviro.bc_base.utils.visible
import com.priviro.circle.adapetr.DynamicAdapter
import com.priviro.contacts.R
import com.priviro.contacts.adapter.DynamicImageAdapter
import com.valrinor.framework.abs.adapter.AbsRecyclerAdapter
import com.valrinor.framework.imagepicker.bean.MediaItem
import com.valrinor.framework.utils.Check
import com.valrinor.framework.utils.format.MsTransformation
import com.valrinor.framework.utils.glid.GlideUtils

class DynamicItemView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {
    private var ivPhoto: ImageView? = null
    private var tvNick: TextView? = null
    private var tvTime: TextView? = null
    private var tvTitle: TextView? = null
    private var tvDesc: TextView? = null
    private var rvImage: RecyclerView? = null
    private var setTop: View? = null
    private var userTag: TextView? = null
    private var tvCommentCount: TextView? = null
    private var dynamicImageAdapter: DynamicImageAdapter? = null
    /**
     * Written by updateView, but the click callbacks there capture the parameter, not this field.
     */
    private var realPosition: Int? = 0

    init {
        val layoutInflater = LayoutInflater.from(context)
        val root = layoutInflater.inflate(R.layout.dynamic_view_layout, this, true)
        ivPhoto = root.findViewById(R.id.iv_photo)
        tvNick = root.findViewById(R.id.tv_nick)
        tvTime = root.findViewById(R.id.tv_time)
        tvTitle = root.findViewById(R.id.tv_title)
        tvDesc = root.findViewById(R.id.tv_desc)
        rvImage = root.findViewById(R.id.rv_image)
        setTop = root.findViewById(R.id.setTop)
        userTag = root.findViewById(R.id.user_tag)
        tvCommentCount = root.findViewById(R.id.tv_comment_count)
        rvImage?.setHasFixedSize(true)
        // Nested scrolling is off so the grid lays out fully inside the item instead of scrolling
        // on its own.
        rvImage?.isNestedScrollingEnabled = false
        rvImage?.layoutManager = GridLayoutManager(context, 3)
        dynamicImageAdapter = DynamicImageAdapter(context)
        rvImage?.adapter = dynamicImageAdapter
    }

    private var onItemClickListener: DynamicAdapter.OnDynamicClickListener? = null

    @SuppressLint("ClickableViewAccessibility")
    fun updateView(dynamic: Dynamic, realPosition: Int) {
        this.realPosition = realPosition
        GlideUtils.loadCircleImage(context, dynamic.photo, ivPhoto)
        tvNick?.text = dynamic.nickname
        // c_time is multiplied by 1000, so it is treated as seconds: 1600000000 becomes
        // 1600000000000 ms, then shown relative to the current time. Int times Long yields Long,
        // so the product cannot overflow an Int.
        tvTime?.text = MsTransformation.formatTimesBefore1(1000 * dynamic.c_time.toLong(), System.currentTimeMillis())
        tvTitle?.text = dynamic.title
        tvDesc?.text = dynamic.content
        tvCommentCount?.text = dynamic.comments_count

        // Only the exact string "1" marks the entry as pinned, and any other value, null included,
        // hides the marker.
        if (dynamic.is_top == "1") {
            setTop.visible()
        } else {
            setTop.gone()
        }

        // An empty label hides the tag view, so no blank badge is left from a previously bound
        // entry.
        if (Check.isEmpty(dynamic.label)) {
            userTag.gone()
        } else {
            userTag.visible()
            userTag?.text = dynamic.label
        }

        // imgs is comma-separated, so "a.jpg,b.jpg" yields two MediaItems. A null or empty string
        // passes null instead, clearing images left from the previous entry.
        if (!dynamic.imgs.isNullOrEmpty()) {
            val imgs = dynamic.imgs?.split(",")
            val mediaItem = ArrayList<MediaItem>()
            imgs?.forEach {
                mediaItem.add(MediaItem(it, 0))
            }
            dynamicImageAdapter?.notifyDataChanged(mediaItem, true)
        } else {
            dynamicImageAdapter?.notifyDataChanged(null, true)
        }

        // Nothing below runs without a listener, so a view bound before setDynamicClickListener
        // gets no click handling at all.
        onItemClickListener?.let { onItemClickListener ->
            dynamicImageAdapter?.addOnItemClickListener(object : AbsRecyclerAdapter.OnItemClickListener {
                override fun onItemClick(holder: AbsRecyclerAdapter.BaseViewHolder<ViewDataBinding>, position: Int) {
                    // Reports the tapped cell's index together with the entry's position in the
                    // outer list.
                    onItemClickListener.itemImageClick(dynamicImageAdapter!!.data, position, realPosition)
                }
            })
            ivPhoto?.setOnClickListener {
                // The avatar and the nickname both report the author's uid.
                onItemClickListener.itemPhotoClick(dynamic.uid!!)
            }
            tvNick?.setOnClickListener {
                onItemClickListener.itemPhotoClick(dynamic.uid!!)
            }

            //设置touch事件，启用点击事件
            rvImage?.setOnTouchListener { v, event ->
                if (event.action == MotionEvent.ACTION_UP) {
                    // Any finger lift over the grid reports index -1 rather than a specific image.
                    onItemClickListener.itemImageClick(dynamicImageAdapter!!.data, -1, realPosition)
                }
                // Returning false leaves the event unconsumed, so the RecyclerView and its cells
                // still receive the touch.
                return@setOnTouchListener false
            }
        }
    }

    fun setDynamicClickListener(onItemClickListener: DynamicAdapter.OnDynamicClickListener) {
        this.onItemClickListener = onItemClickListener
    }
}
