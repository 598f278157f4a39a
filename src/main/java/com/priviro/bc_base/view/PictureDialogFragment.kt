/*
 * Gets an image from the camera or the gallery in a bottom dialog, optionally crops it, and hands
 * the final file path to a caller's callback. initialize reads the crop options from the
 * arguments. onClick starts the camera, writing to a freshly created file, or opens the picker.
 * onActivityResult then routes by request code: a picked or captured image either goes straight to
 * the listener or starts a crop into the file made in initialize, and the crop result reports that
 * file's path.
 */
package com.priviro.bc_base.view

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.support.v4.content.FileProvider
import android.view.View
import com.priviro.bc_base.R
import com.priviro.bc_base.databinding.DialogPictureSelectBinding
import com.valrinor.framework.abs.AbsBottomDialogFragment
import com.valrinor.framework.abs.contract.BaseContract
import com.valrinor.framework.utils.file.FileUtils
import com.valrinor.framework.utils.file.PhotoUtils
import java.io.File

/**
 * 图片模块
 */
class PictureDialogFragment : AbsBottomDialogFragment<BaseContract.BasePresenter>(), View.OnClickListener {

    // 拍照
    private var photoUri: Uri? = null

    // 拍照保存在本地的路径
    private var photoPath: String? = null

    // 裁剪之前保存图片的路径
    private var cropImagePath: String? = null

    /**
     * Stays null until setPicturePhotoPathLinstener is called; until then every result is dropped
     * because of the safe calls.
     */
    private var photoPathListener: OnPicturePhotoPathListener? = null

    // 请求码
    companion object {
        /**
         * These codes tell apart the three results that onActivityResult handles.
         */
        const val PICK_PHOTO = 603
        const val TAKE_PHOTO = 604
        const val PHONE_CROP = 605
    }

    private var isCrop: Boolean = false   //是否需要裁剪

    // 需要裁剪的比例
    private var aspectX = 1000
    private var aspectY = 1001

    // 裁剪输出的大小
    private var width = 800
    private var height = 800

    override fun getLayoutResId(): Int {
        return R.layout.dialog_picture_select
    }

    override fun initPresenter(): BaseContract.BasePresenter? {
        return null
    }

    override fun initialize() {
        rootDataBinding.let {
            it as DialogPictureSelectBinding
            it.setOnClickEvent(this)
        }
        val bundle = arguments
        if (null != bundle) {
            // The defaults equal the field initialisers, so a missing key keeps the same value as
            // having no arguments at all.
            isCrop = bundle.getBoolean("isCrop", false)
            aspectX = bundle.getInt("aspectX", 1000)
            aspectY = bundle.getInt("aspectY", 1001)
            width = bundle.getInt("width", 800)
            height = bundle.getInt("height", 800)
        }
        if (isCrop) {
            // The crop output file is created once, up front; every crop writes there and that
            // path is what gets reported.
            val img = FileUtils.createImgFile("crop_photo")
            this.cropImagePath = img.absolutePath
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_take_pictures -> {
                val img = FileUtils.createImgFile("photo")
                photoPath = img.absolutePath
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // Android 7.0 及以上通过 FileProvider 生成 Uri
                    photoUri = FileProvider.getUriForFile(context!!, activity!!.packageName + ".provider", img)
                } else {
                    photoUri = Uri.fromFile(img)
                }
                PhotoUtils.takePicture(
                        null,
                        this,
                        photoUri,
                        TAKE_PHOTO)
            }

            R.id.tv_album -> PhotoUtils.openPic(null, this, PICK_PHOTO)

            R.id.tv_cancel -> dismissAllowingStateLoss()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // On a cancelled or failed result nothing happens and the dialog stays open.
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        when (requestCode) {
            PICK_PHOTO -> {
                // The picker returns a content Uri, so it is resolved to a file path that can be
                // reported or cropped.
                this.photoPath = PhotoUtils.getPath(context, data?.data)
                photoUri = Uri.fromFile(File(photoPath))
                // This mirrors the camera branch, so the cropper gets a content Uri on N and
                // above.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    photoUri = FileProvider.getUriForFile(context!!, activity!!.packageName + ".provider", File(photoPath))
                }

                if (!isCrop) { // 不需要裁剪
                    photoPathListener?.picturePhotoPath(photoPath!!)
                } else {
                    val outPutUri = Uri.fromFile(File(cropImagePath))
                    PhotoUtils.cropImageUri(null, this@PictureDialogFragment, photoUri, outPutUri,
                            aspectX, aspectY, width, height, PHONE_CROP, false)
                }
            }
            TAKE_PHOTO -> {
                if (!isCrop) { // 不需要裁剪
                    photoPathListener?.picturePhotoPath(photoPath!!)
                } else {
                    val outPutUri = Uri.fromFile(File(cropImagePath))
                    PhotoUtils.cropImageUri(null, this@PictureDialogFragment, photoUri, outPutUri,
                            aspectX, aspectY, width, height, PHONE_CROP, false)
                }

            }
            // This is reached only after a crop was started, which requires isCrop, so
            // cropImagePath was set in initialize.
            PHONE_CROP -> {
                // 回调外界  裁剪文件的路径
                photoPathListener?.picturePhotoPath(cropImagePath!!)
            }
            else -> {
            }
        }
    }

    /**
     * 图片回传的接口
     */
    interface OnPicturePhotoPathListener {
        fun picturePhotoPath(photoPath: String)
    }

    /**
     * 设置图片获取的路径
     *
     * @param listener 接收图片文件路径的回调
     */
    fun setPicturePhotoPathLinstener(listener: ((photoPath: String) -> Unit)) {
        photoPathListener = object : OnPicturePhotoPathListener {
            override fun picturePhotoPath(photoPath: String) {
                // Dismissing first closes the dialog no matter which step produced the path.
                dismissAllowingStateLoss()
                listener.invoke(photoPath)
            }
        }
    }

}
