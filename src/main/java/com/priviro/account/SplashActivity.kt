/*
 * Shows a splash screen, runs SplashTask through taskHelper, and then opens GuideActivity with the
 * loaded SplashAndAdImage in the "splashImages" extra. On failure an empty SplashAndAdImage is
 * sent instead, so the guide screen is reached whether or not loading works. No presenter is
 * created.
 */
package com.priviro.account

import android.content.Intent
import com.priviro.account.task.SplashTask
import com.priviro.bc_base.entity.SplashAndAdImage
import com.valrinor.framework.abs.BaseNoActionBarActivity
import com.valrinor.framework.abs.contract.BaseContract
import com.valrinor.framework.requset.NetWorkCallBack

class SplashActivity : BaseNoActionBarActivity<BaseContract.BasePresenter>() {

    override fun getLayoutResId() = R.layout.activity_splash

    override fun onInit() {
        setLightMode(resources.getColor(R.color.transparent), false,true)
        taskHelper.execute(SplashTask(), object : NetWorkCallBack<SplashAndAdImage>() {
            override fun onPostExecuteSuccess(task: Any, splashImages: SplashAndAdImage?) {
                enterGuide(splashImages)
            }

            override fun onPostExecuteFailure(task: Any, exception: Exception) {
                super.onPostExecuteFailure(task, exception)
                enterGuide(SplashAndAdImage())
            }
        })
    }

    private fun enterGuide(splashImages: SplashAndAdImage?) {
        val intent = Intent(this, GuideActivity::class.java)
        intent.putExtra("splashImages", splashImages)
        startActivity(intent)
        // Finishing removes the splash from the back stack, so Back from the guide does not return
        // to it.
        finish()
    }

    override fun initPresenter(): BaseContract.BasePresenter? {
        return null
    }
}
