package com.priviro.contacts.view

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
import com.valrinor.framework.imagepicker.ImagePicker
import com.valrinor.framework.imagepicker.bean.MediaItem
import com.valrinor.framework.imagepicker.ui.ImageGridActivity
import com.valrinor.framework.utils.file.FileUtils
import com.valrinor.framework.utils.file.PhotoUtils

/**
 * The several-pictures variant of bc_base PictureDialogFragment, on the same sheet (take a photo,
 * pick from the album, cancel): the album allows up to the "selectLimit" argument (default 9)
 * pictures, and the listener receives them as MediaItems. Nothing is cropped.
 */
class PictureDialog1Fragment : AbsBottomDialogFragment<BaseContract.BasePresenter>(), View.OnClickListener {

    interface OnPicturePhotoPathListener {
        fun picturePhotoPath(list: List<MediaItem>?)
    }

    companion object {
        const val PICK_PHOTOS = 613
        const val TAKE_PHOTO = 614
    }

    private var listener: OnPicturePhotoPathListener? = null
    // Where the camera writes the photo; it reports no path back.
    private var photoPath: String? = null

    fun setPicturePhotoPathListener(listener: OnPicturePhotoPathListener) {
        this.listener = listener
    }

    override fun getLayoutResId(): Int = R.layout.dialog_picture_select

    override fun initPresenter(): BaseContract.BasePresenter? = null

    override fun initialize() {
        (rootDataBinding as DialogPictureSelectBinding).setOnClickEvent(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_take_pictures -> {
                val img = FileUtils.createImgFile("photo")
                photoPath = img.absolutePath
                val uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                    FileProvider.getUriForFile(context!!, activity!!.packageName + ".provider", img) else Uri.fromFile(img)
                PhotoUtils.takePicture(null, this, uri, TAKE_PHOTO)
            }
            R.id.tv_album -> startActivityForResult(Intent(context, ImageGridActivity::class.java)
                    .putExtra(ImageGridActivity.EXTRA_MULTI_MODE, true)
                    .putExtra(ImageGridActivity.EXTRA_SELECT_LIMIT, arguments?.getInt("selectLimit", 9) ?: 9), PICK_PHOTOS)
            R.id.tv_cancel -> dismissAllowingStateLoss()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick or photo keeps the sheet open and reports nothing.
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            PICK_PHOTOS -> listener?.picturePhotoPath(data?.getParcelableArrayListExtra<MediaItem>(ImagePicker.EXTRA_RESULT_ITEMS))
            TAKE_PHOTO -> listener?.picturePhotoPath(listOf(MediaItem(photoPath, 0)))
            else -> return
        }
        dismissAllowingStateLoss()
    }
}
