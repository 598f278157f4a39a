/*
 * Screen that sends a transfer to the user named by the "TargetId" extra and hands the result back
 * to the caller. initialize finds the views and wires the listeners, then shows the cached name
 * and portrait and asks the presenter for the account, which arrives in userInfoSuccess.
 * InputMoney limits what the amount field accepts, and checkAmount enables the button only for a
 * non-zero amount. A click stores the amount and remark in fields, then opens the pay password
 * dialog, or first the set-password screen, whose OK result reopens the dialog. The password goes
 * to the presenter, and transferAccountSuccess returns id, amount and remark with RESULT_OK.
 */
package com.priviro.im.activity.transfer;

import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.priviro.bc_base.contract.TransferAccountContract;
import com.priviro.bc_base.entity.User;
import com.priviro.bc_base.entity.wallet.TransferAccountEntity;
import com.priviro.bc_base.presenter.TransferAccountPresenter;
import com.priviro.bc_base.utils.StringUtils;
import com.priviro.im.R;
import com.priviro.im.activity.redpacket.PayPasswordVerifyDialog;
import com.jrmf360.rylib.wallet.e.a;
import com.valrinor.framework.abs.BaseActivity;
import com.valrinor.framework.utils.Preferences;
import com.valrinor.framework.utils.glid.GlideUtils;

import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imlib.model.UserInfo;

import java.math.BigDecimal;

import org.jetbrains.annotations.Nullable;
import com.priviro.im.activity.redpacket.ModifyPayPasswordActivity;

/**
 * 转账Activity
 */
