/*
 * Shows the activity_main layout and places a conversation list fragment in fl_container, with no
 * presenter and no URI set on the fragment.
 */
package com.priviro.im

import com.priviro.im.chat.MConversationListFragment
import com.valrinor.framework.abs.BaseActivity
import com.valrinor.framework.abs.contract.BaseContract

class MainActivity : BaseActivity<BaseContract.BasePresenter>() {
    override fun initPresenter(): BaseContract.BasePresenter? {
        return null
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_main
    }

    override fun initialize() {
        addFragment(MConversationListFragment(), R.id.fl_container)
    }
}
