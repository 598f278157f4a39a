/*
 * Group red-packet form where a count field and an amount field are re-validated on every edit.
 * checkNum and checkAmount write error tips into pop_message and give the rejected field a stroked
 * border. checkForAllAmount refreshes the displayed total, and checkForButton updates the send
 * button from the NUMBER and AMOUNTMONEY results. On click, the entered texts are captured into
 * the current* fields, then the pay-password dialog opens; if no pay password exists, the
 * set-password screen opens first and the dialog follows when it returns RESULT_OK. The password
 * goes to the presenter's sendRedPacket with targetId as the group, and on success the packet id
 * and message go back to the caller through setResult.
 */
package com.priviro.im.activity.redpacket;

import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.priviro.bc_base.contract.SendRedPacketContract;
import com.priviro.bc_base.entity.ListModel;
import com.priviro.bc_base.entity.group.MemberBean;
import com.priviro.bc_base.entity.wallet.SendRedPacketEntity;
import com.priviro.bc_base.presenter.SendRedPacketPresenter;
import com.priviro.im.R;
import com.jrmf360.rylib.common.util.f;
import com.jrmf360.rylib.common.util.q;
import com.jrmf360.rylib.wallet.e.a;
import com.valrinor.framework.abs.BaseActivity;
import com.valrinor.framework.utils.Preferences;

import java.math.BigDecimal;

import org.jetbrains.annotations.Nullable;

@Deprecated
public class SendGroupEnvelopesActivity extends BaseActivity<SendRedPacketPresenter> implements SendRedPacketContract.View {


    private TextView pop_message;
    private LinearLayout ll_peak_num_layout;//输入红包个数layout
    private EditText et_peak_num;//红包个数
    private LinearLayout ll_peak_amount_layout;//输入金额layout
    private EditText et_amount;
    private EditText et_peak_message;
    private TextView tv_amount_for_show;

    private Button btn_putin;

    /**
     * Only read in this class, so with its initial value 1, checkAmount and checkForAllAmount take
     * their total-amount branches.
     */
    private int ENVELOPES_TYPE = 1;//1：输入的是总金额；0：输入的是单个红包金额
    /**
     * Last result of checkNum: a count from 1 to maxCount, or -1 when the count field is empty or
     * rejected; checkForButton reads it.
     */
    private int NUMBER = -1;
    /**
     * Last result of checkAmount, -1 when empty, zero or rejected; it is recomputed only while
     * NUMBER is valid, so with a rejected count it keeps its previous value.
     */
    private double AMOUNTMONEY = -1;
    protected int maxCount = 100; //红包个数上限，默认100
    protected String maxLimitMoney = "999"; //红包金额上限
    /**
     * Group id from the TargetId extra of the launching Intent, passed to sendRedPacket in the
     * group position.
     */
    private String targetId;

    /**
     * 当前选中的红包金额
     */
    private String currentMoney;
    /**
     * 红包个数
     */
    private String currentCount;
    /**
     * 红包祝福语
     */
    private String currentPeakMessage;

    @Override
    public int getLayoutResId() {
        return R.layout._activity_send_group_peak2;
    }

    @Override
    protected void initialize() {

        // initView must run first because initListener attaches watchers, a filter and a click
        // listener to the views it looks up.
        initView();
        initListener();
        initData();
    }

    private void initData() {
        Intent intent = getIntent();
        targetId = intent.getStringExtra("TargetId");
    }

