/*
 * Shows collected messages in a list, using one of four layouts chosen by the item's type: 1 text,
 * 2 image, 3 voice, 4 sight. getItemViewTypeHF maps the type to a view type, and getItemLayoutId
 * maps that to a layout. onBindViewHolderHF then casts the binding and message content to the
 * matching classes and fills in the sender name, date and type-specific fields. Clicks on an image
 * cover or a voice/sight switch go to the listener set through setOnCollectClickListener.
 */
package com.priviro.im.adapter

import android.content.Context
import android.net.Uri
import android.os.AsyncTask
import android.view.View
import android.widget.ImageView
import com.priviro.bc_base.adapter.ModeListAdapter
import com.priviro.bc_base.entity.Collect
import com.priviro.bc_base.entity.CollectMessage
import com.priviro.bc_base.entity.ListModel
import com.priviro.im.R
import com.priviro.im.databinding.ItemCollectImageBinding
import com.priviro.im.databinding.ItemCollectSightBinding
import com.priviro.im.databinding.ItemCollectTextBinding
import com.priviro.im.databinding.ItemCollectVoiceBinding
import com.valrinor.framework.abs.adapter.AbsRecyclerAdapter
import com.valrinor.framework.utils.glid.GlideUtils
import io.rong.message.ImageMessage
import io.rong.message.SightMessage
import io.rong.message.TextMessage
import io.rong.message.VoiceMessage
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Locale

class CollectAdapter  constructor(context: Context) : ModeListAdapter<CollectMessage, ListModel<CollectMessage>>(context, ListModel()) {

    /**
     * Formats c_time as a day-level date string, and is shared by all row types.
     */
    val format = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)

    override fun getItemViewTypeHF(realPosition: Int): Int {
        val type = mDataList!![realPosition].type
        // A null type, 1, or any value outside 2 to 4 falls back to the text view type.
        if (type == null || type == 1) return ITEM_TEXT
        else if (type == 2) return ITEM_IMAGE
        else if (type == 3) return ITEM_VOICE
        else if (type == 4) return ITEM_SIGHT
        return ITEM_TEXT
    }

    override fun getItemLayoutId(type: Int): Int {
        // Any unrecognised view type also gets the text layout.
        if (type == ITEM_TEXT) return R.layout.item_collect_text
        else if (type == ITEM_IMAGE) return R.layout.item_collect_image
        else if (type == ITEM_VOICE) return R.layout.item_collect_voice
        else if (type == ITEM_SIGHT) return R.layout.item_collect_sight
        return R.layout.item_collect_text
    }

    override fun onBindViewHolderHF(baseViewHolder: AbsRecyclerAdapter.BaseViewHolder<*>?, realPosition: Int, data: CollectMessage?) {
        // These branches check the same type values as getItemViewTypeHF, so each binding cast
        // matches the layout that was inflated for the row.
        if (data?.type == 1) {
            val dataBinding = baseViewHolder?.dataBinding as ItemCollectTextBinding
            val content = data.content as TextMessage
            dataBinding.cetName.text = content.userInfo.name
            dataBinding.tvContent.text = content.content
            // c_time holds seconds and is multiplied by 1000 to get the milliseconds the formatter
            // expects.
            dataBinding.cetTime.text = format.format(data.c_time?.toLong()?.times(1000))
        } else if (data?.type == 2) {
            val dataBinding = baseViewHolder?.dataBinding as ItemCollectImageBinding
            val content = data.content as ImageMessage
            dataBinding.cetName.text = content.userInfo.name
            dataBinding.cetTime.text = format.format(data.c_time?.toLong()?.times(1000))
            GlideUtils.loadCenterCropImage(context, content.remoteUri, dataBinding.ivCover)
            dataBinding.ivCover.setOnClickListener {
                // The cover is passed as both the clicked view and the view to update.
                collectClickListener?.onClick(dataBinding.ivCover, dataBinding.ivCover, data)
            }
        } else if (data?.type == 3) {
            val dataBinding = baseViewHolder?.dataBinding as ItemCollectVoiceBinding
            val content = data.content as VoiceMessage
            dataBinding.cetName.text = content.userInfo.name
            dataBinding.cetTime.text = format.format(data.c_time?.toLong()?.times(1000))
            // Duration in seconds, so 75 shows as "01:15". Setting the progress max to the
            // duration lets playback progress be given in seconds.
            dataBinding.tvVoiceDuration.text = String.format("%02d:%02d", content.duration / 60, content.duration % 60)
            dataBinding.progress.max = content.duration
            dataBinding.ivSwitch.setOnClickListener { collectClickListener?.onClick(dataBinding.ivSwitch, dataBinding.ivSwitch, data) }
        } else if (data?.type == 4) {
            val dataBinding = baseViewHolder?.dataBinding as ItemCollectSightBinding
            val content = data.content as SightMessage
            dataBinding.cetName.text = content.userInfo.name
            dataBinding.cetTime.text = format.format(data.c_time?.toLong()?.times(1000))
            dataBinding.tvSightDuration.text = String.format("%02d:%02d", content.duration / 60, content.duration % 60)
            // Converts the size from bytes to megabytes with two decimals, so 3145728 bytes shows
            // as "3.00M".
            dataBinding.tvSightLength.text = String.format("%.2fM", content.size.toFloat() / (1024 * 1024))
            GlideUtils.loadCenterCropImage(context, content.thumbUri, dataBinding.ivCover)
            dataBinding.ivSwitch.setOnClickListener { collectClickListener?.onClick(dataBinding.ivSwitch, dataBinding.ivSwitch, data) }
        }
    }


    fun setOnCollectClickListener(collectClickListener: OnCollectClickListener) {
        this.collectClickListener = collectClickListener
    }

    private var collectClickListener: OnCollectClickListener? = null


    /**
     * Holds the view and context weakly so a pending task does not keep them alive. The result is
     * only delivered if a Uri comes back.
     */
    private class ParseTask(imageView: ImageView, context: Context) : AsyncTask<Collect, Int, Uri?>() {
        var imageView: WeakReference<ImageView> = WeakReference(imageView)
        var context: WeakReference<Context> = WeakReference(context)

        override fun doInBackground(vararg params: Collect?): Uri? {
            // Type 4 returns the Uri from parseSight. Type 3 runs parseVoice but returns null, so
            // nothing is loaded for voice or for other types.
            return if (params[0]?.type == 4) {
                params[0]?.parseSight(context.get()!!)
            } else if (params[0]?.type == 3) {
                params[0]?.parseVoice(context.get()!!)
                null
            } else {
                null
            }
        }

        /**
         * Runs on the main thread after the background work finishes, and loads the image only
         * when a Uri was produced.
         */
        override fun onPostExecute(result: Uri?) {
            if (result != null) {
                GlideUtils.loadCenterCropImage(context.get(), result, imageView.get())
            }
        }
    }

    /**
     * The callback receives the clicked view, the view to update, and the collected message.
     */
    interface OnCollectClickListener {
        fun onClick(view: View, updateView: View, data: CollectMessage?)
    }

    companion object {

        /**
         * View type ids for the four layouts. They are separate numbers from the message type
         * values 1 to 4.
         */
        const val ITEM_TEXT = 3

        const val ITEM_IMAGE = 4

        const val ITEM_VOICE = 5

        const val ITEM_SIGHT = 6
    }

}
