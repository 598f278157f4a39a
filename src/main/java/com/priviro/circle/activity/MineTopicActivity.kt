package com.priviro.circle.activity

import com.alibaba.android.arouter.facade.annotation.Route
import com.priviro.circle.fragment.MineTopicFragment
import com.priviro.contacts.R
import com.valrinor.framework.abs.BaseActivity
import com.valrinor.framework.abs.contract.BaseContract

/**
 * My posts (from the mine tab): hosts MineTopicFragment with type "1", my own posts.
 */
@Route(path = "/contacts/mine_topic")
class MineTopicActivity : BaseActivity<BaseContract.BasePresenter>() {

    override fun getLayoutResId(): Int = R.layout.activity_mine_topic

    override fun initPresenter(): BaseContract.BasePresenter? = null

    override fun initialize() {
        title = "我的帖子"
        supportFragmentManager.beginTransaction()
            .add(R.id.fl_container, MineTopicFragment.newInstance("1"))
            .commitAllowingStateLoss()
    }
}
