/*
 * Single-recipient red-packet form with one amount field. Every edit runs checkAmount, which
 * checks the value against the range of one cent up to maxLimitMoney, shows or clears the tip,
 * calls f.a on the send button and writes the amount rounded to two decimals into tv_amount. On
 * click, that rounded text and the message are captured, and the pay-password dialog is shown, or
 * the set-password screen is opened first when no pay password exists. The password then goes to
 * the presenter's sendRedPacket with targetId as the recipient and a count of 1, and on success
 * the packet id and message are returned through setResult.
 */
package com.priviro.im.activity.redpacket;

import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.priviro.bc_base.contract.SendRedPacketContract;
import com.priviro.bc_base.entity.ListModel;
import com.priviro.bc_base.entity.group.MemberBean;
import com.priviro.bc_base.entity.wallet.SendRedPacketEntity;
import com.priviro.bc_base.presenter.SendRedPacketPresenter;
import com.priviro.im.R;
import com.jrmf360.rylib.common.util.f;
import com.jrmf360.rylib.common.util.i;
import com.jrmf360.rylib.common.util.q;
import com.jrmf360.rylib.wallet.e.a;
import com.valrinor.framework.abs.BaseActivity;
import com.valrinor.framework.utils.Preferences;

import java.math.BigDecimal;

import org.jetbrains.annotations.Nullable;

@Route(path = "/chat/send_single_red_packet_activity")
public class SendSingleRedPacketActivity extends BaseActivity<SendRedPacketPresenter<SendRedPacketContract.View>> implements SendRedPacketContract.View {

    private TextView pop_message;

    private LinearLayout ll_amount_layout;
    private EditText et_amount;
    private EditText et_peak_message;
    private TextView tv_amount;

    private Button btn_putin;

    private String targetId;


    /**
     * 当前选中的红包金额
     */
    private String currentMoney;
    /**
     * 红包祝福语
     */
    private String currentPeakMessage;
    protected String maxLimitMoney = "200";//单个红包金额上限

    @Override
    public int getLayoutResId() {
        return R.layout._activity_send_single_peak2;
    }

    @Override
    protected void initialize() {
        initView();
        initData();

    }

    private void initData() {
        Intent intent = getIntent();
        targetId = intent.getStringExtra("TargetId");
    }


    private void initView() {

        pop_message = (TextView) findViewById(R.id.pop_message);
        // mutate() keeps the alpha of 80 from changing other views that share this background
        // drawable.
        pop_message.getBackground().mutate().setAlpha(80);
        pop_message.setVisibility(View.GONE);
        ll_amount_layout = (LinearLayout) findViewById(R.id.ll_amount_layout);
        et_amount = (EditText) findViewById(R.id.et_amount);
        et_peak_message = (EditText) findViewById(R.id.et_peak_message);
        tv_amount = (TextView) findViewById(R.id.tv_amount);
        // tv_amount starts at 0.00, and its text is what gets sent as the amount.
        tv_amount.setText("0.00");
        btn_putin = (Button) findViewById(R.id.btn_putin);

        // Listeners are attached only after every view above has been looked up.
        initListener();
    }

