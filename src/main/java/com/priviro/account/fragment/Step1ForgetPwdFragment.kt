/*
 * First step of password recovery: the user enters a phone number, asks for an SMS code, then has
 * that code checked before moving on. Clicks validate the input locally and call the presenter.
 * Each presenter callback re-enables the button that the click disabled. Only a successful check
 * passes the phone and code to the listener set through setNextListener. If no listener has been
 * set, a successful check only re-enables the button.
 */
package com.priviro.account.fragment

import android.text.TextUtils
import android.view.View
import com.priviro.account.R
import com.priviro.account.contract.VerifySmsContract
import com.priviro.account.databinding.FragmentStep1ForgetpwdBinding
import com.priviro.account.presenter.VerifySmsCodePresenter
import com.valrinor.framework.abs.AbsV4Fragment
import com.valrinor.framework.utils.ToastUtils
import com.valrinor.framework.utils.Utils

//找回密码第一步 验证手机号
class Step1ForgetPwdFragment :
    AbsV4Fragment<VerifySmsCodePresenter<VerifySmsContract.View>>(),
    View.OnClickListener, VerifySmsContract.View {
    /**
     * Resolved on first use, so rootDataBinding must already hold this layout's binding by the
     * time any click or callback touches it.
     */
    private val binding: FragmentStep1ForgetpwdBinding by lazy { rootDataBinding as FragmentStep1ForgetpwdBinding }
    private var nextListener: OnNextListener? = null

    /**
     * Wraps the lambda in an OnNextListener and replaces any earlier one, so only the last caller
     * is notified.
     */
    fun setNextListener(listener: (phone: String, verCode: String) -> Unit) {
        this.nextListener = object : OnNextListener{
            override fun next(phone: String, verCode: String) {
                listener(phone, verCode)
            }
        }
    }

    override fun initialize() {
        binding.setOnClickEvent(this)
    }

    override fun initPresenter(): VerifySmsCodePresenter<VerifySmsContract.View>? {
        return VerifySmsCodePresenter(this)
    }

    override fun onClick(v: View?) {
        val phone: String = binding.etAccount.text.toString().trim()
        when (v?.id) {
            R.id.get_ver_code -> {
                //发送手机验证码
                if (Utils.isMobilePhone(phone)) {
                    presenter.senVerCode(phone, 2)
                    // Disabled so the send cannot be repeated while the request is pending.
                    // verCodeSendFailure re-enables it, and verCodeSendSuccess hands it to
                    // btnVerCodeNoFos instead.
                    binding.getVerCode.isEnabled = false
                }else{
                    ToastUtils.show("请输入正确的电话号码")
                }
            }
            R.id.btn_next -> {
                //点击下一步 校验验证码
                val verCode: String = binding.etVerCode.text.toString().trim()
                if (!Utils.isMobilePhone(phone)) {
                    ToastUtils.show("请输入正确的电话号码")
                    return
                }
                // An empty or shorter code is rejected without a request; "12345" (5 characters)
                // fails here, while "123456" or anything longer goes through.
                if (TextUtils.isEmpty(verCode) || verCode.length < 6) {
                    ToastUtils.show("输入的验证码不能少于六位")
                    return
                }
                presenter.verifySmsCode(phone, verCode, 2)
                // Blocks repeat submits until verifySuccess or verifyFailure re-enables the
                // button.
                binding.btnNext.isEnabled = false
            }
        }
    }

    override fun verCodeSendSuccess(s: String?) {
        ToastUtils.show(s)
        binding.getVerCode.btnVerCodeNoFos()
    }

    override fun verCodeSendFailure(exception: Exception?) {
        binding.getVerCode.isEnabled = true
    }

    override fun verifySuccess() {
        // The fields are read again at callback time, so any edits made while the check was
        // pending are what the next step receives.
        nextListener?.next(binding.etAccount.text.toString().trim(), binding.etVerCode.text.toString().trim())
        binding.btnNext.isEnabled = true
    }

    override fun verifyFailure(exception: Exception?) {
        binding.btnNext.isEnabled = true
    }

    override fun getLayoutResId() = R.layout.fragment_step1_forgetpwd

    override fun loadWebPageSuccess(content: String) {

    }

    override fun onDestroy() {
        // Lets the code button clean up its own state before the fragment's base teardown runs.
        binding.getVerCode.destroy()
        super.onDestroy()
    }

    interface OnNextListener {
        fun next(phone: String, verCode: String)
    }
}
