/*
 * Previews a GIFMessage passed under "message" by loading its remoteUri into the image view
 * through GlideUtils. It sets a transparent status bar, and the back button closes the screen.
 */
package com.priviro.im.activity

import android.os.Parcelable

import com.priviro.im.R
import com.priviro.im.databinding.ActivityPicturePreviewBinding
import com.valrinor.framework.abs.BaseNoActionBarActivity
import com.valrinor.framework.abs.contract.BaseContract
import com.valrinor.framework.utils.glid.GlideUtils

import io.rong.message.GIFMessage

/**
 * 图片预览
 */
class GifPicturePreviewActivity : BaseNoActionBarActivity<BaseContract.BasePresenter>() {
    private val binding by lazy { rootDataBinding as ActivityPicturePreviewBinding }

    override fun onInit() {
        setLightMode(resources.getColor(R.color.transparent), false, true)
        val message = intent.getParcelableExtra<Parcelable>("message") as GIFMessage
        GlideUtils.loadImage(this,message.remoteUri.toString(),binding.image)
        binding.imgBack.setOnClickListener {
            closeActivity()
        }
    }

    override fun getLayoutResId(): Int = R.layout.activity_picture_preview

    /**
     * No presenter is created for this screen.
     */
    override fun initPresenter(): BaseContract.BasePresenter? {
        return null
    }
}