    private void initListener() {

        // Unlike the group form, validation, the displayed amount and the f.a call on the button
        // are all handled inside checkAmount.
        et_amount.addTextChangedListener(new a() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                checkAmount();
            }
        });

        /**
         * 设置小数位数控制
         */
        et_amount.setFilters(new InputFilter[]{new InputMoney()});

        btn_putin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The amount sent is the two-decimal text from tv_amount, not the raw field, so
                // input "12.5" is sent as "12.50".
                currentMoney = tv_amount.getText().toString().trim();

                currentPeakMessage = et_peak_message.getText().toString().trim();
                if (Preferences.getIsSetPayPwd()) {
                    showPayDialog();
                } else {
                    // REQUEST_CODE_SET routes the return from the set-password screen to
                    // onActivityResult, which then opens the dialog.
                    ARouter.getInstance().build("/chat/modify_pay_password_activity").navigation(SendSingleRedPacketActivity.this, ModifyPayPasswordActivity.REQUEST_CODE_SET);
                }
            }
        });
    }

    /**
     * A fresh dialog is built each time, showing currentMoney, and the password it collects goes
     * straight to doSendRedPacket.
     */
    public void showPayDialog() {
        PayPasswordVerifyDialog payPasswordVerifyDialog = new PayPasswordVerifyDialog(this);
        payPasswordVerifyDialog.setAction(getString(R.string.red_packet));
        payPasswordVerifyDialog.setMoney(currentMoney);
        payPasswordVerifyDialog.setOnInputFinishListener(psw -> {
            doSendRedPacket(psw);
        });
        payPasswordVerifyDialog.show();
    }

    private void doSendRedPacket(String pwd) {
        // Single send passes 1 first, targetId as the recipient, an empty group slot and a fixed
        // count of 1, mirroring the group screen's call.
        getPresenter().sendRedPacket(1,
                targetId,
                currentMoney,
                pwd,
                "",
                1,
                currentPeakMessage,
                "");
    }

    @Override
    protected SendRedPacketPresenter<SendRedPacketContract.View> initPresenter() {
        return new SendRedPacketPresenter<>(this);
    }


    /**
     * Same rules as the group screen's filter: a leading dot becomes "0.", and insertions at index
     * 8 or later or a third fraction digit are rejected.
     */
    protected class InputMoney implements InputFilter {

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            if (source.toString().equals(".") && dstart == 0 && dend == 0) {
                et_amount.setText("0" + source + dest);
                et_amount.setSelection(2);
            }

            //限制最多输入8位数字
            if (dstart >= 8) {
                return "";
            }
            if (dest.toString().indexOf(".") != -1 && (dest.length() - dest.toString().indexOf(".") > 2) && (dest.length() - dstart < 3)) {
                return "";
            }
            return null;
        }

    }

    /**
     * 对输入的金额校验
     */
    private void checkAmount() {
        // Every branch sets the tip, the border and the f.a call together, so all three reflect
        // the latest text.
        String inputAmount = et_amount.getText().toString();


        if (q.a(inputAmount)) {
            closeTips();
            f.a(btn_putin, false);
            ll_amount_layout.setBackgroundResource(R.drawable._bg_white_round);
            tv_amount.setText("0.00");
        } else {
            if (inputAmount.startsWith(".")) {
                showTips(getString(R.string.jrmf_rp_amount_error));
                ll_amount_layout.setBackgroundResource(R.drawable._bg_white_round_stroke);
                f.a(btn_putin, false);
            } else {

                BigDecimal b1 = new BigDecimal(inputAmount);
                double amount = b1.doubleValue();

                // Zero, such as "0.00", shows no tip but calls f.a with false.
                if (amount == 0) {
                    closeTips();
                    ll_amount_layout.setBackgroundResource(R.drawable._bg_white_round);
                    f.a(btn_putin, false);
                } else if (amount < 0.01) {
                    showTips(getString(R.string.jrmf_rp_min_amount));
                    ll_amount_layout.setBackgroundResource(R.drawable._bg_white_round_stroke);
                    f.a(btn_putin, false);
                } else {
                    // Above the limit taken from maxLimitMoney ("200"), the single-packet maximum
                    // tip shows that limit.
                    if (amount > q.i(maxLimitMoney)) {
                        showTips(String.format(getString(R.string.jrmf_rp_single_max_amount), maxLimitMoney));
                        ll_amount_layout.setBackgroundResource(R.drawable._bg_white_round_stroke);
                        f.a(btn_putin, false);
                    } else {
                        closeTips();
                        ll_amount_layout.setBackgroundResource(R.drawable._bg_white_round);
                        f.a(btn_putin, true);
                    }
                }

                // The display updates even when the range check failed, so "250" still shows
                // 250.00 next to the tip, and "3" shows 3.00 via ROUND_HALF_UP.
                if (amount > 0) {
                    BigDecimal b = b1.setScale(2, BigDecimal.ROUND_HALF_UP);
                    tv_amount.setText("" + b);
                } else {
                    tv_amount.setText("0.00");
                }
            }
        }
    }

    @Override
    public void sendRedPacketSuccess(@Nullable SendRedPacketEntity info) {
        if (info != null) {
            Intent intent = new Intent();
            // The caller gets the packet id, the message, and the red_packet string as both name
            // and type.
            intent.putExtra("id", info.getPacket_id());
            intent.putExtra("message", currentPeakMessage);
            intent.putExtra("name", getString(R.string.red_packet));
            intent.putExtra("type", getString(R.string.red_packet));

            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void sendRedPacketFailure(@Nullable Exception e) {

    }

    @Override
    public void queryGroupMemberSuccess(@Nullable ListModel<MemberBean> data) {

    }

    private void closeTips() {
        pop_message.setText("");
        pop_message.setVisibility(View.GONE);

    }

    private void showTips(String tips) {
        pop_message.setText(tips);
        pop_message.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        i.b(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @android.support.annotation.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Once a pay password has been set, the send resumes with the values captured on the
        // original click.
        if (resultCode == RESULT_OK && requestCode == ModifyPayPasswordActivity.REQUEST_CODE_SET) {
            showPayDialog();
        }
    }
}
