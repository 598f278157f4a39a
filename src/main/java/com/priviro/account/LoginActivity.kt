/*
 * Runs the login screen. On start it shows a notice chosen by the "action" extra, restores the
 * saved account and any remembered password, and links the password field to its show toggle.
 * Pressing login checks the input and asks the presenter whether this device needs verification.
 * The presenter answers through userDeviceDataSuccess or userDeviceDataFailed, which either log in
 * at once or open an SMS-code dialog that logs in with the code. A successful login stores the
 * phone, user id and password (or an empty string) in Preferences and opens the main screen.
 */
package com.priviro.account

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.priviro.account.contract.LoginContract
import com.priviro.account.databinding.ActivityLoginBinding
import com.priviro.account.presenter.LoginPresenter
import com.priviro.bc_base.WebViewActivity
import com.valrinor.framework.abs.BaseNoActionBarActivity
import com.valrinor.framework.ui.dialog.CustomDialog
import com.valrinor.framework.utils.PasswordInputHelper
import com.valrinor.framework.utils.Preferences
import com.valrinor.framework.utils.ToastUtils
import com.valrinor.framework.utils.Utils
import com.valrinor.framework.view.VerCodeTextView

import io.rong.imlib.common.DeviceUtils

/**
 * 登录页
 */
@Route(path = "/account/login_activity")
public class LoginActivity : BaseNoActionBarActivity<LoginPresenter>(), View.OnClickListener, LoginContract.View {

    /**
     * Used in onInit to link the password field with its visibility toggle.
     */
    private val passwordInputHelper by lazy {
        PasswordInputHelper()
    }

    /**
     * Read once, then sent with both the device check and every login call, so all of them carry
     * the same id.
     */
    private val mDeviceId by lazy {
        DeviceUtils.getDeviceId(this)
    }

    private val mDeviceName by lazy {
        Build.MODEL
    }

    /**
     * Casts the base class's binding, so it may only be touched after the layout is set, as in
     * onInit.
     */
    private val binding by lazy {
        rootDataBinding as ActivityLoginBinding
    }

    /**
     * Holds the code button of the most recently opened verification dialog and stays null until
     * one opens. Its tag becomes true once a code is requested, which the dialog's confirm button
     * requires.
     */
    var mVerCodeView: VerCodeTextView? = null

