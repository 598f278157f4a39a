/*
 * Collects a profile (avatar, nickname, signature, city) and registers it with the phone and
 * password taken from the launching intent. Clicks go through onClick: the photo row asks for the
 * storage/camera permission, requestPermissionSuccess opens a cropping picture dialog, and the
 * presenter uploads the chosen path and reports back through uploadSuccess or uploadFailure, which
 * fill photoUrl. Nickname and signature are edited on a routed screen and come back through
 * onActivityResult. Commit checks the inputs and calls presenter.register; registerSuccess routes
 * to the main screen, and onArrival then finishes this one with RESULT_OK.
 */
package com.priviro.account

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.View
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.callback.NavigationCallback
import com.alibaba.android.arouter.launcher.ARouter
import com.priviro.account.R
import com.priviro.account.contract.RegisterContract
import com.priviro.account.databinding.ActivityPerfectInfoBinding
import com.priviro.account.presenter.RegisterPresenter
import com.priviro.bc_base.WebViewActivity
import com.priviro.bc_base.entity.CommonConfig
import com.priviro.bc_base.utils.Const
import com.priviro.bc_base.utils.StringUtils
import com.priviro.bc_base.view.AddressDialogFragment
import com.priviro.bc_base.view.PictureDialogFragment
import com.valrinor.framework.abs.BaseActivity
import com.valrinor.framework.dto.ProvinceDTO
import com.valrinor.framework.utils.Logger
import com.valrinor.framework.utils.RxSchedulers
import com.valrinor.framework.utils.ToastUtils
import com.valrinor.framework.utils.Utils
import com.valrinor.framework.utils.glid.GlideUtils
import com.valrinor.framework.view.picker.framework.entity.City
import com.valrinor.framework.view.picker.framework.entity.County
import com.valrinor.framework.view.picker.framework.entity.Province
import io.reactivex.Observable
import org.jetbrains.anko.bundleOf

@Route(path = "/account/perfect_inf_activity")
class PerfectInfoActivity : BaseActivity<RegisterPresenter>(), View.OnClickListener,NavigationCallback, RegisterContract.View {
    /**
     * Request codes for the routed edit screen, matched again in onActivityResult to decide which
     * field receives the returned "content".
     */
    companion object {
        const val REQUESTCODE_NICK_NAME  = 311
        const val REQUESTCODE_SIGNATURE  = 312
    }
    /**
     * Written only by the address picker's callback; all three stay null until a place is picked.
     */
    private var mCounty: String? = null
    private var mCity: String? = null
    private var mProvince: String? = null
    /**
     * Its first entry is sent as the avatar. After an upload it holds the returned paths, or just
     * the default logo when the upload failed or returned nothing.
     */
    private val photoUrl = ArrayList<String>()
    /**
     * Lazy, so the cast runs on first use, after the base class has set rootDataBinding.
     */
    private val  binding:ActivityPerfectInfoBinding by lazy {
        rootDataBinding as ActivityPerfectInfoBinding
    }

    /**
     * Read from the intent on first access and null when the extra is absent. The same holds for
     * password below.
     */
    private val phone by lazy {
        intent.getStringExtra("phone")
    }

    private val password by lazy {
        intent.getStringExtra("password")
    }

    /**
     * Bound to the main looper so presenter callbacks arriving on another thread can touch views
     * safely.
     */
    private val handler = Handler(Looper.getMainLooper())

    override fun getLayoutResId(): Int= R.layout.activity_perfect_info

    override fun initPresenter(): RegisterPresenter? =RegisterPresenter(this)

    override fun initialize() {
        binding.onClickEvent=this
        // Tapping the protocol text asks the presenter for page 1, and the result arrives in
        // loadWebPageSuccess.
        StringUtils.protocol(this,binding.tvProtocol.text, binding.tvProtocol){
            //点击协议
            this.presenter.loadWebPage(1)
        }

        initAreaData()
    }

