/*
 * Second step of password recovery: takes the phone number from the fragment arguments and asks
 * for the new password twice. It then calls ForgetPresenter to reset it. The confirm button is
 * disabled through showLoading while the request runs. It is re-enabled on success or failure. On
 * success the entered password is passed to the listener from setConfirmListener.
 */
package com.priviro.account.fragment

import android.view.View
import com.priviro.account.R
import com.priviro.account.contract.ForPwdContract
import com.priviro.account.databinding.FragmentStep2ForgetpwdBinding
import com.priviro.account.presenter.ForgetPresenter
import com.valrinor.framework.abs.AbsV4Fragment
import com.valrinor.framework.utils.ToastUtils

//找回密码第二步 设置密码
class Step2ForgetPwdFragment : AbsV4Fragment<ForgetPresenter>(),
    View.OnClickListener, ForPwdContract.View {

    private val binding: FragmentStep2ForgetpwdBinding by lazy { rootDataBinding as FragmentStep2ForgetpwdBinding }
    private var confirmListener: OnConfirmListener? = null
    /**
     * Filled from the arguments in initialize; both stay null when no arguments were supplied.
     */
    private var phone: String? = null
    private var verCode: String? = null

    override fun initPresenter(): ForgetPresenter? {
        return ForgetPresenter(this)
    }

    /**
     * Replaces any earlier listener. Without one, forPadSuccess only re-enables the button.
     */
    fun setConfirmListener(listener: (password: String) -> Unit) {
        this.confirmListener = object : OnConfirmListener{
            override fun confirm(password: String) {
                listener(password)
            }
        }
    }

    override fun initialize() {
        binding.setOnClickEvent(this)
        arguments?.let { bundle ->
            phone = bundle.getString("phone")
            verCode = bundle.getString("verCode")
        }
    }

    override fun showLoading(vararg task: Any?) {
        super.showLoading(*task)
        // Keeps the confirm button off for as long as the reset request is loading.
        binding.btnConfirm.isEnabled = false
    }

    override fun forPadSuccess() {
        // Rereads the field at callback time rather than using the value that was submitted.
        confirmListener?.confirm(binding.etPassword.text.toString().trim())
        binding.btnConfirm.isEnabled = true
    }

    override fun forPadFailure(exception: Exception?) {
        binding.btnConfirm.isEnabled = true
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_confirm -> {
                val password: String = binding.etPassword.text.toString().trim() // 第一次输入的密码
                val confirmPassword: String = binding.etConfirmPassword.text.toString().trim() // 第二次输入的密码
                // Checks run in order: the first entry's length, then the second entry's length,
                // then equality. For example, "abc123" and "abc124" both pass the length checks
                // but are stopped by the equality check.
                if (password.isEmpty() || password.length < 6) {
                    ToastUtils.show("输入的原密码不能少于六位")
                    return
                }
                if (confirmPassword.isEmpty() || confirmPassword.length < 6) {
                    ToastUtils.show("输入的新密码不能少于六位")
                    return
                }
                if (password != confirmPassword) {
                    ToastUtils.show("两次输入的密码不相同")
                    return
                }
                // The phone number is passed as read from the arguments and may be null.
                presenter.regetPwd(phone, password)
            }
        }
    }

    override fun getLayoutResId() = R.layout.fragment_step2_forgetpwd

    interface OnConfirmListener {
        fun confirm(password: String)
    }
}