    /**
     * FORPAD and REGISTER are the request codes matched in onActivityResult.
     */
    companion object {
        const val FORPAD = 1
        const val REGISTER = 2
        const val NEED_LOGIN = 3
        const val ACTION_NEED_LOGIN = "need_login"
        const val ACTION_EXIT_LOGIN = "exit_login"
        const val ACTION_LOCK_LOGIN = "lock_login"

        /**
         * Clears the existing task and starts login fresh. The type is stored both as the intent
         * action and as the "action" extra, and onInit reads the extra: for example,
         * "token_failure" clears the saved password.
         */
        public fun start(activity: Activity, type: String) {
            val intent = Intent(activity, LoginActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            intent.action = type
            intent.putExtra("action", type)
            activity.startActivity(intent)
        }

        /**
         * Keeps the back stack and sets no "action" extra, so onInit shows no notice.
         */
        fun startActivity(activity: Activity) {
            val intent = Intent(activity, LoginActivity::class.java)
            activity.startActivity(intent)
        }
    }

    public override fun getLayoutResId(): Int {
        return R.layout.activity_login
    }

    /**
     * The presenter gets this activity so it can call back the LoginContract.View methods below.
     */
    override fun initPresenter(): LoginPresenter {
        return LoginPresenter(this)
    }

    override fun onInit() {
        setLightMode(resources.getColor(R.color.white), true, false)
        binding.setOnClickEvent(this)
        val action=intent.getStringExtra("action")
        if (ACTION_NEED_LOGIN == action) {  // 异地
            CustomDialog.Builder(this)
                .setMessage("您的帐号在别的设备上登录，请妥善保管好自己的密码！")
                .setPositiveButton("确定", null)
                .create().show()
        } else if ("blocked_account" == action) { // 账号被冻结
            CustomDialog.Builder(this)
                .setTitle("提示")
                .setMessage("您的账号已被冻结，如需解冻请联系客服")
                .setPositiveButton("确定", null)
                .create().show()
        } else if ("token_failure" == action) { // token 失效
            ToastUtils.show("用户信息过时，请重新登录")
            // This runs before the saved password is read below, so the field starts empty and
            // "remember" starts unchecked.
            Preferences.saveString("last_login_user_pwd","")
        }

        val lastLoginUserPwd = Preferences.getString("last_login_user_pwd","")
        binding.edtPassword.setText(lastLoginUserPwd)
        binding.edtPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            // The toggle is shown only while the field has text. INVISIBLE keeps its space in the
            // layout.
            override fun afterTextChanged(s: Editable) {
               if (s.length > 0){
                   binding.tbShowPwd.visibility= View.VISIBLE
               }else{
                   binding.tbShowPwd.visibility= View.INVISIBLE

               }
            }
        })
        // Checked exactly when a non-empty password was saved.
        binding.ckRememberPwd.isChecked = !(lastLoginUserPwd==null || lastLoginUserPwd.isEmpty())
        binding.etAccount.setText(Preferences.getString("last_login_phone",""))
        passwordInputHelper.bindPasswordShow(binding.edtPassword,binding.tbShowPwd)
    }


    override fun showLoading(vararg task: Any) {
        // the whole array is handed on as a single argument
        super.showLoading(task)
    }

    /**
     * The fields are read again here because the check finishes after the click. When no
     * verification is needed, login runs with an empty code.
     */
    override fun userDeviceDataSuccess(isVerify: Boolean) {
        val phone = binding.etAccount.text.toString().trim()
        val pwd = binding.edtPassword.text.toString().trim()
        if(isVerify){
            showVerifyCodeDialog()
        }else{
            presenter.login(phone,pwd,mDeviceId,mDeviceName,"")
        }
    }

    /**
     * A failed device check still lets the user go on, by verifying with an SMS code instead.
     */
    override fun userDeviceDataFailed() {
       showVerifyCodeDialog()
    }

    /**
     * The safe call covers the case where no dialog has been opened yet.
     */
    override fun verCodeSendSuccess(msg: String?) {
        ToastUtils.show(msg)
       mVerCodeView?.btnVerCodeNoFos()
    }

    /**
     * Enables the code button again so another request can be made.
     */
    override fun verCodeSendFailure(exception: Exception?) {
        mVerCodeView?.isEnabled = true
    }

    /**
     * Moves presenter callbacks that may arrive off the main thread onto the UI thread.
     */
    private val handler= Handler(Looper.getMainLooper())
    override fun loginFailure(exception: Exception?) {
        // Runs at once on the main thread and otherwise posts, so the views are touched only on
        // the UI thread.
        if (Looper.myLooper()==Looper.getMainLooper()){
            binding.btnLogin.isEnabled = true
            dismissLoading(null)
        }else{
            handler.post {
                binding.btnLogin.isEnabled = true
                dismissLoading(null)
            }
        }
    }

    override fun loginSuccess(userId: String?) {
        // Always posts, so even a main-thread call runs this in a later loop turn. Choices are
        // saved before finish(), so onInit can restore them on the next visit.
        handler.post {
            binding.btnLogin.isEnabled = true
            Preferences.saveString("last_login_user_id", userId)
            Preferences.saveString("last_login_phone", binding.etAccount.text.toString())
            if (binding.ckRememberPwd.isChecked){
                Preferences.saveString("last_login_user_pwd", binding.edtPassword.text.toString())
            }else{
                Preferences.saveString("last_login_user_pwd", "")
            }
            dismissLoading(null)
            ARouter.getInstance().build("/app/main_activity").navigation()
            finish()
        }
    }

    override fun loadWebPageSuccess(content: String) {
        WebViewActivity.startActivity(this,content,"用户协议", 1)
    }

    override fun onClick(v: View?) {
        // A null view gives a null id, which matches no branch.
        val id = v?.id
        when {
            R.id.btn_login == id -> {
                val phone = binding.etAccount.text.toString().trim()
                val pwd = binding.edtPassword.text.toString().trim()
                when {
                    phone.isEmpty() -> ToastUtils.show("请输入账号")
                    // The password must pass Utils.isSimplePasswrod, or the minimum-length toast
                    // is shown.
                    !Utils.isSimplePasswrod(pwd) -> ToastUtils.show("输入的密码不能少于六位")
                    else -> {
                        // This click does not log in. The presenter's answer arrives through
                        // userDeviceDataSuccess or userDeviceDataFailed.
                        presenter.userDeviceTask(phone,mDeviceId)
                    }
                }
            }
            R.id.tv_forget_password == id -> {
                // Started for a result, so onActivityResult can react through FORPAD.
                ARouter.getInstance()
                    .build("/account/forget_password_activity")
                    .navigation(this, FORPAD)
            }
            R.id.tv_register == id -> {
                ARouter.getInstance()
                    .build("/account/register_activity")
                    .navigation(this, REGISTER)
            }

        }
    }


    /**
     * Each call inflates a new view and replaces mVerCodeView, so callbacks always reach the
     * newest dialog.
     */
    private fun showVerifyCodeDialog(){
        val context: Context = this
        val customView = LayoutInflater.from(context).inflate(R.layout.layout_input_sms_code,null)
        val verCodeView=customView.findViewById<VerCodeTextView>(R.id.ver_code).also { mVerCodeView=it }
        val edtVerCode=customView.findViewById<EditText>(R.id.et_ver_code)
        verCodeView?.setOnClickListener {
            // Marks that a code was requested. The confirm button refuses to continue until this
            // is set.
            mVerCodeView?.tag=true
            presenter.senVerCode(binding.etAccount.text.toString(),3)
        }
        CustomDialog.Builder(context)
            .setTitle("登录设备验证")
            .setContentView(customView)
            .setAutoPositiveButtonCancelable(false)
            .setNegativeButton("取消", DialogInterface.OnClickListener { dialog, which ->
                dialog?.dismiss()
            }).setPositiveButton("确定", DialogInterface.OnClickListener { dialog, which ->
                if (mVerCodeView?.tag==true){
                    val verCode=edtVerCode?.text.toString()
                    // An empty code keeps the dialog open with a hint.
                    if (verCode.isEmpty()){
                        ToastUtils.show("请先输入验证码")
                    }else{
                        // The dialog closes only once a code was entered, and login then uses the
                        // current field values.
                        dialog.dismiss()
                        val phone = binding.etAccount.text.toString().trim()
                        val pwd = binding.edtPassword.text.toString().trim()
                        presenter.login(phone,pwd,mDeviceId,mDeviceName,verCode)
                    }

                }else{
                    ToastUtils.show("请先获取验证码")
                }
            }).create().show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result other than RESULT_OK, such as the user backing out, is ignored.
        if (resultCode!= Activity.RESULT_OK){
            return
        }
        when(requestCode){
            FORPAD->{
                ToastUtils.show("密码修改成功,请重新登录")
            }
            REGISTER->{
                // After a successful registration this screen closes as well.
                finish()
            }
        }
    }
}
