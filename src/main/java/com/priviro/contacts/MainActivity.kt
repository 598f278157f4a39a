/*
 * A bare activity that shows R.layout.activity_main, with no presenter and an empty initialize
 * step.
 */
package com.priviro.contacts

import com.valrinor.framework.abs.BaseActivity
import com.valrinor.framework.abs.contract.BaseContract

class MainActivity : BaseActivity<BaseContract.BasePresenter>() {
    override fun initPresenter(): BaseContract.BasePresenter? {
        return null
    }
    override fun getLayoutResId(): Int =R.layout.activity_main

    override fun initialize() {
    }
}
