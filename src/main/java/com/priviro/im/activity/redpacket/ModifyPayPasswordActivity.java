/*
 * Lets the user either set a first payment password or change an existing one, choosing the mode
 * from the stored Preferences flag. initView shows the matching title and hides the
 * original-password field in set mode, and confirm validates the inputs in that same mode before
 * calling the presenter. The presenter reports back through the success and failure callbacks. A
 * successful first set flips the flag and returns RESULT_OK to the caller.
 */
package com.priviro.im.activity.redpacket;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.priviro.bc_base.contract.PayPasswordContract;
import com.priviro.bc_base.presenter.PayPasswordPresenter;
import com.priviro.im.R;
import com.valrinor.framework.abs.BaseActivity;
import com.valrinor.framework.utils.Preferences;
import com.valrinor.framework.utils.ToastUtils;

import org.jetbrains.annotations.Nullable;

@Route(path = "/chat/modify_pay_password_activity")
public class ModifyPayPasswordActivity extends BaseActivity<PayPasswordPresenter<PayPasswordContract.View>>
        implements PayPasswordContract.View {
    public static final int REQUEST_CODE_SET = 100;
    public static final int REQUEST_CODE_MODIFY = 101;

    @Override
    protected PayPasswordPresenter<PayPasswordContract.View> initPresenter() {
        return new PayPasswordPresenter<PayPasswordContract.View>(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_modify_payment_password;
    }

    private Button btn_confirm;// 确定
    private EditText et_original_password;// 原始密码
    private EditText et_password;// 新密码
    private EditText et_confirm_password;// 再次输入新密码
    private boolean isSet;

    /**
     * initView must run before initListener, because the click listener calls confirm, which reads
     * the EditText fields found in initView.
     */
    @Override
    protected void initialize() {
        initView();
        initListener();
    }

    private void initListener() {
        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirm();
            }
        });
    }

    /**
     * Each input is trimmed, so a whitespace-only entry counts as empty and stops with a toast.
     * Checks run in order and stop at the first failure: original password (modify mode only), new
     * password, repeat, then equality.
     */
    private void confirm() {
        String oldPassword = et_original_password.getText().toString().trim();
        String newPassword = et_password.getText().toString().trim();
        String confirmPassword = et_confirm_password.getText().toString().trim();
        // The flag is read again here rather than cached, so the branch follows the stored value
        // at click time.
        if (Preferences.getIsSetPayPwd()) {
            if (TextUtils.isEmpty(oldPassword)) {
                ToastUtils.show("请输入原密码");
                return;
            }
            if (TextUtils.isEmpty(newPassword)) {
                ToastUtils.show("请输入新密码");
                return;
            }
            if (TextUtils.isEmpty(confirmPassword)) {
                ToastUtils.show("请再次输入新密码");
                return;
            }
            if (!newPassword.equals(confirmPassword)) {
                ToastUtils.show("两次输入的新密码不一致");
                return;
            }
            // The equality check above has passed, so confirmPassword holds the same text as
            // newPassword.
            getPresenter().editPayKey(oldPassword, confirmPassword);
        } else {
            if (TextUtils.isEmpty(newPassword)) {
                ToastUtils.show("请输入新密码");
                return;
            }
            if (TextUtils.isEmpty(confirmPassword)) {
                ToastUtils.show("请再次输入新密码");
                return;
            }
            if (!newPassword.equals(confirmPassword)) {
                ToastUtils.show("两次输入的新密码不一致");
                return;
            }
            getPresenter().setPayKey(newPassword);
        }


    }

    private void initView() {
        btn_confirm = (Button) findViewById(R.id.btn_confirm);
        et_original_password = (EditText) findViewById(R.id.et_original_password);
        et_password = (EditText) findViewById(R.id.et_password);
        et_confirm_password = (EditText) findViewById(R.id.et_confirm_password);
        // In set mode there is no old password to verify, so its field is removed from the layout.
        if (Preferences.getIsSetPayPwd()) {
            setTitle("修改支付密码");
        } else {
            setTitle("设置支付密码");
            et_original_password.setVisibility(View.GONE);
        }
    }

    @Override
    public void editPayKeySuccess() {
        ToastUtils.show("修改成功");
        finish();
    }

    @Override
    public void editPayKeyFailure(@Nullable Exception exception) {

    }

    @Override
    public void setPayKeySuccess() {
        ToastUtils.show("设置成功");
        // The flag is stored before finishing, so the next launch and the next confirm use modify
        // mode.
        Preferences.setIsSetPayPwd(true);
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void setPayKeyFailure(@Nullable Exception exception) {

    }
}
