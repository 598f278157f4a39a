/*
 * Shows guide pages until a stored version marker reaches 322, then hands the ad list on to
 * AdActivity. onInit compares the stored marker with 322: a lower value runs initData, otherwise
 * it goes straight to enterAd. initData fills the pager from the intent's guide list and shows the
 * button only on the last page. Clicking the button stores 322, so later launches skip the guide.
 * A "notice_start_main" event finishes the screen.
 */
package com.priviro.account

import android.content.Intent
import android.support.v4.view.ViewPager
import android.view.View
import android.view.WindowManager
import com.priviro.account.adapter.GuideAdapter
import com.priviro.account.databinding.ActGuideBinding
import com.priviro.bc_base.entity.SplashAndAdImage
import com.valrinor.framework.abs.BaseNoActionBarActivity
import com.valrinor.framework.abs.contract.BaseContract
import com.valrinor.framework.utils.Preferences
import com.valrinor.framework.utils.observer.Observer
import com.valrinor.framework.utils.observer.ObserverManager
import com.valrinor.framework.view.indicator.Indicator
import com.valrinor.framework.view.indicator.IndicatorViewPager

/**
 * Because the version change the splash we should show the guide pages
 */
class GuideActivity : BaseNoActionBarActivity<BaseContract.BasePresenter>(), View.OnClickListener {

    private var actGuideBinding: ActGuideBinding? = null

    private var guideAdapter: GuideAdapter? = null
    /**
     * Read lazily from the intent. Both initData and enterAd use it, so enterAd needs it even when
     * the guide is skipped.
     */
    private val splashAndAdImage: SplashAndAdImage by lazy {
        intent.getParcelableExtra<SplashAndAdImage>("splashImages")
    }

    override fun getLayoutResId(): Int {
        return R.layout.act_guide
    }

    private fun initData() {
        val color = resources.getColor(R.color.transparent)
        setLightMode(color, true, false)
        actGuideBinding = rootDataBinding as ActGuideBinding
        actGuideBinding!!.button.setOnClickListener(this)
        initViewPager()
        val guidImageList = splashAndAdImage.guidList
        // An empty guide list skips to the ads without saving 322, so the check runs again next
        // launch.
        if (guidImageList.isNullOrEmpty()) {
            enterAd()
        } else {
            guideAdapter!!.notifyDataSetChanged(guidImageList)
            // With one page, onPageSelected never fires for it, so the button is shown here
            // directly.
            showButton(guidImageList.size == 1)
        }
    }

    override fun onClick(v: View) {
        // Saving 322 makes the check in onInit false from now on.
        Preferences.saveVersionName(322)
        enterAd()
    }

    private fun initViewPager() {
        guideAdapter = GuideAdapter(this)
        val indicator = actGuideBinding!!.guideIndicator as Indicator
        val viewPager = actGuideBinding!!.viewpager
        // The indicator and pager share one adapter, so the dots follow the page count.
        IndicatorViewPager(indicator, viewPager).setAdapter(guideAdapter)
        actGuideBinding!!.viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageSelected(position: Int) {
                // For example, with 3 pages the button appears only at position 2.
                showButton(position == guideAdapter!!.count - 1)
            }
        })
    }

    private fun showButton(isShow: Boolean) {
        if (isShow) {
            actGuideBinding!!.button.visibility = View.VISIBLE
        } else {
            actGuideBinding!!.button.visibility = View.GONE
        }
    }

    override fun onInit() {
        // These flags let the layout extend under the status bar.
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN)
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        if (322 > Preferences.getVersionName()) {
            initData()
        } else {
            enterAd()
        }
        ObserverManager.getInstance().registerObserver("notice_start_main", observer)
    }

    private fun enterAd() {
        // 进入广告页面
        val intent = Intent(this, AdActivity::class.java)
        // AdActivity reads the ads under this key; a null or empty list makes it route on at once.
        intent.putParcelableArrayListExtra("adImageList", splashAndAdImage.adList)
        startActivity(intent)
        // Finishing keeps the guide out of the back stack.
        finish()
    }

    override fun initPresenter(): BaseContract.BasePresenter? {
        return null
    }

    override fun onDestroy() {
        super.onDestroy()
        ObserverManager.getInstance().unregisterObserver("notice_start_main", observer)
    }

    /**
     * Finishes without any further navigation.
     */
    private val observer: Observer<Any> =
            object : Observer<Any> {
                override fun onEvent(eventName: String?, data: Any?) {
                    finish()
                }
            }
}
