/*
 * Runs the app's startup gate: it loads the common configuration, asks for privacy consent when
 * none is stored, prepares IM and OSS values, then opens the guide screen. onInit starts the
 * config request, and its callback goes to setCommonConfig. setCommonConfig either loops through a
 * retry dialog or goes on to nextStep. nextStep fills the static CommonConfig.OSS fields,
 * initialises IM, and requests the splash images, whose callback posts enterGuide after 100 ms.
 * The shared main-thread handler holds those posts, so the observer and onDestroy clear it to stop
 * a late launch.
 */
package com.garbenor.priviro

import android.content.Intent
import android.os.Handler
import android.os.Looper

import com.alibaba.android.arouter.launcher.ARouter
import com.priviro.account.GuideActivity
import com.priviro.account.task.SplashTask
import com.priviro.bc_base.BCApplication
import com.priviro.bc_base.entity.CommonConfig
import com.priviro.bc_base.entity.SplashAndAdImage
import com.priviro.bc_base.task.CommonConfigTask
import com.valrinor.framework.abs.BaseNoActionBarActivity
import com.valrinor.framework.abs.contract.BaseContract
import com.valrinor.framework.requset.NetWorkCallBack
import com.valrinor.framework.ui.dialog.AppProtocolDialog
import com.valrinor.framework.ui.dialog.CustomDialog
import com.valrinor.framework.utils.Preferences
import com.valrinor.framework.utils.observer.Observer
import com.valrinor.framework.utils.observer.ObserverManager

class SplashActivity : BaseNoActionBarActivity<BaseContract.BasePresenter>() {

    /**
     * This handler is bound to the main looper, so the delayed guide launches run on the UI
     * thread.
     */
    private val handler: Handler = Handler(Looper.getMainLooper())

    /**
     * Any "notice_start_main" event drops pending launches and closes the splash, whatever its
     * payload.
     */
    private val observer = object : Observer<Any> {
        override fun onEvent(s: String, o: Any?) {
            handler.removeCallbacksAndMessages(null)
            finish()
        }
    }

    override fun getLayoutResId() = R.layout.activity_splash

    override fun initPresenter(): BaseContract.BasePresenter? = null

    override fun onInit() {
        setLightMode(resources.getColor(R.color.transparent), false, true)
        // Registered and unregistered under the same key; the config request starts right after.
        ObserverManager.getInstance().registerObserver("notice_start_main", observer)
        getCommonConfig()
    }

    private fun getSplashImages() {
        // Both outcomes lead to the guide: failure passes an empty SplashAndAdImage, and success
        // passes the result, which may be null.
        getTaskHelper().execute(SplashTask(), object : NetWorkCallBack<SplashAndAdImage>() {
            override fun onPostExecuteFailure(task: Any, exception: Exception) {
                super.onPostExecuteFailure(task, exception)
                val splashAndAdImage = SplashAndAdImage()
                handler.postDelayed(object : Runnable {
                    override fun run() {
                        enterGuide(splashAndAdImage)
                    }
                }, 100)
            }

            override fun onPostExecuteSuccess(task: Any, splashImages: SplashAndAdImage?) {
                handler.postDelayed(object : Runnable {
                    override fun run() {
                        enterGuide(splashImages)
                    }
                }, 100)
            }
        })
    }

    private fun getCommonConfig() {
        getTaskHelper().execute<CommonConfig.CommonConfigParams>(CommonConfigTask(),
                object : NetWorkCallBack<CommonConfig.CommonConfigParams>() {
                    override fun onPostExecuteFailure(task: Any, exception: Exception) {
                        super.onPostExecuteFailure(task, exception)
                        setCommonConfig(null)
                    }

                    override fun onPostExecuteSuccess(task: Any, params: CommonConfig.CommonConfigParams?) {
                        setCommonConfig(params)
                    }
                })
    }

