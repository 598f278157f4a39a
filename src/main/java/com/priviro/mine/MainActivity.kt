/*
 * Hosts a single MineFragment in fl_content and uses no presenter, because initPresenter returns
 * null. Activity results are passed on to the fragment.
 */
package com.priviro.mine

import android.content.Intent

import com.priviro.mine.databinding.ActivityMainBinding
import com.valrinor.framework.abs.BaseNoActionBarActivity
import com.valrinor.framework.abs.contract.BaseContract

class MainActivity:BaseNoActionBarActivity<BaseContract.BasePresenter>(){

    private val binding by lazy {
        rootDataBinding as ActivityMainBinding
    }

    /**
     * The fragment is kept so onActivityResult can forward results to it, and it stays null until
     * onInit runs.
     */
    private var mineFragment:MineFragment ?=null


    override fun onInit() {
        mineFragment=MineFragment()
        addFragment(mineFragment!!,R.id.fl_content)

    }

    override fun initPresenter(): BaseContract.BasePresenter? = null

    override fun getLayoutResId(): Int = R.layout.activity_main


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Every result goes to the fragment, and ?. skips the call if onInit has not created it
        // yet.
        mineFragment?.onActivityResult(requestCode, resultCode, data)
    }

}
