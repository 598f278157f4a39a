/*
 * Shows a QR code image cached on disk under a name made from the photo and qrCodeName arguments,
 * generating it with QrUtils when it is missing. The user can save the image to the album or share
 * it to WeChat. initialize works out the name and either loads the existing file or asks for
 * storage permission. requestPermissionSuccess then builds the code in the background and sets
 * qrfile. The save and share buttons do nothing while qrfile is null.
 */
package com.priviro.bc_base.view

import com.priviro.bc_base.R
import com.priviro.bc_base.databinding.FragmentQrCodeBinding
import com.priviro.bc_base.utils.CacheUtils
import com.priviro.bc_base.utils.Const
import com.priviro.bc_base.utils.QrUtils
import com.share.utils.ShareUtils
import com.umeng.socialize.bean.SHARE_MEDIA
import com.valrinor.framework.abs.AbsDialogFragment
import com.valrinor.framework.abs.contract.BaseContract
import com.valrinor.framework.utils.RxSchedulers
import com.valrinor.framework.utils.file.FileUtils
import com.valrinor.framework.utils.glid.GlideUtils
import com.valrinor.framework.utils.md5.MD5
import java.io.File

class QrCodeDialogFragment : AbsDialogFragment<BaseContract.BasePresenter>() {
    private var photo: String? = null
    private var qrcode_name: String? = null
    private var input: String? = null
    private var qrfile: File? = null
    private val binding: FragmentQrCodeBinding by lazy {
        rootDataBinding as FragmentQrCodeBinding
    }

    override fun initialize() {
        val arguments = arguments
        photo = arguments?.getString("photo")
        // The same photo and qrCodeName pair always gives the same file name, so a code made
        // earlier is reused; a null argument is joined as the text "null".
        qrcode_name = MD5.getStringMD5(photo + "_" + arguments?.getString("qrCodeName")) + ".jpg"
        input = arguments?.getString("url")
        qrfile = FileUtils.isHaveFile(qrcode_name!!)
        if (qrfile == null) {
            // Permission is only needed to generate and write a new file.
            judgePermission(Const.Permission.Key.STORAGE, *Const.Permission.Value.STORAGE)
        } else {
            GlideUtils.loadNoCache(activity, "file://" + qrfile?.absolutePath, binding.ivQrCode)
        }
        binding.tvSaveAlbum.setOnClickListener {
            if (qrfile == null) {
                return@setOnClickListener
            }
            val copied = CacheUtils.copyPictureAlbum(qrfile?.absolutePath!!, qrcode_name!!)
            // If the copy returns null, nothing is added to the media store.
            copied?.let { file -> FileUtils.insertIntoMediaStore(activity, false, file, System.currentTimeMillis()) }

        }
        binding.tvShare.setOnClickListener {
            if (qrfile == null) {
                return@setOnClickListener
            }
            ShareUtils.share(activity, SHARE_MEDIA.WEIXIN, qrfile, null)
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_qr_code
    }

    override fun initPresenter(): BaseContract.BasePresenter? {
        return null
    }

    override fun requestPermissionSuccess(requestCode: Int) {
        showLoading()
        // On success, `it` is the generated image's path; qrfile is looked up again so save and
        // share start working. On error, only the loading indicator is hidden.
        QrUtils.createQrCode(getActivity()!!, photo!!, input!!, qrcode_name!!).compose(RxSchedulers.applyObservableAsync()).subscribe({
            dismissLoading()
            qrfile = FileUtils.isHaveFile(qrcode_name!!)
            GlideUtils.loadNoCache(activity, "file://$it", binding.ivQrCode)
        }, {
            dismissLoading()
        })
    }
}