    private fun setCommonConfig(params: CommonConfig.CommonConfigParams?) {
        // A failed request (null) and params that report empty both show the same retry or exit
        // dialog; retry calls getCommonConfig again, so this can repeat until the config loads or
        // the user exits.
        if (params == null || params.isNullOrEmptyParams()) {
            CustomDialog.Builder(this)
                    .setMessage("配置文件获取失败,请重新获取")
                    .setPositiveButton("重试") { di, _ ->
                        di.dismiss()
                        getCommonConfig()
                    }
                    .setNegativeButton("退出") { di, _ ->
                        di.dismiss()
                        finish()
                    }
                    .create().show()
        } else {
            // A stored agreement skips the protocol dialog; otherwise nextStep runs only after
            // confirm.
            if (Preferences.getAgreePrivacyTerms()) {
                nextStep(params)
            } else {
                val dialog = AppProtocolDialog(this@SplashActivity)
                dialog.setListener(object : AppProtocolDialog.IOnProtocolClickListener {
                    override fun cancelClick() {
                        finish()
                    }

                    // nextStep runs before the agreement is saved, so if it throws on a null
                    // field, the agreement stays unsaved and the dialog returns on the next
                    // launch.
                    override fun confirmClick() {
                        nextStep(params)
                        Preferences.setAgreePrivacyTerms(true)
                    }

                    override fun userAgreementClick() {
                        // Both links open the same routed screen and differ only in type (1 or 3)
                        // and title.
                        ARouter.getInstance().build("/base/rich_text_activity")
                                .withInt("type", 1)
                                .withString("interfaceType", "AboutUs")
                                .withString("title", "用户协议")
                                .navigation()
                    }

                    override fun privacyPolicyClick() {
                        ARouter.getInstance().build("/base/rich_text_activity")
                                .withInt("type", 3)
                                .withString("interfaceType", "AboutUs")
                                .withString("title", "隐私政策")
                                .navigation()
                    }
                })
                dialog.show()

            }
        }
    }

    /**
     * The static fields are assigned before the null checks below, so they hold the new values
     * even when a check throws.
     */
    private fun nextStep(params: CommonConfig.CommonConfigParams) {
        CommonConfig.OSS.ACCESS_KEY = params.oss_access_key
        CommonConfig.OSS.ACCESS_SECRET = params.oss_access_secret
        CommonConfig.OSS.BUCKET_NAME = params.oss_bucket
        CommonConfig.OSS.END_POINT = params.oss_endpoint
        CommonConfig.OSS.RONG_IM_KEY = params.key
        CommonConfig.OSS.RONG_IM_PREFIX = params.prefix
        // A null show_wallet or key throws here, before initRongIM and getSplashImages, so the
        // splash never advances in that case.
        CommonConfig.OSS.SHOW_WALLET = params.show_wallet ?: throw NullPointerException()
        val token = params.key ?: throw NullPointerException()

        initRongIM(token)
        getSplashImages()

    }

    private fun initRongIM(rongImKey: String) {
        // IM init runs only in the main process; the key comparison below runs in every process.
        if ((application as BCApplication).isMainProcess()) {
            (application as BCApplication).initRongIM()
        }
        // A changed IM key invalidates the remembered login
        val lastLicense = Preferences.getString("last_user_license", "")
        // Example: on first run the stored "" differs from any non-empty key, so the key is saved
        // and the remembered user id is reset to "0"; an unchanged key leaves both values alone.
        if (rongImKey != lastLicense) {
            Preferences.saveString("last_user_license", rongImKey)
            Preferences.saveString("last_login_user_id", "0")
        }
    }

    /**
     * Called from the posted runnables; the image data, possibly null, is passed under
     * "splashImages", and finish keeps back navigation from returning here.
     */
    internal fun enterGuide(splashImages: SplashAndAdImage?) {
        val intent = Intent(this, GuideActivity::class.java)
        intent.putExtra("splashImages", splashImages)
        startActivity(intent)
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels any pending 100 ms launch so a destroyed activity cannot start GuideActivity.
        handler.removeCallbacksAndMessages(null)
        ObserverManager.getInstance().unregisterObserver("notice_start_main", observer)
    }

}
