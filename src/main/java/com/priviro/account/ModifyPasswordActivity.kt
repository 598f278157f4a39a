/*
 * Lets the user change their password by checking three typed fields and passing the old and new
 * values to the presenter. The presenter answers through showLoading, which disables the confirm
 * button, and then modifyPadSuccess or modifyPadFailure, which both re-enable it. On success a
 * dialog either returns RESULT_OK and closes, or logs out of the IM service.
 */
package com.priviro.account

import android.app.Activity
import android.content.DialogInterface
import android.text.TextUtils
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.priviro.account.contract.ModifyPwdContract
import com.priviro.account.databinding.ActivityModifyPasswordBinding
import com.priviro.account.presenter.ModifyPresenter
import com.priviro.bc_base.ImService.ImRongService
import com.valrinor.framework.abs.BaseActivity
import com.valrinor.framework.ui.dialog.CustomDialog
import com.valrinor.framework.utils.ToastUtils

/**
 * 密码修改
 */
@Route(path = "/account/modify_password_activity")
class ModifyPasswordActivity: BaseActivity<ModifyPresenter>(),View.OnClickListener,ModifyPwdContract.View {

    /**
     * Casts the base class's binding to this layout's generated type on first access.
     */
    private val binding :ActivityModifyPasswordBinding by lazy {
        rootDataBinding as ActivityModifyPasswordBinding
    }

    override fun initialize() {
        // Routes the layout's click bindings to onClick.
        binding.setOnClickEvent(this)
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_modify_password
    }

    override fun initPresenter(): ModifyPresenter? {
        return ModifyPresenter(this)
    }

    override fun showLoading(vararg task: Any?) {
        super.showLoading(task)
        // Blocks repeated submissions while a request is pending; both result callbacks undo this.
        binding.btnConfirm.isEnabled = false//禁用掉修改密码按钮
    }

    override fun modifyPadSuccess() {//密码修改成功的回调
        binding.btnConfirm.isEnabled = true
        CustomDialog.Builder(this)
            .setTitle("密码修改成功")
            .setMessage("请重新登录")
            .setNegativeButton("以后再说", object : DialogInterface.OnClickListener{
                override fun onClick(dialog: DialogInterface?, which: Int) {
                    // Tells the launching screen that the change went through.
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            })
            .setPositiveButton("确定", object : DialogInterface.OnClickListener{
                override fun onClick(dialog: DialogInterface?, which: Int) {
                    // navigation may return null when no service is registered; the safe call
                    // below then skips the logout.
                    val imService = ARouter.getInstance()//登出IM
                        .navigation(ImRongService::class.java)
                    imService?.loginOut(this@ModifyPasswordActivity)
                }
            }) //确定
            .create().show()
    }

    override fun modifyPadFailure(error: Exception?) {//密码修改失败，释放掉修改按钮的禁用
        binding.btnConfirm.isEnabled = true
    }

    override fun onClick(view: View?) {
        when(view?.id){
            R.id.btn_confirm->{
                // Trimming means surrounding spaces don't count, so " abc123 " becomes "abc123"
                // and passes the six-character check.
                val oldPwd = binding.etOriginalPassword.text.toString().trim()
                val newPwd = binding.etPassword.text.toString().trim()
                val confirmPassword = binding.etConfirmPassword.text.toString().trim()
                // Checks run in order and stop at the first failure, so only one toast shows.
                if (TextUtils.isEmpty(oldPwd) || oldPwd.length < 6) {
                    ToastUtils.show("原密码不能少于六位")
                    return
                }
                if (TextUtils.isEmpty(newPwd) || newPwd.length < 6) {
                    ToastUtils.show("新密码不能少于六位")
                    return
                }
                if (TextUtils.isEmpty(confirmPassword) || confirmPassword.length < 6) {
                    ToastUtils.show("确认密码不能少于六位")
                    return
                }
                if (confirmPassword != newPwd) {
                    ToastUtils.show("两次输入的密码不相同")
                    return
                }
                // Compares the trimmed values, so " abc123" equals "abc123".
                if (newPwd == oldPwd) {
                    ToastUtils.show("新密码不能和旧密码相同")
                    return
                }
                // Reached only when every check above has passed.
                presenter.modifyPwd(oldPwd,newPwd)
            }
        }
    }
}
