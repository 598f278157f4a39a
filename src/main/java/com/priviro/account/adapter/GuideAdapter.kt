/*
 * Supplies the pages of an indicator view pager, one full-screen image per page and one dot per
 * page in the indicator. The caller passes a list of SplashImage items to
 * notifyDataSetChanged(list). That method replaces the held copy and refreshes the pager, so the
 * page and dot counts both follow the list size.
 */
package com.priviro.account.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.priviro.account.R
import com.priviro.bc_base.entity.SplashImage
import com.valrinor.framework.utils.DensityUtil
import com.valrinor.framework.view.indicator.IndicatorViewPager

/**
 * The guide pages: one full-screen image each, with a dot per page in the indicator.
 */
class GuideAdapter(private val context: Context) : IndicatorViewPager.IndicatorViewPagerAdapter() {

    private val images = ArrayList<SplashImage>()

    fun notifyDataSetChanged(list: List<SplashImage>) {
        images.clear()
        images.addAll(list)
        notifyDataSetChanged()
    }

    override fun getCount() = images.size

    override fun getViewForTab(position: Int, convertView: View?, container: ViewGroup): View {
        // Reuses convertView when one is given. Otherwise it builds a square dot whose side is the
        // value DensityUtil.dip2px gives for 8f, with half that value as the left and right
        // margins. For example, a 16px dot gets 8px on each side, so neighbouring dots sit 16px
        // apart.
        return convertView ?: View(context).apply {
            val size = DensityUtil.dip2px(context, 8f)
            layoutParams = ViewGroup.MarginLayoutParams(size, size).apply { leftMargin = size / 2; rightMargin = size / 2 }
            setBackgroundResource(R.drawable.guide_indicator_dot)
        }
    }

    override fun getViewForPage(position: Int, convertView: View?, container: ViewGroup): View {
        // A recycled view is reused as it is. Only a newly built view gets match-parent size and
        // CENTER_CROP.
        val imageView = convertView as ImageView? ?: ImageView(context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            scaleType = ImageView.ScaleType.CENTER_CROP
        }
        // The image is loaded again each time a page view is requested, including into a reused
        // view.
        Glide.with(context).load(images[position].img).into(imageView)
        return imageView
    }
}