    override fun showLoading(vararg task: Any?) {
        super.showLoading(task)
        // Commit stays disabled until a register or upload callback turns it back on.
        binding.btnCommit.isEnabled=false
    }

    override fun registerFailure(exception: Exception?) {
        // On the main thread the views are reset at once; from any other thread the reset is
        // posted to the handler.
        if (Looper.myLooper() == Looper.getMainLooper()){
            binding.btnCommit.isEnabled =true
            dismissLoading(null)
        }else{
            handler.post {
                binding.btnCommit.isEnabled=true
                dismissLoading(null)
            }
        }

    }

    override fun registerSuccess(userId: String?) {
        // Always posted, even when already on the main thread, so the reset and navigation run on
        // the UI thread.
        handler.post {
            binding.btnCommit.isEnabled=true
            dismissLoading(null)
            arrivalMain()
        }

    }

    override fun loadWebPageSuccess(content: String) {
        WebViewActivity.startActivity(this
                ,content
                ,"用户协议"
                ,1)
    }

    /**
     * 加载省市区数据
     */
    private fun initAreaData(){
        // Parses province.json inside fromCallable on the schedulers chosen by
        // RxSchedulers.applyObservableAsync(); the subscriber ignores the parsed result.
        Observable
                .fromCallable {
                    ProvinceDTO
                            .parseAreaJson(Utils
                                    .getJson(this,"province.json"))
                }
                .compose(RxSchedulers.applyObservableAsync())
                .subscribe{

                }
    }