@Route(path = "/chat/transfer_account_activity")
public class TransferAccountActivity extends
        BaseActivity<TransferAccountPresenter<TransferAccountContract.View>> implements TransferAccountContract.View {

    /**
     * Set from the intent in initData and used as the recipient for both the user lookup and the
     * transfer request.
     */
    private String targetId;
    /**
     * Captured on each button click; showPayDialog, doTransfer and transferAccountSuccess read
     * them later, so they always hold the values from the last click.
     */
    private String currentMoney, transferRemark;
    private ImageView iv_header;
    private EditText et_trans_money, et_remark;
    private Button btn_trans_account;
    private TextView tv_name, tv_account;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_trans_account;
    }

    @Override
    protected void initialize() {
        // The views must be looked up before initData runs, because initData writes the name and
        // portrait into them.
        initView();
        initData();
    }

    private void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            targetId = intent.getStringExtra("TargetId");
            UserInfo userInfo = RongUserInfoManager.getInstance().getUserInfo(targetId);
            // Name and portrait are shown only when the cached info has a portrait URI; otherwise
            // tv_name keeps whatever the layout gave it.
            if (userInfo != null && userInfo.getPortraitUri() != null) {
                GlideUtils.loadCircleImage(this, userInfo.getPortraitUri().toString(), iv_header);
                tv_name.setText(userInfo.getName());
            }
            // Runs even when nothing is cached; the reply fills tv_account through
            // userInfoSuccess.
            getPresenter().getUserInfo(targetId);
        }
    }

    private void initView() {
        iv_header = findViewById(R.id.iv_header);
        et_trans_money = findViewById(R.id.et_trans_money);
        et_remark = findViewById(R.id.et_remark);
        btn_trans_account = findViewById(R.id.btn_trans_account);
        tv_name = findViewById(R.id.tv_name);
        tv_account = findViewById(R.id.tv_account);

        initListener();
    }

    private void initListener() {
        // Re-evaluates the button state after every edit of the amount.
        et_trans_money.addTextChangedListener(new a() {
            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
                checkAmount();
            }
        });
        et_trans_money.setFilters(new InputFilter[]{
                new InputMoney()});

        btn_trans_account.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                currentMoney = et_trans_money.getText().toString().trim();
                transferRemark = et_remark.getText().toString().trim();
                // A blank or whitespace-only remark is replaced by the default string resource, so
                // the request never carries an empty remark.
                if (TextUtils.isEmpty(transferRemark)) {
                    //没有输入转账备注,自动生成一个
                    transferRemark = getString(R.string.transfer_default_remark);
                }
                // Without a pay password, the set-password screen opens for a result;
                // onActivityResult then opens the dialog, so the transfer resumes with the amount
                // captured here.
                if (Preferences.getIsSetPayPwd()) {
                    //设置了支付密码
                    showPayDialog();
                } else {
                    //未设置支付密码，需要先设置支付指引
                    ARouter.getInstance().build("/chat/modify_pay_password_activity").navigation(
                            TransferAccountActivity.this, ModifyPayPasswordActivity.REQUEST_CODE_SET);
                }
            }
        });

    }

    /**
     * Return values follow InputFilter: null keeps the typed text, "" drops it, and returning the
     * replaced slice of dest leaves the field unchanged.
     */
    protected class InputMoney implements InputFilter {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // A "." typed with the cursor at the very start rewrites the field to "0" plus the dot
            // plus the existing text, so "5" becomes "0.5", and the cursor lands after the dot.
            if (source.toString().equals(".") && dstart == 0 && dend == 0) {
                et_trans_money.setText("0" + source + dest);
                et_trans_money.setSelection(2);
            }
            // The integer part of the resulting text is measured; any change that would give it
            // more than 8 digits is dropped, so with "12345678" a 9th integer digit is refused.
            String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                    + dest.subSequence(dend, dest.length());
            int dot = result.indexOf(".");
            if ((dot == -1 ? result.length() : dot) > 8) { //输入框中最多能输入8位整数
                return dest.subSequence(dstart, dend);
            }
            if (dest.toString().indexOf(".") != -1) {  //判断是否存在小数点
                // With dest "12.34" the dot is at 2 and 5 - 2 = 3 > 2, so two decimals already
                // exist. Typing at the end (dstart 5, 5 - 5 = 0) is refused, while typing at
                // dstart 1 (5 - 1 = 4 >= 3) in the integer part is kept.
                if (dest.length() - dest.toString().indexOf(".") > 2) {  //存在则判断小数位,到了两位则不让输入
                    if (dest.length() - dstart >= 3) {   //光标不在小数位
                        return null;
                    } else {  //光标已经到了小数位
                        return "";
                    }
                }
            }
            return null;
        }
    }

    /**
     * 转账弹出支付密码框
     */
    public void showPayDialog() {
        PayPasswordVerifyDialog dialog = new PayPasswordVerifyDialog(TransferAccountActivity.this);
        dialog.setAction(getString(R.string.transfer_account));
        dialog.setMoney(currentMoney);
        // The password typed into the dialog goes straight to doTransfer together with the stored
        // amount and remark.
        dialog.setOnInputFinishListener(s -> doTransfer(s));
        dialog.show();
    }

    private void doTransfer(String payPassword) {
        getPresenter().transferAccount(targetId, currentMoney, payPassword, transferRemark);
    }

    /**
     * Empty text disables the button; "0" and "0.00" have a double value of 0 and also disable it,
     * while "0.01" enables it.
     */
    private void checkAmount() {
        String mAmount = et_trans_money.getText().toString().trim();
        if (TextUtils.isEmpty(mAmount)) {
            btn_trans_account.setEnabled(false);
            return;
        }
        // Text starting with "." returns before parsing and leaves the button state as it was.
        if (mAmount.startsWith(".")) {
            return;
        }
        BigDecimal bigDecimal = new BigDecimal(mAmount);
        if (bigDecimal.doubleValue() != 0) {
            btn_trans_account.setEnabled(true);
        } else {
            btn_trans_account.setEnabled(false);
        }
    }

    @Override
    protected TransferAccountPresenter<TransferAccountContract.View> initPresenter() {
        return new TransferAccountPresenter<>(this);
    }

    @Override
    public void userInfoSuccess(@Nullable User user) {
        if (user != null) {
            tv_account.setText(StringUtils.INSTANCE.replacePhoneNumberCenterZero(user.getPhone()));
        }
    }

    @Override
    public void userInfoFailure(@Nullable Exception e) {

    }

    @Override
    public void transferAccountSuccess(@Nullable TransferAccountEntity transferAccountEntity) {
        // A null entity leaves the screen open with no result set.
        if (transferAccountEntity != null) {
            Intent intent = new Intent();
            intent.putExtra("transId", transferAccountEntity.getId());
            intent.putExtra("transAmount", transferAccountEntity.getAmount());
            // The remark sent back is the one captured at click time, which may be the default
            // string.
            intent.putExtra("transRemark", transferRemark);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void transferAccountFailure(@Nullable Exception e) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @android.support.annotation.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the set-password request reopens the dialog.
        if (resultCode == RESULT_OK && requestCode == ModifyPayPasswordActivity.REQUEST_CODE_SET) {
            showPayDialog();
        }
    }

    /**
     * 标题栏添加转账记录入口
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Removing Menu.FIRST before adding keeps repeated prepare calls from adding a second
        // record item.
        menu.removeItem(Menu.FIRST);
        MenuItem menuItem = menu.add(Menu.NONE, Menu.FIRST, Menu.NONE, "转账记录");
        menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every selected item opens the transfer record screen, whatever its id, before the
        // default handling runs.
        ARouter.getInstance().build("/mine/transfer_record_activity").navigation();
        return super.onOptionsItemSelected(item);
    }
}
