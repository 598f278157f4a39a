/*
 * Shows the signed-in user's profile and lets them edit it. initialize reads the cached user from
 * AppConfig, fills the views and routes row clicks through onClick. Nickname and signature edits
 * go to an edit screen and come back through onActivityResult. A new photo passes through a
 * permission check, a crop picker, an upload and then an update of type 2, and a region change
 * sends an update of type 4. updateSuccess writes confirmed values into the cached user and
 * broadcasts "update_mine_user_info". The "forward_message" observer registered in initialize
 * stays live until onDestroy removes it.
 */
package com.priviro.mine.userinfo

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.priviro.bc_base.entity.CommonConfig
import com.priviro.bc_base.entity.User
import com.priviro.bc_base.utils.AppConfig
import com.priviro.bc_base.utils.Const
import com.priviro.bc_base.utils.StringUtils
import com.priviro.bc_base.view.AddressDialogFragment
import com.priviro.bc_base.view.PictureDialogFragment
import com.priviro.bc_base.view.QrCodeDialogFragment
import com.priviro.mine.R
import com.priviro.mine.contract.UpdateContract
import com.priviro.mine.databinding.ActivityUserInfoBinding
import com.priviro.mine.presenter.UpdatePresenter
import com.valrinor.framework.abs.BaseActivity
import com.valrinor.framework.dto.ProvinceDTO
import com.valrinor.framework.utils.RxSchedulers
import com.valrinor.framework.utils.ToastUtils
import com.valrinor.framework.utils.Utils
import com.valrinor.framework.utils.glid.GlideUtils
import com.valrinor.framework.utils.observer.Observer
import com.valrinor.framework.utils.observer.ObserverManager
import io.reactivex.Observable
import io.rong.contactcard.message.ContactMessage
import io.rong.imkit.RongIM
import io.rong.imkit.userInfoCache.RongUserInfoManager
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import org.jetbrains.anko.bundleOf

/**
 * 个人信息
 */
@Route(path = "/mine/user_info_activity")
class UserInfoActivity : BaseActivity<UpdatePresenter>(), View.OnClickListener, UpdateContract.View, Observer<String> {

    /**
     * Snapshot of AppConfig's user taken in initialize; it is read for display and edit defaults
     * but not rewritten after edits, so it can lag behind the cached user.
     */
    var user: User? = null

    override fun initPresenter(): UpdatePresenter {
        return UpdatePresenter(this)
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_user_info
    }

    override fun initialize() {

        binding.setOnClickEvent(this)

        user = AppConfig.getInstance().user
        //地址数据
        initAreaData()
        GlideUtils.loadCircleImage(this, user?.photo, binding.ivPhoto)

        // A null remark falls back to the nickname, but an empty remark is shown as is.
        binding.tvNickName.text = user?.remark ?: user?.nickname

        binding.tvSignature.text = user?.introduction

        // For example, a code of "A123" shows "ID:A123"; a null or empty code shows nothing.
        binding.tvUserId.text = if (!user?.user_unique_code.isNullOrEmpty()) "ID:" + user?.user_unique_code else ""

        binding.tvPhone.text = user?.phone

        // Province "Guangdong" with city "Shenzhen" shows "Guangdong Shenzhen"; an empty city
        // leaves "Guangdong " with a trailing space; an empty province hides the city too.
        binding.tvCity.text = if (TextUtils.isEmpty(user?.province)) "" else "${user!!.province} ${if (TextUtils.isEmpty(user?.city)) "" else user!!.city}"

        // Any "forward_message" notification closes this screen through onEvent; the matching
        // unregister is in onDestroy.
        ObserverManager.getInstance().registerObserver("forward_message", this)

        // This is a substring test on the string "1,2", so ids such as "1", "2" or "1,2" hide the
        // QR row; the !! throws if userId is null.
        if ("1,2".contains(user?.userId!!)) {
            binding.llQrCode.visibility = View.GONE
        }

    }

    override fun onEvent(key: String?, value: String?) {
        if (key == "forward_message") {
            finish()
        }
    }

    /**
     * 初始化解析地址数据库
     */
    private fun initAreaData() {
        // The JSON is parsed off the main thread, and the empty subscriber discards the emitted
        // value.
        Observable.fromCallable { ProvinceDTO.parseAreaJson(Utils.getJson(this@UserInfoActivity, "province.json")) }
                .compose(RxSchedulers.applyObservableAsync())
                .subscribe { }
    }

    /**
     * Only valid after the base class has created rootDataBinding, so it is first touched in
     * initialize.
     */
    private val binding: ActivityUserInfoBinding by lazy {
        rootDataBinding as ActivityUserInfoBinding
    }