    /**
     * Any menu item triggers registration without the commit button's checks, and it passes
     * province and city as the last two arguments.
     */
    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        presenter.register(phone
                ,password
                ,if (photoUrl.isNotEmpty()) photoUrl[0].toString() else null
                ,binding.tvNickName.text.toString().trim()
                ,binding.tvSignature.text.toString().trim()
                ,mProvince
                ,mCity)
        return true
    }

    /**
     * Returns true without inflating anything, so the menu shows no items.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean = true

    override fun uploadSuccess(paths: List<String>?) {
        photoUrl.clear()
        // The !! throws if the presenter passes null.
        photoUrl.addAll(paths!!)
        if (paths.isNotEmpty()){
            binding.btnCommit.isEnabled=true
            ToastUtils.show("头像上传成功")
        }else{
            // An empty result falls back to the default logo, so photoUrl[0] below always exists.
            photoUrl.add(CommonConfig.OSS.DEFAULT_HEAD_LOGO)
            ToastUtils.show("头像上传失败")

        }
        GlideUtils.loadCircleImage(this,photoUrl[0],binding.ivPhoto)
    }

    override fun uploadFailure(e: Exception?) {
        // Re-enables commit and shows the default logo, so the commit avatar check still passes.
        binding.btnCommit.isEnabled=true
        photoUrl.clear()
        photoUrl.add(CommonConfig.OSS.DEFAULT_HEAD_LOGO)
        GlideUtils.loadCircleImage(this,photoUrl[0],binding.ivPhoto)
        ToastUtils.show("头像上传失败")
    }

    /**
     * 跳到主界面
     */
    private fun arrivalMain(){
        // Passing this as the NavigationCallback makes onArrival finish this screen once the main
        // screen is reached.
        ARouter
                .getInstance()
                .build("/app/main_activity")
                .navigation(this,this)
    }

    override fun onClick(v: View?) {
        val id: Int? =v?.id

       when(id){
           R.id.ll_photo->judgePermission(Const.Permission.Key.STORAGE_CAMERA,*Const.Permission.Value.STORAGE_CAMERA)
           // Sends the current text as "content"; the edited value comes back under the same key
           // with REQUESTCODE_NICK_NAME.
           R.id.ll_nick_name->ARouter
                .getInstance()
                .build("/mine/edit_user_activity")
                .withString("action", "perfect_info")
                .withString("key","nick_name")
                .withString("content", binding.tvNickName.text.toString())
                .navigation(this, REQUESTCODE_NICK_NAME)
           R.id.ll_qr_code->ToastUtils.show("二维码")
           R.id.ll_signature->ARouter
                .getInstance()
                .build("/mine/edit_user_activity")
                .withString("action", "perfect_info")
                .withString("key","signature")
                .withString("content", binding.tvSignature.text.toString())
                .navigation(this, REQUESTCODE_SIGNATURE)
           R.id.ll_business_card->ToastUtils.show("名片")
           // The dialog reports province, city and county; only city and county are shown, for
           // example "CityA CountyB".
           R.id.ll_city -> AddressDialogFragment()
        .also {
        it.show(supportFragmentManager, "AddressDialogFragment")
        it.setOnAddressPickListener { province: Province, city: City, county: County ->
        mProvince = province.areaName
        mCity = city.areaName
        mCounty = county.areaName
        binding.tvCity.text = "$mCity $mCounty"
    }
    }
        // The checks run in order: empty nickname, nickname equal to the phone, then missing
        // avatar. Any failure shows a toast and returns before register is called.
        R.id.btn_commit->{
            val nickName = binding.tvNickName.text.toString().trim()
            if (TextUtils.isEmpty(nickName)){
                ToastUtils.show("请输入昵称")
                return
            }
            // The phone value comes from the intent, so a nickname typed identical to that value
            // is rejected.
            if (phone.equals(nickName)){
                ToastUtils.show("账号和昵称不能一致")
                return
            }

            // After a failed upload the default logo is stored here, so only a screen with no
            // upload attempt at all fails this check.
            val url=if (photoUrl.isNotEmpty()) photoUrl[0].toString() else null
            if (TextUtils.isEmpty(url)){
                ToastUtils.show("请选择头像")
                return
            }

            // Unlike the menu path, this call passes city and county as the last two arguments.
            presenter.register(phone
                    ,password
                    ,url
                    ,nickName
                    ,binding.tvSignature.text.toString().trim()
                    ,mCity
                    ,mCounty)
        }
    }
    }

    override fun requestPermissionSuccess(requestCode: Int) {
        when(requestCode){
            // STORAGE_CAMERA is the request code passed to judgePermission for ll_photo. A 1000:1000 aspect
            // gives a square crop, output at 300x300.
            Const.Permission.Key.STORAGE_CAMERA ->PictureDialogFragment()
                    .also {
                // A 1000:1000 aspect gives a square crop, and the cropped image is output at 300
                // by 300.
                it.arguments = bundleOf(
                        "isCrop" to true,
                        "aspectX" to 1000,
                        "aspectY" to 1000,
                        "width" to 300,
                        "height" to 300)
                // The chosen path is uploaded as a one-element list, and the result arrives in
                // uploadSuccess or uploadFailure.
                it.setPicturePhotoPathLinstener { path ->
                    presenter.upload(arrayListOf(path))
                }
                it.show(supportFragmentManager, "pictureDialogFragment")
            }

        }
    }

    override fun onLost(postcard: Postcard?) {
        //路由目标丢失回调
        Logger.e("ARouter","丢失了")
    }

    override fun onFound(postcard: Postcard?) {
        //路由目标被发现时的回调
        Logger.e("ARouter","发现了")
    }

    override fun onInterrupt(postcard: Postcard?) {
        //路由被拦截的回调
        Logger.e("ARouter","拦截了")
    }

    /**
     * Reached after arrivalMain succeeds, so this screen closes with RESULT_OK and its caller can
     * see that registration completed.
     */
    override fun onArrival(postcard: Postcard?) {
        //路由完成的回调
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled edits leave both fields unchanged; a null data intent sets the field text to
        // null.
        if (resultCode != Activity.RESULT_OK)
            return

        when(requestCode){
            REQUESTCODE_NICK_NAME->
                binding.tvNickName.text=data?.getStringExtra("content")
            REQUESTCODE_SIGNATURE->
                binding.tvSignature.text=data?.getStringExtra("content")
        }
    }
}