    private void initListener() {

        // checkAmount is skipped while the count is invalid because its success paths call
        // closeTips, which would hide the count's error tip; checkForAllAmount and checkForButton
        // still run so the total and the button follow every edit.
        et_peak_num.addTextChangedListener(new a() {
            @Override
            public void afterTextChanged(Editable s) {
                NUMBER = checkNum();
                if (NUMBER != -1) {
                    AMOUNTMONEY = checkAmount();
                }
                checkForAllAmount();
                checkForButton();
            }
        });

        // Same chain as the count watcher, so an amount edit re-validates the count first.
        et_amount.addTextChangedListener(new a() {
            @Override
            public void afterTextChanged(Editable s) {
                NUMBER = checkNum();
                if (NUMBER != -1) {
                    AMOUNTMONEY = checkAmount();
                }
                checkForAllAmount();
                checkForButton();
            }

        });

        /**
         * 设置小数位数控制
         */
        et_amount.setFilters(new InputFilter[]{new InputMoney()});

        // Without a pay password, the set-password screen opens with REQUEST_CODE_SET, and
        // onActivityResult opens the pay dialog after it returns RESULT_OK.
        btn_putin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // currentMoney is the raw amount text, not the two-decimal total shown in
                // tv_amount_for_show.
                currentMoney = et_amount.getText().toString().trim();
                currentPeakMessage = et_peak_message.getText().toString().trim();
                currentCount = et_peak_num.getText().toString().trim();
                if (Preferences.getIsSetPayPwd()) {
                    showPayDialog();
                } else {
                    ARouter.getInstance().build("/chat/modify_pay_password_activity").navigation(SendGroupEnvelopesActivity.this, ModifyPayPasswordActivity.REQUEST_CODE_SET);
                }
            }
        });

    }

    /**
     * A new dialog is built on each call, and the password it collects is handed straight to
     * doSendRedPacket.
     */
    public void showPayDialog() {
        PayPasswordVerifyDialog payPasswordVerifyDialog = new PayPasswordVerifyDialog(this);
        payPasswordVerifyDialog.setAction("红包");
        payPasswordVerifyDialog.setMoney(currentMoney);
        payPasswordVerifyDialog.setOnInputFinishListener(psw -> {
            doSendRedPacket(psw);
        });
        payPasswordVerifyDialog.show();
    }

    /**
     * Group send passes 2 first, an empty string where the single-packet screen passes its
     * recipient, and targetId where that screen passes an empty string; parseInt reads the count
     * text captured on click, which the key listener limits to the characters 0-9.
     */
    private void doSendRedPacket(String pwd) {
        getPresenter().sendRedPacket(2,
                "",
                currentMoney,
                pwd,
                targetId,
                Integer.parseInt(currentCount),
                currentPeakMessage,
                "");
    }

    private void initView() {
        pop_message = (TextView) findViewById(R.id.pop_message);
        ll_peak_num_layout = (LinearLayout) findViewById(R.id.ll_peak_num_layout);
        et_peak_num = (EditText) findViewById(R.id.et_peak_num);
        // Focus starts on the count field with the caret after any existing text.
        et_peak_num.setFocusable(true);
        et_peak_num.setFocusableInTouchMode(true);
        et_peak_num.requestFocus();
        et_peak_num.setSelection(et_peak_num.getText().length());

        // Only 0-9 can be typed here, so no sign or decimal point reaches checkNum from the
        // keyboard.
        et_peak_num.setKeyListener(DigitsKeyListener.getInstance("0123456789"));

        ll_peak_amount_layout = (LinearLayout) findViewById(R.id.ll_peak_amount_layout);
        et_amount = (EditText) findViewById(R.id.et_peak_amount);
        et_peak_message = (EditText) findViewById(R.id.et_peak_message);
        tv_amount_for_show = (TextView) findViewById(R.id.tv_amount_for_show);

        btn_putin = (Button) findViewById(R.id.btn_putin);

        setDefaultView();

    }

    private void setDefaultView() {
        pop_message.setVisibility(View.GONE);
        // mutate() gives this view its own drawable state, so the alpha of 80 (of 255) does not
        // change other views that share the same background resource.
        pop_message.getBackground().mutate().setAlpha(80);
        // Initial total; checkForAllAmount writes the same text whenever the count or amount is
        // not positive.
        tv_amount_for_show.setText("0.00");

    }

    @Override
    protected SendRedPacketPresenter initPresenter() {
        return new SendRedPacketPresenter(this);
    }

    /**
     * Amount filter: returning "" drops the typed text, and returning null accepts it unchanged.
     */
    protected class InputMoney implements InputFilter {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // A "." inserted at position 0 is rewritten with a leading zero: with existing text
            // "5" the field becomes "0.5" and the caret goes after "0.".
            if (source.toString().equals(".") && dstart == 0 && dend == 0) {
                et_amount.setText("0" + source + dest);
                et_amount.setSelection(2);
            }

            //限制最多输入8位数字
            if (dstart >= 8) {
                return "";
            }
            // Caps the fraction at two digits: for dest "12.34" the dot is at 2 and 5 - 2 = 3 > 2,
            // so typing at the end (dstart 5, 5 - 5 = 0 < 3) is rejected, while inserting at
            // dstart 1 (5 - 1 = 4) is accepted.
            if (dest.toString().indexOf(".") != -1 && (dest.length() - dest.toString().indexOf(".") > 2) && (dest.length() - dstart < 3)) {
                return "";
            }

            return null;
        }
    }

    /**
     * 是否为数字
     */
    public static boolean isNumber(String str) {

        if (q.a(str)) {
            return false;
        }
        // Accepts an optional sign followed by digits with an optional fraction, such as "12" or
        // "-3.5", or by a fraction alone such as ".5".
        return str.matches("^[-+]?(([0-9]+)([.]([0-9]+))?|([.]([0-9]+))?)$");
    }

    /**
     * 对输入的个数校验
     */
    private int checkNum() {
        // The text is read untrimmed; every branch also sets the count border, plain for empty or
        // accepted and stroked for any rejected value.
        String trim = et_peak_num.getText().toString();

        if (q.a(trim)) {
            closeTips();
            ll_peak_num_layout.setBackgroundResource(R.drawable._bg_white_round);
            return -1;
        } else {
            if (isNumber(trim)) {
                BigDecimal b1 = new BigDecimal(trim);
                // intValue truncates, so a count is always whole. Counts above maxCount are kept above it.
                int num = b1.compareTo(BigDecimal.valueOf(maxCount)) > 0 ? Integer.MAX_VALUE : b1.intValue();
                // For example, "0" gives the minimum tip, "150" with maxCount 100 becomes
                // Integer.MAX_VALUE and gives the maximum tip, and "5" returns 5.
                if (num == 0) {
                    showTips(getString(R.string.jrmf_rp_min_num));
                    ll_peak_num_layout.setBackgroundResource(R.drawable._bg_white_round_stroke);
                    return -1;
                } else if (num > maxCount) {
                    showTips(String.format(getString(R.string.jrmf_rp_max_num), maxCount));
                    ll_peak_num_layout.setBackgroundResource(R.drawable._bg_white_round_stroke);
                    return -1;
                } else {

                    ll_peak_num_layout.setBackgroundResource(R.drawable._bg_white_round);
                    closeTips();
                    return num;
                }
            } else {
                showTips(getString(R.string.jrmf_rp_num_error));
                ll_peak_num_layout.setBackgroundResource(R.drawable._bg_white_round_stroke);
                return -1;
            }
        }
    }

    /**
     * 对输入的金额校验
     */
    private double checkAmount() {
        // Empty text clears tips and returns -1 with a plain border, so an untouched amount field
        // shows no error.
        String trim = et_amount.getText().toString();

        if (q.a(trim)) {
            closeTips();
            ll_peak_amount_layout.setBackgroundResource(R.drawable._bg_white_round);
            return -1;
        } else {
            // A leading dot is treated as malformed before any parsing.
            if (trim.startsWith(".")) {
                showTips(getString(R.string.jrmf_rp_amount_error));
                ll_peak_amount_layout.setBackgroundResource(R.drawable._bg_white_round_stroke);
                return -1;
            } else {
                BigDecimal b1 = new BigDecimal(trim);
                double amount = b1.doubleValue();

                // Zero, such as "0" or "0.00", shows no tip but still returns -1, so
                // checkForButton does not reach its true call.
                if (amount == 0) {
                    ll_peak_amount_layout.setBackgroundResource(R.drawable._bg_white_round);
                    closeTips();
                    return -1;
                } else if (amount < 0.01) {
                    showTips(getString(R.string.jrmf_rp_min_amount));
                    ll_peak_amount_layout.setBackgroundResource(R.drawable._bg_white_round_stroke);
                    return -1;
                } else {
                    // Type 1 treats the entry as the total and compares it alone with the limit
                    // taken from maxLimitMoney ("999").
                    if (ENVELOPES_TYPE == 1) {
                        if (amount > q.j(maxLimitMoney)) {
                            showTips(String.format(getString(R.string.jrmf_rp_max_amount), maxLimitMoney));
                            ll_peak_amount_layout.setBackgroundResource(R.drawable._bg_white_round_stroke);
                            return -1;
                        } else {
                            ll_peak_amount_layout.setBackgroundResource(R.drawable._bg_white_round);
                            closeTips();
                        }
                    } else if (ENVELOPES_TYPE == 0) {
                        String numText = et_peak_num.getText().toString();

                        if (numText != null && !numText.isEmpty()) {
                            double groupAmount = q.i(numText);

                            if (groupAmount != 0 && (amount * groupAmount) > q.i(maxLimitMoney)) {
                                showTips(String.format(getString(R.string.jrmf_rp_max_amount), maxLimitMoney));
                                ll_peak_amount_layout.setBackgroundResource(R.drawable._bg_white_round_stroke);
                                return -1;
                            } else {
                                ll_peak_amount_layout.setBackgroundResource(R.drawable._bg_white_round);
                                closeTips();
                            }
                        } else {
                            if (amount > q.i(maxLimitMoney)) {
                                showTips(String.format(getString(R.string.jrmf_rp_max_amount), maxLimitMoney));
                                ll_peak_amount_layout.setBackgroundResource(R.drawable._bg_white_round_stroke);
                                return -1;
                            } else {
                                closeTips();
                                ll_peak_amount_layout.setBackgroundResource(R.drawable._bg_white_round);
                            }
                        }

                    } else {
                        // Any other type value rejects the amount.
                        return -1;
                    }
                }
                // Reached only after the range checks pass, so a returned value is at least 0.01.
                return amount;
            }
        }
    }


    /**
     * One view holds every tip, so each call replaces the earlier message from either checkNum or
     * checkAmount.
     */
    private void showTips(String tips) {
        pop_message.setText(tips);
        pop_message.setVisibility(View.VISIBLE);
    }

    private void closeTips() {
        pop_message.setText("");
        pop_message.setVisibility(View.GONE);

    }

    /**
     * 设置单个金额和总金额
     */
    private void checkForAllAmount() {
        // The total is rebuilt from the raw field texts rather than from NUMBER and AMOUNTMONEY,
        // so the figure does not depend on whether the validators accepted the values.
        String numText = et_peak_num.getText().toString();
        int num = -1;
        if (!q.a(numText) && isNumber(numText)) {
            BigDecimal b2 = new BigDecimal(numText);
            num = b2.intValue();
        }
        String amountText = et_amount.getText().toString();
        // A leading dot counts as no amount, matching checkAmount.
        float amount = 0;
        if (!q.a(amountText)) {
            if (amountText.startsWith(".")) {
                amount = 0;
            } else {
                BigDecimal b2 = new BigDecimal(amountText);
                amount = b2.floatValue();
            }
        }

        if (num > 0 && amount > 0) {
            if (ENVELOPES_TYPE == 1) {
                // new BigDecimal(float) keeps the float's binary expansion, so 1.1f is about
                // 1.10000002 before setScale(2, ROUND_HALF_DOWN) gives 1.10.
                BigDecimal b = new BigDecimal(amount).setScale(2, BigDecimal.ROUND_HALF_DOWN);
                tv_amount_for_show.setText("" + b);
            } else if (ENVELOPES_TYPE == 0) {
                // Per-packet mode multiplies by the count: 0.5 with a count of 3 shows 1.50.
                BigDecimal b = new BigDecimal(amount).multiply(new BigDecimal(num)).setScale(2, BigDecimal.ROUND_HALF_DOWN);
                tv_amount_for_show.setText("" + b);
            }
        } else {
            tv_amount_for_show.setText("0.00");
        }
    }

    /**
     * 设置button
     */

    private void checkForButton() {
        // f.a is called with false first, and with true only when both NUMBER and AMOUNTMONEY are
        // above 0, that is after checkNum and checkAmount both accepted their fields.
        f.a(btn_putin, false);
        if (NUMBER > 0 && AMOUNTMONEY > 0) {
            f.a(btn_putin, true);
        }
    }

    @Override
    public void sendRedPacketSuccess(@Nullable SendRedPacketEntity info) {
        // A null entity leaves the screen open with no result set.
        if (info != null) {
            Intent intent = new Intent();
            // The caller receives the packet id, the message captured at click time and a fixed
            // group name.
            intent.putExtra("envelopesID", info.getPacket_id());
            intent.putExtra("envelopeMessage", currentPeakMessage);
            intent.putExtra("envelopeName", "群红包");
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void sendRedPacketFailure(@Nullable Exception e) {

    }

    @Override
    public void queryGroupMemberSuccess(@Nullable ListModel<MemberBean> data) {
        // The member count becomes the new count limit, and checkNum applies it from the next edit
        // on.
        maxCount = data.getList().size();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @android.support.annotation.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Once a pay password has been set, the send flow resumes with the values captured on the
        // original click.
        if (resultCode == RESULT_OK && requestCode == ModifyPayPasswordActivity.REQUEST_CODE_SET) {
            showPayDialog();
        }

    }
}
