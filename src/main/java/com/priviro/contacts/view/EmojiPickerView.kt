/*
 * Wraps an emoji picker in which the inflated layout's ViewPager is tied to a FixedIndicatorView
 * through IndicatorViewPager, with an EmojiViewPagerAdapter supplying the pages. Emoji selections
 * and delete presses from the adapter pass through this view to whatever listener was given to
 * setEmojiClickListener.
 */
package com.priviro.contacts.view

import android.content.Context
import android.support.v4.view.ViewPager
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout

import com.priviro.circle.entity.Emoji
import com.priviro.contacts.R
import com.priviro.contacts.adapter.EmojiViewPagerAdapter
import com.valrinor.framework.view.indicator.FixedIndicatorView
import com.valrinor.framework.view.indicator.IndicatorViewPager

class EmojiPickerView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {
    private var emojiClickListener: EmojiViewPagerAdapter.EmojiClickListener? = null
    private var emojiViewPagerAdapter: EmojiViewPagerAdapter? = null

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.emoji_picker_view, this, true)
        val viewPager = view.findViewById<ViewPager>(R.id.view_pager)
        val indicator = view.findViewById<FixedIndicatorView>(R.id.indicator)
        val indicatorViewPager = IndicatorViewPager(indicator, viewPager)
        emojiViewPagerAdapter = EmojiViewPagerAdapter()
        indicatorViewPager.adapter = emojiViewPagerAdapter
        emojiViewPagerAdapter?.let {
            // The adapter gets one fixed relay at construction. The outer listener is read at
            // event time, so it may be set or replaced later, and events arriving while it is null
            // are dropped.
            it.setEmojiClickListener(object : EmojiViewPagerAdapter.EmojiClickListener {
                override fun clickEmoji(emoji: Emoji?) {
                    emojiClickListener?.clickEmoji(emoji)
                }

                override fun deleteEmoji() {
                    emojiClickListener?.deleteEmoji()
                }
            })
        }
    }

    /**
     * Stores the receiver for relayed events, replacing any earlier one.
     */
    fun setEmojiClickListener(emojiClickListener: EmojiViewPagerAdapter.EmojiClickListener) {
        this.emojiClickListener = emojiClickListener
    }
}
