/*
 * Shows a full-screen preview of a rongcloud image message passed in through the intent. onInit
 * makes the status bar transparent, reads the message, loads its remote URI into the image view
 * with Glide, and makes the back button close the screen.
 */
package com.priviro.im.activity

import android.os.Parcelable
import com.priviro.im.R
import com.priviro.im.databinding.ActivityPicturePreviewBinding
import com.valrinor.framework.abs.BaseNoActionBarActivity
import com.valrinor.framework.abs.contract.BaseContract
import com.valrinor.framework.utils.glid.GlideUtils
import io.rong.message.ImageMessage

/***
 * 图片预览
 */
class PicturePreviewActivity : BaseNoActionBarActivity<BaseContract.BasePresenter>() {


    private val binding: ActivityPicturePreviewBinding by lazy { rootDataBinding as ActivityPicturePreviewBinding }

    override fun initPresenter(): BaseContract.BasePresenter? = null

    override fun getLayoutResId(): Int = R.layout.activity_picture_preview

    override fun onInit() {
        setLightMode(resources.getColor(R.color.transparent), false, true)

        // The cast throws if the "message" extra is missing or is not an ImageMessage.
        val picturePreviewBean = intent.getParcelableExtra<Parcelable>("message") as ImageMessage

        GlideUtils.loadImage(this@PicturePreviewActivity, picturePreviewBean.remoteUri.toString(), binding.image)
        binding.imgBack.setOnClickListener { closeActivity() }
    }

}
