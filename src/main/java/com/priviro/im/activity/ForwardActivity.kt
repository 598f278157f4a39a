/*
 * Hosts a two-tab screen for picking where to forward messages, with a conversations tab and a
 * contacts tab in a FragmentTabHost. Each tab fragment receives the "selectList" parcelables from
 * the launch intent as its arguments. In onInit the activity registers with ObserverManager under
 * "forward_message" and unregisters in onDestroy. Any event on that key closes the screen.
 */
package com.priviro.im.activity

import android.os.Parcelable
import android.view.View
import android.widget.TextView

import com.alibaba.android.arouter.facade.annotation.Route
import com.priviro.im.R
import com.priviro.im.databinding.ActivityForwordBinding
import com.priviro.im.fragment.forword.ForwardChatFragment
import com.priviro.im.fragment.forword.ForwardContactFragment
import com.valrinor.framework.abs.AbsV4Fragment
import com.valrinor.framework.abs.BaseNoActionBarActivity
import com.valrinor.framework.abs.contract.BaseContract
import com.valrinor.framework.utils.observer.Observer
import com.valrinor.framework.utils.observer.ObserverManager

import org.jetbrains.anko.bundleOf

@Route(path = "/chat/forward_activity")
class ForwardActivity : BaseNoActionBarActivity<BaseContract.BasePresenter>(), Observer<String> {


    private val binding by lazy { rootDataBinding as ActivityForwordBinding }
    /**
     * These four arrays line up by index: the fragment class, tab tag, tab label and background
     * selector for each tab.
     */
    private val fragmentArray: Array<Class<out AbsV4Fragment<BaseContract.BasePresenter>>> =
        arrayOf(ForwardChatFragment::class.java, ForwardContactFragment::class.java)
    private val fragmentTags =
        arrayOf("ForwardChatFragment", "ForwardContactFragment")
    private val fragmentNames =
        arrayOf("会话", "联系人")
    private val textBgs =
        arrayOf(R.drawable.selector_forward_left_bg, R.drawable.selector_forward_right_bg)

    override fun initPresenter(): BaseContract.BasePresenter? {
        return null
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_forword
    }

    override fun onInit() {
        val list = intent.getParcelableArrayListExtra<Parcelable>("selectList")
        setLightMode(resources.getColor(R.color.title_bg_color), true, false)
        binding.tabhost.setup(this, supportFragmentManager, android.R.id.tabcontent)
        // Every tab is given the same bundle holding the selected list, and the tab widget's
        // divider is cleared.
        fragmentArray.forEachIndexed { index, clz ->
            binding.tabhost.newTabSpec(fragmentTags[index]).setIndicator(getTabItemView(index)).apply {
                binding.tabhost.addTab(this, clz, bundleOf("selectList" to list))
            }
            binding.tabhost.tabWidget.dividerDrawable = null
        }
        binding.tvBack.setOnClickListener {
            finish()
        }
        ObserverManager.getInstance().registerObserver("forward_message",this)
    }

    /**
     * Any event finishes the activity; the key and value are not checked.
     */
    override fun onEvent(key: String?, value: String?) {
        finish()
    }

    /**
     * The inflated tab layout's root is cast to TextView, then given the label and left or right
     * background for its index.
     */
    private fun getTabItemView(index: Int): View = layoutInflater.inflate(R.layout.forward_tab_layout, null).apply {
        this as TextView
        text = fragmentNames[index]
        setBackgroundResource(textBgs[index])
    }

    /**
     * Finds a fragment whose tag is the index as text and casts it, without a check, to T.
     */
    private fun <T : AbsV4Fragment<*>> getChildFragment(index: Int) =
            (supportFragmentManager.findFragmentByTag(index.toString()) as T)

    override fun onDestroy() {
        super.onDestroy()
        ObserverManager.getInstance().unregisterObserver("forward_message",this)
    }
}
