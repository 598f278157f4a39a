/*
 * Bottom sheet offering three ways to add a contact: search by phone, share your own QR code to
 * WeChat, or scan a code. initialize reads the current user to build the QR file name and link.
 * The share and scan buttons first go through judgePermission. requestPermissionSuccess then
 * branches on the request code: camera plus storage opens the scanner; otherwise the QR image is
 * reused if it is on disk, or generated off the main thread and then shared.
 */
package com.priviro.bc_base.view

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.priviro.bc_base.R
import com.priviro.bc_base.entity.CommonConfig
import com.priviro.bc_base.databinding.DialogAddContactBinding
import com.priviro.bc_base.utils.AppConfig
import com.priviro.bc_base.utils.Const
import com.priviro.bc_base.utils.QrUtils
import com.share.utils.ShareUtils
import com.umeng.socialize.bean.SHARE_MEDIA
import com.valrinor.framework.abs.AbsBottomDialogFragment
import com.valrinor.framework.abs.contract.BaseContract
import com.valrinor.framework.utils.RxSchedulers
import com.valrinor.framework.utils.file.FileUtils
import com.valrinor.framework.utils.md5.MD5

class AddFriendDialogFragment : AbsBottomDialogFragment<BaseContract.BasePresenter>(), View.OnClickListener {
    //生成二维码
    private var qrcodeName: String? = null
    private var photo: String? = null
    private var input: String? = null
    /**
     * Fills the fields read with !! in requestPermissionSuccess, so it must run before any
     * permission result arrives.
     */
    override fun initialize() {
        (rootDataBinding as DialogAddContactBinding).setOnClickEvent(this)
        val userBean = AppConfig.getInstance().user
        photo = userBean.photo
        // The name is the MD5 of photo and user id. The same user and photo always map to one
        // file, which lets an earlier image be reused, while a new photo yields a new name.
        qrcodeName = MD5.getStringMD5("${userBean.photo}_user_${userBean.userId}_qr_code") + ".jpg"
        // The QR image encodes this link with the current user's id and the app type the scan reader checks.
        input = "http://app.share.example/Public/Share/app.html?source=priviro&type=1&id=${userBean.userId}&appType=${CommonConfig.OSS.RONG_IM_PREFIX}"
    }

    override fun initPresenter(): BaseContract.BasePresenter? {
        return null
    }

    override fun getLayoutResId(): Int {
        return R.layout.dialog_add_contact;
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_input_phone -> {
                ARouter.getInstance().build("/contacts/phone_search_friend_activity").navigation()
                this.dismissAllowingStateLoss()
            }
            R.id.tv_wei_chat_friend -> judgePermission(Const.Permission.Key.STORAGE, *Const.Permission.Value.STORAGE)

            R.id.tv_scanner_ -> judgePermission(Const.Permission.Key.STORAGE_CAMERA, *Const.Permission.Value.STORAGE_CAMERA)
        }

    }

    override fun requestPermissionSuccess(requestCode: Int) {
        if (Const.Permission.Key.STORAGE_CAMERA == requestCode) {
            /*启动二维码扫码*/
            ARouter.getInstance().build("/contacts/capture_activity").navigation(activity, Const.RequestCode.SCANNER);
            this.dismissAllowingStateLoss()
        } else {
            // A null result means no image with this name exists yet.
            var qrfile = FileUtils.isHaveFile(qrcodeName!!)
            if (qrfile == null) {
                showLoading()
                QrUtils.createQrCode(getActivity()!!, photo!!, input!!, qrcodeName!!).compose(RxSchedulers.applyObservableAsync())
                        .subscribe({ qr ->
                            dismissLoading()
                            // The file is looked up again by name after generation instead of
                            // using the emitted value.
                            qrfile = FileUtils.isHaveFile(qrcodeName!!)
                            ShareUtils.share(activity, SHARE_MEDIA.WEIXIN, qrfile, null)
                        }, {
                            // On failure only the loading indicator is closed; nothing is shared.
                            dismissLoading()
                        })
            } else {
                ShareUtils.share(activity, SHARE_MEDIA.WEIXIN, qrfile, null)
            }
        }
    }
}
