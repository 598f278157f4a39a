/*
 * Loads an avatar as a circular bitmap, frames it with a border drawable, encodes a QR code with
 * that logo, saves the image and emits the saved file path.
 */
package com.priviro.bc_base.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.text.TextUtils

import com.priviro.bc_base.R
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.valrinor.framework.utils.DensityUtil
import com.valrinor.framework.utils.file.FileUtils

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

object QrUtils{

    /**
     * Width and height in pixels of the generated QR code.
     */
    private var qrWidth= 500

    /**
     * description：创建二维码图片，保存本地
     */
    fun createQrCode(context: Context, url:String, qrCodeStr:String, qrCodeName:String): Observable<String> {
        // An empty url falls back to the default head image resource.
        val avatorDef = if (TextUtils.isEmpty(url)) R.mipmap.default_head_img else url
       // Emits one bitmap when loading succeeds and an error when it fails; it never completes on
       // its own.
       return Observable.create<Bitmap> { emitter ->
            Glide.with(context).asBitmap()
                    .apply(RequestOptions().centerCrop().circleCrop())
                    .load(avatorDef)
                    .into(object : SimpleTarget<Bitmap>(){
                        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                            emitter.onNext(resource)
                        }

                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            emitter.onError(Exception("Avatar image load failed"))
                        }
                    })
        }.subscribeOn(AndroidSchedulers.mainThread()).flatMap { resource ->
           Observable.fromCallable {
               //创建-边框背景 logo头像
               val qrLogoBorder = FileUtils.getBitmapFromDrawable(context.resources.getDrawable(R.drawable.qr_code_logo_border))
               // Blank canvas the same size as the loaded avatar, so the border drawn over it
               // lines up.
               val avatorBitmap = Bitmap.createBitmap(resource.width, resource.height, Bitmap.Config.ARGB_8888)
               //头像先铺到背景上，在铺到底层
               val canvas = Canvas(avatorBitmap)
               // Shrinks the avatar by 6dp into a square sized from its width and offsets it 3dp,
               // leaving a 3dp ring for the border. For example, at density 2 a 300px avatar
               // becomes 288px drawn at (6, 6).
               canvas.drawBitmap(Bitmap.createScaledBitmap(resource, avatorBitmap.width-DensityUtil.dip2px(context,6f), avatorBitmap.width - DensityUtil.dip2px(context,6f), true),
                       DensityUtil.dip2px(context,3f).toFloat(), DensityUtil.dip2px(context,3f).toFloat(), null)
               // The border is stretched to the full canvas and drawn on top of the avatar.
               canvas.drawBitmap(Bitmap.createScaledBitmap(qrLogoBorder, avatorBitmap.width, avatorBitmap.height, true), 0f, 0f, null)
               val createQRCode = EncodingUtils.createQRCode(qrCodeStr, qrWidth, qrWidth, avatorBitmap)
               val saveImageBitmapToLocal = FileUtils.saveImageToGallery(createQRCode, qrCodeName)
               // Result of the stream: the absolute path of the saved image.
               saveImageBitmapToLocal.absolutePath
           }
       }
    }

}
