/*
 * A withdrawal request form with fields for platform, account, amount, reason and an optional
 * description, guarded by an image captcha from the CodeUtils singleton. initialize calls
 * initView, which binds the fields and draws the first captcha; tapping the image draws a new one.
 * Confirm runs doAppWithdraw, which checks the fields in order, stops at the first failure with a
 * toast, and otherwise passes the values to the presenter. The presenter answers through
 * applyWithdrawSuccess, which toasts and closes, or applyWithdrawFailure, which does nothing. The
 * record button routes to "/chat/withdrawal_record_activity".
 */
package com.priviro.im.activity.redpacket;

import android.text.TextUtils;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.priviro.bc_base.contract.ApplyWithdrawContract;
import com.priviro.bc_base.presenter.ApplyWithdrawPresenter;
import com.priviro.im.R;
import com.priviro.im.activity.redpacket.adapter.CodeUtils;
import com.jrmf360.rylib.common.util.ToastUtil;
import com.jrmf360.rylib.rp.widget.ClearEditText;
import com.valrinor.framework.abs.BaseActivity;
import com.valrinor.framework.utils.ToastUtils;

import org.jetbrains.annotations.Nullable;

@Route(path = "/chat/apply_withdrawal_activity")
public class ApplyWithdrawalActivity extends BaseActivity<ApplyWithdrawPresenter<ApplyWithdrawContract.View>> implements ApplyWithdrawContract.View {
    private ImageView ivVerifyCode;
    private ClearEditText etPlatform;
    private ClearEditText etAccount;
    private ClearEditText etAmount;
    private ClearEditText etReason;
    private ClearEditText etVerifyCode;
    private ClearEditText etDesc;

    @Override
    protected ApplyWithdrawPresenter<ApplyWithdrawContract.View> initPresenter() {
        return new ApplyWithdrawPresenter<>(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_offer_apply;
    }

    @Override
    protected void initialize() {
        initView();
    }

    private void initView() {
        etPlatform = (ClearEditText) findViewById(R.id.etPlatform);
        etAccount = (ClearEditText) findViewById(R.id.etAccount);
        etAmount = (ClearEditText) findViewById(R.id.etAmount);
        etReason = (ClearEditText) findViewById(R.id.etReason);
        etDesc = (ClearEditText) findViewById(R.id.etDesc);
        etVerifyCode = (ClearEditText) findViewById(R.id.etVerifyCode);
        ivVerifyCode = (ImageView) findViewById(R.id.ivVerifyCode);
        // The check in doAppWithdraw compares against CodeUtils.getInstance().getCode(), so the
        // drawn image and the expected code both come from that same singleton.
        ivVerifyCode.setImageBitmap(CodeUtils.getInstance().createBitmap());

        ivVerifyCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ivVerifyCode.setImageBitmap(CodeUtils.getInstance().createBitmap());
            }
        });

        findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doAppWithdraw();
            }
        });
        findViewById(R.id.btn_record).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/chat/withdrawal_record_activity").navigation();
            }
        });


    }

    /**
     * Each value is trimmed before checking, so whitespace-only input counts as empty; amount is
     * only checked for presence, not for being a number.
     */
    private void doAppWithdraw() {
        String platform = etPlatform.getText().toString().trim();
        if (TextUtils.isEmpty(platform)) {
            ToastUtil.showToast(this, "请输入平台名称");
            return;
        }

        String account = etAccount.getText().toString().trim();
        if (TextUtils.isEmpty(account)) {
            ToastUtil.showToast(this, "请输入会员账号");
            return;
        }

        String amount = etAmount.getText().toString().trim();
        if (TextUtils.isEmpty(amount)) {
            ToastUtil.showToast(this, "请输入提现金额");
            return;
        }


        String reason = etReason.getText().toString().trim();
        if (TextUtils.isEmpty(reason)) {
            ToastUtil.showToast(this, "请输入提现理由");
            return;
        }
        String verifyCode = etVerifyCode.getText().toString().trim();
        // Comparison ignores case, e.g. typing "ab3x" matches a code of "AB3X"; a wrong entry does
        // not redraw the captcha.
        if (TextUtils.isEmpty(verifyCode) || !CodeUtils.getInstance().getCode().equalsIgnoreCase(verifyCode)) {
            ToastUtil.showToast(this, "验证码为空或者错误");
            return;
        }

        // Description is optional and may be passed on as an empty string.
        String desc = etDesc.getText().toString().trim();

        // Arguments go in the order amount, account, platform, reason, desc, which differs from
        // the order the fields are checked.
        getPresenter().applyWithdraw(amount,account,platform,reason,desc);
    }

    @Override
    public void applyWithdrawSuccess() {
        ToastUtils.show("提交成功，请等级审核");
        finish();
    }

    /**
     * Failure keeps the form filled in so the user can retry.
     */
    @Override
    public void applyWithdrawFailure(@Nullable Exception data) {

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        // Returning true after the super call keeps the options menu enabled.
        return true;
    }
}
