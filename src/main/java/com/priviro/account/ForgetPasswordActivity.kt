/*
 * Runs the two-step password reset in one container: the first fragment verifies the phone number,
 * and the second sets the new password. initialize adds the first fragment. When that fragment
 * reports the phone and verification code, initialize adds the second with both values as
 * arguments. Its confirm callback ends the activity with RESULT_OK for the caller.
 */
package com.priviro.account

import android.app.Activity
import com.alibaba.android.arouter.facade.annotation.Route
import com.priviro.account.fragment.Step1ForgetPwdFragment
import com.priviro.account.fragment.Step2ForgetPwdFragment
import com.priviro.account.presenter.ForgetPresenter
import com.valrinor.framework.abs.BaseActivity
import com.valrinor.framework.abs.contract.BaseContract
import org.jetbrains.anko.bundleOf

/**
 * 忘记密码
 *   1： 验证手机号
 *   2： 重新设置密码
 */
@Route(path = "/account/forget_password_activity")
class ForgetPasswordActivity : BaseActivity<BaseContract.BasePresenter>() {

    override fun getLayoutResId(): Int {
        return R.layout.activity_forget_password
    }

    /**
     * No presenter; the fragments handle the work.
     */
    override fun initPresenter(): ForgetPresenter? {
        return null
    }

    override fun initialize() {
        val step1Fragment = Step1ForgetPwdFragment()
        addFragment(step1Fragment, R.id.fl_content)
        step1Fragment.setNextListener { phone, verCode ->
            val step2Fragment = Step2ForgetPwdFragment().apply {
                // The second step receives the verified values under the keys "phone" and
                // "verCode".
                arguments = bundleOf("phone" to phone, "verCode" to verCode)
            }
            addFragment(step2Fragment, R.id.fl_content)
            step2Fragment.setConfirmListener {
                // RESULT_OK lets the launching screen tell a completed reset from a back-out.
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
    }

}