    companion object {
        /**
         * Request codes that onActivityResult uses to tell which text view to refresh.
         */
        const val REQUESTCODE_NICK_NAME = 311
        const val REQUESTCODE_SIGNATURE = 312
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            //头像
            R.id.ll_photo -> {
                // The picker opens only from requestPermissionSuccess once the storage and camera
                // permissions are granted.
                judgePermission(Const.Permission.Key.STORAGE_CAMERA, *Const.Permission.Value.STORAGE_CAMERA)
            }

            //昵称
            R.id.ll_nick_name -> {
                ARouter.getInstance().build("/mine/edit_user_activity")
                        .withString("action", "update_user_info")
                        .withString("content", user?.nickname)
                        .withString("key", "nick_name")
                        .navigation(this, REQUESTCODE_NICK_NAME)
            }

            //二维码
            R.id.ll_qr_code -> {
                //帐号二维码
                val dialog = QrCodeDialogFragment()
                val currentUser = AppConfig.getInstance().user
                // Reads AppConfig's user again instead of the field, so the QR data follows the
                // latest cached account; this id fills both the file name, such as
                // "user_<id>_qr_code", and the share link.
                val accountQrCode = StringUtils.clearPrefixById(currentUser.userId)
                dialog.arguments = bundleOf(
                        "photo" to currentUser.photo,
                        "qrCodeName" to "user_" + accountQrCode + "_qr_code",
                        "url" to "http://app.share.example/Public/Share/app.html?source=" +
                                "priviro&type=1&" +
                                "id=${accountQrCode}&appType=${CommonConfig.OSS.RONG_IM_PREFIX}")
                dialog.show(supportFragmentManager)
            }

            //签名
            R.id.ll_signature -> {
                ARouter.getInstance().build("/mine/edit_user_activity")
                        .withString("action", "update_user_info")
                        .withString("content", user?.introduction)
                        .withString("key", "signature")
                        .navigation(this, REQUESTCODE_SIGNATURE)
            }

            //名片
            R.id.ll_business_card -> {
                var pictureUrl = ""// 头像路径（网络路径）
                var userName = ""
                // The card is built from the IM library's cached info for the current IM user, not
                // from the profile shown here.
                val userInfo = RongUserInfoManager.getInstance().getUserInfo(RongIMClient.getInstance().getCurrentUserId())
                var content: ContactMessage? = null
                if (userInfo == null) {
                    userName = ""
                    // With no cached info the click does nothing, and no card is forwarded.
                    return
                } else {
                    userName = userInfo.name
                }

                if (userInfo.portraitUri != null) {
                    pictureUrl = userInfo.portraitUri.toString()
                }

                content = ContactMessage.obtain(userInfo!!.userId, userInfo.name, pictureUrl,
                        RongIMClient.getInstance().getCurrentUserId(), userName, "")
                // Opens the forward screen with one private message carrying the card; the chosen
                // recipients are picked there.
                ARouter.getInstance().build("/chat/forward_activity")
                        .withParcelableArrayList("selectList", arrayListOf(Message.obtain(userInfo.userId,
                                Conversation.ConversationType.PRIVATE, content)))
                        .navigation()

            }

            //地区
            R.id.ll_city -> {
                val addressDialogFragment = AddressDialogFragment()
                addressDialogFragment.show(supportFragmentManager, "AddressDialogFragment")
                // The text shown and the values sent both use the picker's city and county names,
                // and the update uses type 4, which updateSuccess copies into province and city.
                addressDialogFragment.setOnAddressPickListener { province, city, county ->
                    binding.tvCity.text = "${city.areaName} ${county.areaName}"
                    presenter.updateUserInfo(province = city.areaName, city = county.areaName, type = 4)
                }
            }
        }

    }

    override fun requestPermissionSuccess(requestCode: Int) {
        when (requestCode) {
            Const.Permission.Key.STORAGE_CAMERA -> {
                val pictureDialogFragment = PictureDialogFragment()
                // 1000 by 1000 fixes a square crop, and the output is scaled to 300 by 300 pixels.
                pictureDialogFragment.arguments = bundleOf("isCrop" to true,
                        "aspectX" to 1000,
                        "aspectY" to 1000,
                        "width" to 300,
                        "height" to 300)
                pictureDialogFragment.setPicturePhotoPathLinstener {
                    // The upload result comes back through uploadSuccess or uploadFailure.
                    presenter.upload(arrayListOf(it))
                }
                pictureDialogFragment.show(supportFragmentManager, "pictureDialogFragment")
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled edit leaves the old text; on success the edit screen returns the new value
        // in the "content" extra.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                REQUESTCODE_NICK_NAME -> {
                    binding.tvNickName.text = data?.getStringExtra("content")
                }

                REQUESTCODE_SIGNATURE -> {
                    binding.tvSignature.text = data?.getStringExtra("content")
                }
            }
        }

    }

    override fun updateSuccess(nickname: String?, photo: String?, introduction: String?, province: String?, city: String?, type: Int) {
        val user = AppConfig.getInstance().user
        when (type) {
            // Type 2 is the photo update started in uploadSuccess; the IM library's user cache and
            // current user are refreshed so chat views show the new portrait.
            2 -> {
                val instance = RongIM.getInstance()
                val currentUserId = instance.currentUserId
                val userInfoC = RongUserInfoManager.getInstance().getUserInfo(currentUserId)
                if (userInfoC != null) {
                    userInfoC.portraitUri = Uri.parse(photo)
                    RongIM.getInstance().refreshUserInfoCache(userInfoC)
                    RongIM.getInstance().currentUserInfo = userInfoC
                }
                user.photo = photo
            }

            // Type 4 comes from the region picker in onClick.
            4 -> {
                user.province = province
                user.city = city
            }
        }
        // Sent for every type, including ones with no branch above, so listeners reload the
        // profile for this user id.
        ObserverManager.getInstance().notifyObserver("update_mine_user_info", user.userId)

    }

    override fun updateFailure() {

    }

    override fun uploadSuccess(paths: MutableList<String>?) {
        // An empty or missing result restores the previous photo, since the view may already hold
        // a local preview.
        if (paths == null || paths.size == 0) {
            GlideUtils.loadCircleImage(this, user?.photo, binding.ivPhoto)
            ToastUtils.show("图片上传失败")
        } else {
            // The first uploaded path is shown at once, before the server confirms through
            // updateSuccess.
            presenter.updateUserInfo(photo = paths[0], type = 2)
            GlideUtils.loadCircleImage(this, paths[0], binding.ivPhoto)
        }

    }

    override fun uploadFailure(e: Exception?) {
        ToastUtils.show("图片上传失败")
    }

    override fun onDestroy() {
        super.onDestroy()
        ObserverManager.getInstance().unregisterObserver("forward_message", this)
    }

}
