/*
 * Drives a phone registration screen. Each edit to the three text fields re-checks the input, and
 * the next button is enabled only when the phone passes RegexUtils.checkMobile and the code and
 * password are non-empty. The code button asks the presenter to send an SMS and disables itself.
 * The next button checks agreement, phone and password before asking the presenter to verify the
 * code. The presenter's callbacks re-enable controls and, on success, route to the next step with
 * phone and password under REGISTER_NEXT. A RESULT_OK from that step is passed back and the screen
 * closes.
 */
package com.priviro.account

import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.priviro.account.contract.VerifySmsContract
import com.priviro.account.databinding.ActivityRegisterBinding
import com.priviro.account.presenter.VerifySmsCodePresenter
import com.priviro.bc_base.WebViewActivity
import com.valrinor.framework.abs.BaseActivity
import com.valrinor.framework.utils.RegexUtils
import com.valrinor.framework.utils.ToastUtils
import com.valrinor.framework.utils.Utils

@Route(path = "/account/register_activity")
class RegisterActivity : BaseActivity<VerifySmsCodePresenter<VerifySmsContract.View>>(), View.OnClickListener, VerifySmsContract.View, TextWatcher {

    companion object {
        /**
         * Request code for the next step; 1 shl 2 gives 4, which onActivityResult compares
         * against.
         */
        const val REGISTER_NEXT: Int = 1 shl 0x02
    }

    /**
     * The cast is deferred to first use rather than done when the activity is constructed.
     */
    private val binding: ActivityRegisterBinding by lazy {
        rootDataBinding as ActivityRegisterBinding
    }

    override fun getLayoutResId() = R.layout.activity_register

    override fun initPresenter(): VerifySmsCodePresenter<VerifySmsContract.View>? = VerifySmsCodePresenter(this)

    override fun initialize() {
        // Hands this activity to the binding as its click handler; onClick tells the buttons apart
        // by view id.
        binding.onClickEvent = this
        with(binding){
            // One watcher serves all three fields, so any edit re-runs isCheckedNextButton.
            edtPhone.addTextChangedListener(this@RegisterActivity)
            etVerCode.addTextChangedListener(this@RegisterActivity)
            edtPassword.addTextChangedListener(this@RegisterActivity)
        }
    }

    override fun loadWebPageSuccess(content: String) {
        WebViewActivity.startActivity(this,content,"用户协议",1)
    }

    override fun verCodeSendSuccess(s: String?) {
        ToastUtils.show(s)
        binding.getVerCode.btnVerCodeNoFos()
    }

    override fun verCodeSendFailure(exception: Exception?) {
        // Re-enables the button that onClick disabled before the send, so the user can request
        // again.
        binding.getVerCode.isEnabled = true
    }

    override fun verifySuccess() {
        binding.btnNext.isEnabled = true
        // Reads the fields again at callback time, trimmed as in onClick, and starts the next step
        // for a result.
        ARouter.getInstance().build("/account/perfect_inf_activity")
                .withString("phone",binding.edtPhone.text.toString().trim())
                .withString("password",binding.edtPassword.text.toString().trim())
                .navigation(this, REGISTER_NEXT)
    }

    override fun verifyFailure(exception: Exception?) {
        binding.btnNext.isEnabled = true
    }

    override fun onClick(v: View?) {
        val phone = binding.edtPhone.text.toString().trim()
        when(v?.id){
            R.id.get_ver_code -> {
                if (!RegexUtils.checkMobile(phone)) {
                    ToastUtils.show("请输入正确的电话号码")
                } else {
                    // Disabled right after the request so repeated taps do not send again before a
                    // callback arrives.
                    presenter.senVerCode(phone, 1)
                    binding.getVerCode.isEnabled = false
                }
            }
            R.id.btn_next -> {
                val verCode = binding.etVerCode.text.toString().trim()
                val password = binding.edtPassword.text.toString().trim()
                // Checks run in order and only the first failing message is shown; for example, an
                // unchecked box hides a bad phone.
                when {
                    !binding.ckAgree.isChecked -> ToastUtils.show("请阅读并同意用户协议和隐私政策")
                    // The phone is checked untrimmed here, while verifySmsCode receives the
                    // trimmed value.
                    !RegexUtils.checkMobile(binding.edtPhone.text.toString()) -> ToastUtils.show("请输入正确格式手机号")
                    !Utils.isSimplePasswrod(password) -> ToastUtils.show("密码不能少于六位")
                    else -> presenter.verifySmsCode(phone,verCode,1)
                }
            }
        }
    }

    override fun afterTextChanged(s: Editable?) {
        binding.btnNext.isEnabled = isCheckedNextButton()
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other result, such as backing out of the next step, leaves this screen open.
        if (resultCode != RESULT_OK )return
        if (requestCode == REGISTER_NEXT){
            // Passes success on to the screen that started this one, then closes.
            setResult(RESULT_OK)
            finish()
        }
    }

    override fun onDestroy() {
        // Released before super.onDestroy runs.
        binding.getVerCode.destroy()
        super.onDestroy()
    }

    /**
     * Checks only the inputs; the agreement box is checked only when the next button is clicked.
     */
    private fun isCheckedNextButton(): Boolean {
        if (!RegexUtils.checkMobile(binding.edtPhone.text.toString())) return false
        if (TextUtils.isEmpty(binding.edtPassword.text)) return false
        if (TextUtils.isEmpty(binding.etVerCode.text)) return false
        return true
    }
}
