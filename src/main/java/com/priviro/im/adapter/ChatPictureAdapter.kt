/*
 * Shows a list of TimeMessage items as a grid of square thumbnails. Items of type 1 are drawn as
 * time labels instead. The cell size and margin are worked out once from the screen width when the
 * adapter is built. Binding picks the layout by type and shows a play overlay and duration only
 * for non-image messages. Tapping a cell's checkbox flips the item's own isSelect flag and reports
 * the change to selectListener.
 */
package com.priviro.im.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.View
import com.priviro.bc_base.utils.gone
import com.priviro.bc_base.utils.visible
import com.priviro.im.R
import com.priviro.im.databinding.ItemChartPicBinding
import com.priviro.im.databinding.ItemChartTimeBinding
import com.priviro.im.entity.TimeMessage
import com.valrinor.framework.abs.adapter.AbsRecyclerAdapter
import com.valrinor.framework.abs.adapter.ListToAdapter
import com.valrinor.framework.utils.DensityUtil
import com.valrinor.framework.utils.glid.GlideUtils
import io.rong.message.ImageMessage
import io.rong.message.SightMessage

class ChatPictureAdapter(context: Context) : ListToAdapter<TimeMessage, List<TimeMessage>>(context) {

    /**
     * Side length in pixels of each square picture cell, set once in init.
     */
    private var itemSize: Int = 0

    private var margin: Int =0

    /**
     * Shows or hides the selection checkbox in every picture cell, but only takes effect on cells
     * bound after it changes.
     */
    var isSelect : Boolean = false

    init {
        // This fits four cells per row, where each cell's 5dp margin on both sides adds up to the
        // 40dp taken off. For example, a 1080px screen at 3x density gives (1080 - 120) / 4 =
        // 240px per cell.
        itemSize = (DensityUtil.getScreenWidth(context) - DensityUtil.dip2px(context, 40f)) / 4
        margin = DensityUtil.dip2px(context, 5f)
    }

    override fun getItemViewTypeHF(realPosition: Int): Int {
        // Type 1 marks a time separator row, and every other type is treated as a picture or video
        // cell.
        return if (data[realPosition].type == 1) ITEM_TIME else ITEM_DEFAULT
    }

    override fun getItemLayoutId(type: Int): Int {
        return if (type == ITEM_TIME) R.layout.item_chart_time else R.layout.item_chart_pic
    }

    override fun onBindViewHolderHF(baseViewHolder: AbsRecyclerAdapter.BaseViewHolder<*>?, realPosition: Int, data: TimeMessage?) {
        if (data != null && data.type == 1) {
            val dataBinding = baseViewHolder?.dataBinding as ItemChartTimeBinding
            dataBinding.tvChatTime.text= data.time
        } else {
            val dataBinding = baseViewHolder?.dataBinding as ItemChartPicBinding

            // Size and margins are set again on every bind because the holder's root view may be
            // reused from another position.
            val layoutParams = dataBinding.root.layoutParams as RecyclerView.LayoutParams
            layoutParams.height = itemSize
            layoutParams.width = itemSize
            layoutParams.setMargins(margin, margin, margin, margin)
            dataBinding.chSelect.visibility = if (isSelect) View.VISIBLE else View.GONE
            // Copies the item's stored selection onto the checkbox so a reused view does not keep
            // the previous item's checked state.
            dataBinding.chSelect.isSelected=data?.isSelect!!
            dataBinding.chSelect.setOnClickListener{
                // The click updates the view first, then the item's flag, then tells the listener,
                // so the listener sees the new state. realPosition is the value captured when the
                // view was bound.
                it.isSelected= !it.isSelected
                data.isSelect=it.isSelected
                selectListener?.onSelect(it.isSelected,data,realPosition)
            }

            // Plain images hide the duration and play icon and load remoteUri. Any other content
            // is read as a SightMessage and shows its thumbnail.
            if (data.message?.content is ImageMessage) {
                gone(dataBinding.tvDuration)
                gone(dataBinding.ivPlayCover)
                val imageMessage = data.message?.content as ImageMessage
                GlideUtils.loadCenterCropImage(context, imageMessage.remoteUri.toString(), dataBinding.ivIcCover)
            } else {
                visible(dataBinding.tvDuration)
                visible(dataBinding.ivPlayCover)
                val imageMessage = data.message?.content as SightMessage
                dataBinding.tvDuration.text =
                    String.format("%02d:%02d", imageMessage.duration / 60, imageMessage.duration % 60)
                GlideUtils.loadCenterCropImage(context, imageMessage.thumbUri.toString(), dataBinding.ivIcCover)
            }

        }

    }

    /**
     * Receives checkbox toggles from picture cells, and stays null until a caller assigns it.
     */
    var selectListener : OnSelectListener?=null


    interface OnSelectListener{
        fun onSelect(isChecked : Boolean, data: TimeMessage, realPosition: Int)
    }

    companion object {

        const val ITEM_TIME = 3

        const val ITEM_DEFAULT = 4
    }

}
