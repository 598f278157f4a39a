/*
 * Shows a splash ad with a countdown, then opens the main screen if a last-login user id is
 * stored, or the login screen if not. onInit reads that id and either leaves at once when no ads
 * were passed or loads the first ad. onResume starts a one-second tick through run, which reposts
 * itself until the count runs out and then calls enterPage. onPause and onDestroy clear the
 * handler so the tick stops while hidden, and a "notice_start_main" event closes the screen from
 * outside.
 */
package com.priviro.account

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.widget.ImageView
import com.alibaba.android.arouter.launcher.ARouter
import com.priviro.account.databinding.ActivityAdBinding
import com.priviro.bc_base.WebViewActivity
import com.priviro.bc_base.entity.SplashImage
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.valrinor.framework.abs.BaseNoActionBarActivity
import com.valrinor.framework.abs.contract.BaseContract
import com.valrinor.framework.utils.Preferences
import com.valrinor.framework.utils.observer.Observer
import com.valrinor.framework.utils.observer.ObserverManager

class AdActivity : BaseNoActionBarActivity<BaseContract.BasePresenter>(), Runnable {

    private val binding: ActivityAdBinding by lazy {
        rootDataBinding as ActivityAdBinding
    }

    /**
     * Passed in by GuideActivity.enterAd under this key; only the first entry is ever shown.
     */
    private val adImageList: ArrayList<SplashImage> by lazy {
        intent.getParcelableArrayListExtra<SplashImage>("adImageList")
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_ad
    }

    /**
     * Countdown seconds. run decrements before display, so the label reads 3, 2, 1, 0 and the
     * fifth tick navigates. The count is not reset on resume, so a pause continues where it
     * stopped.
     */
    private var time = 4
    /**
     * "0" is the default and means no stored user; enterPage compares against it.
     */
    private var lastLoginUserId = "0"
    private val handler = Handler(Looper.getMainLooper())

    private var splashImage: SplashImage? = null

    override fun onInit() {
        setLightMode(resources.getColor(R.color.transparent), false, true)
        lastLoginUserId = Preferences.getString("last_login_user_id", "0")
        // With no ads, enterPage runs during onInit and finishes before any countdown starts.
        if (adImageList.isNullOrEmpty()) {
            enterPage()
        } else {
            splashImage = adImageList[0]
            loadImageSplash(this, splashImage?.img, binding.ivCover)
        }
        binding.llSkip.setOnClickListener {
            enterPage()
        }
        binding.ivCover.setOnClickListener {
            if (splashImage == null) {
                return@setOnClickListener
            }
            // Opening the web page pauses this activity, which clears the tick; returning resumes
            // the countdown.
            WebViewActivity.startActivity(this, splashImage?.url, "详情", 0)
        }
        ObserverManager.getInstance().registerObserver("notice_start_main", observer)
    }

    private fun loadImageSplash(context: Context, url: String?, imageView: ImageView) {
        // Falls back to the splash_ image on failure, sizes the load to the view's current size,
        // and caches the transformed result on disk.
        val options = RequestOptions()
            .error(R.mipmap.splash_)
            .override(imageView.width, imageView.height)
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
        // An empty url becomes null, so Glide gets no model and shows the error image instead of
        // requesting a blank address.
        Glide.with(context).asDrawable().load(if (TextUtils.isEmpty(url)) null else url).apply(options).into(imageView)
    }

    override fun run() {
        if (time > 0) {
            binding.tvTime.text = (--time).toString()
            handler.postDelayed(this, 1000)
        } else {
            enterPage()
        }
    }

    /**
     * Finishing after navigation keeps back presses from returning to the ad.
     */
    private fun enterPage() {
        if ("0" != lastLoginUserId) {
            ARouter.getInstance().build("/app/main_activity").navigation()
        } else {
            ARouter.getInstance().build("/account/login_activity").navigation()
        }
        finish()
    }

    override fun initPresenter(): BaseContract.BasePresenter? {
        return null
    }

    override fun onResume() {
        super.onResume()
        // Each resume posts one tick. The pause before it removed any pending tick, so two chains
        // never run at once.
        handler.postDelayed(this, 1000)
    }

    override fun onPause() {
        super.onPause()
        handler.removeCallbacksAndMessages(null)
    }

    override fun onDestroy() {
        super.onDestroy()
        handler.removeCallbacksAndMessages(null)
        ObserverManager.getInstance().unregisterObserver("notice_start_main", observer)
    }

    /**
     * Clears pending ticks before finishing so a queued run cannot call enterPage afterwards.
     */
    private val observer: Observer<Any> =
            object : Observer<Any> {
                override fun onEvent(eventName: String?, data: Any?) {
                    handler.removeCallbacksAndMessages(null)
                    finish()
                }
            }

}
