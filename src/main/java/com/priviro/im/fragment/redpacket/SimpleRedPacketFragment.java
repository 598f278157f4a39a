/*
 * Lets the user send a group red packet split into a chosen number of packets. The count field
 * accepts digits only, InputMoney shapes the amount field and checkAmount validates it. The button
 * checks the count before it opens the pay-password dialog, or it opens password setup first,
 * whose OK result reopens the dialog. The password goes to the presenter with the parsed count,
 * and a successful send returns the packet details to the host activity and finishes it.
 */
package com.priviro.im.fragment.redpacket;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.priviro.bc_base.contract.SendRedPacketContract;
import com.priviro.bc_base.entity.ListModel;
import com.priviro.bc_base.entity.group.MemberBean;
import com.priviro.bc_base.entity.wallet.SendRedPacketEntity;
import com.priviro.bc_base.presenter.SendRedPacketPresenter;
import com.priviro.im.R;
import com.priviro.im.activity.redpacket.PayPasswordVerifyDialog;
import com.jrmf360.rylib.wallet.e.a;
import com.valrinor.framework.abs.AbsV4Fragment;
import com.valrinor.framework.utils.Preferences;
import com.valrinor.framework.utils.ToastUtils;

import java.math.BigDecimal;

import org.jetbrains.annotations.Nullable;
import com.priviro.im.activity.redpacket.ModifyPayPasswordActivity;

/*
  普通红包
 */
public class SimpleRedPacketFragment extends AbsV4Fragment<SendRedPacketPresenter<SendRedPacketContract.View>>
        implements SendRedPacketContract.View {

    private TextView pop_message;
    private LinearLayout ll_peak_num_layout;
    private EditText et_peak_num;
    private LinearLayout ll_peak_amount_layout;
    private EditText et_amount;
    private EditText et_peak_message;
    private TextView tv_amount_for_show;
    private Button btn_putin;
    private int ENVELOPES_TYPE = 1;
    private int NUMBER = -1;
    private double AMOUNTMONEY = -1;

    /**
     * maxCount is replaced by the group member count when queryGroupMemberSuccess receives a list.
     */
    protected int maxCount = 100;
    protected String maxLimitMoney = "999";
    /**
     * currentMoney, currentCount and currentPeakMessage are captured on each button tap; targetId
     * comes from the "TargetId" argument.
     */
    private String currentMoney, currentCount, currentPeakMessage, targetId;

    @Override
    protected void initialize() {
        initView();
        initListener();
        initData();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_simple_red_packet;
    }

    private void initData() {
        if (getArguments() != null) {
            targetId = getArguments().getString("TargetId");
        }
    }

    private void initListener() {
        // Each edit of the amount re-runs checkAmount, and only checkAmount toggles the button.
        et_amount.addTextChangedListener(new a() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                checkAmount();
            }
        });
        et_amount.setFilters(new InputFilter[]{new InputMoney()});
        btn_putin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                currentMoney = et_amount.getText().toString().trim();
                currentPeakMessage = et_peak_message.getText().toString().trim();
                currentCount = et_peak_num.getText().toString().trim();
                if (TextUtils.isEmpty(currentCount)) {
                    ToastUtils.show(getString(R.string.jrmf_rp_min_num));
                    return;
                }
                // Capping the count at 9 characters keeps a digit string within int range for
                // Integer.parseInt in doSendRedPacket: 999999999 fits, while a 10-digit value such
                // as 9999999999 would not.
                if (currentCount.length() > 9) {
                    ToastUtils.show(getString(R.string.jrmf_rp_num_error));
                    return;
                }
                // Without a pay password the user goes to setup first; onActivityResult opens the
                // dialog on an OK result.
                if (Preferences.getIsSetPayPwd()) {
                    showPayDialog();
                } else {
                    com.alibaba.android.arouter.facade.Postcard postcard = ARouter.getInstance().build("/chat/modify_pay_password_activity");
                    LogisticsCenter.completion(postcard);
                    Intent intent = new Intent(getContext(), postcard.getDestination());
                    intent.putExtras(postcard.getExtras());
                    startActivityForResult(intent, ModifyPayPasswordActivity.REQUEST_CODE_SET);
                }
            }
        });
    }

    public void showPayDialog() {
        if (getActivity() != null) {
            PayPasswordVerifyDialog payPasswordVerifyDialog = new PayPasswordVerifyDialog(getActivity());
            payPasswordVerifyDialog.setAction(getString(R.string.red_luck_packet));
            payPasswordVerifyDialog.setMoney(currentMoney);
            payPasswordVerifyDialog.setOnInputFinishListener(s -> doSendRedPacket(s));
            payPasswordVerifyDialog.show();
        }
    }

    private void doSendRedPacket(String password) {
        // Type 2 matches the "type" extra in sendRedPacketSuccess, and the last argument, which
        // carries the recipient id in the exclusive variant, is left empty here.
        getPresenter().sendRedPacket(2, "", currentMoney,
                password, targetId,
                Integer.parseInt(currentCount), currentPeakMessage, "");
    }

    /**
     * Applies the same amount rules as the exclusive packet filter. Example: typing "." into an
     * empty field rewrites the field to "0." with the cursor after the dot; with "7.50" present, a
     * digit typed at the end (i2 = 4, 4 - 4 = 0 < 3) is dropped because 4 - 1 = 3 > 2.
     */
    protected class InputMoney implements InputFilter {

        @Override
        public CharSequence filter(CharSequence charSequence, int i, int i1, Spanned spanned, int i2, int i3) {

            if (charSequence.toString().equals(".") && i2 == 0 && i3 == 0) {
                et_amount.setText("0" + charSequence + spanned);
                et_amount.setSelection(2);
            }
            // i2 is the insertion offset, so inserts at offset 8 and above are refused and typing
            // at the end stops once the text reaches 8 characters.
            if (i2 >= 8) return "";

            if (spanned.toString().indexOf(".") != -1 &&
                    (spanned.length() - spanned.toString().indexOf(".") > 2
                            && spanned.length() - i2 < 3)) {
                return "";
            }
            return null;
        }
    }

    private void initView() {
        pop_message = contentView.findViewById(R.id.pop_message);
        ll_peak_num_layout = contentView.findViewById(R.id.ll_peak_num_layout);
        et_peak_num = contentView.findViewById(R.id.et_peak_num);
        // The count field takes focus at setup and accepts only the characters 0-9 from key input.
        et_peak_num.setFocusable(true);
        et_peak_num.setFocusableInTouchMode(true);
        et_peak_num.requestFocus();// 获取焦点
        et_peak_num.setSelection(et_peak_num.getText().length());//设置光标到最后
        et_peak_num.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
        ll_peak_amount_layout = contentView.findViewById(R.id.ll_peak_amount_layout);
        et_amount = contentView.findViewById(R.id.et_peak_amount);
        et_peak_message = contentView.findViewById(R.id.et_peak_message);
        tv_amount_for_show = contentView.findViewById(R.id.tv_amount_for_show);
        btn_putin = contentView.findViewById(R.id.btn_putin);
        // The button starts disabled until checkAmount sees a non-zero amount.
        tv_amount_for_show.setText("0.00");
        btn_putin.setEnabled(false);
    }

    @Override
    protected SendRedPacketPresenter initPresenter() {
        return new SendRedPacketPresenter<>(this);
    }

    @Override
    public void sendRedPacketSuccess(@Nullable SendRedPacketEntity sendRedPacketEntity) {
        if (sendRedPacketEntity == null) return;
        // The result carries the packet id, the message, the title string and type 2; the host
        // activity is finished only while the fragment is attached.
        Intent intent = new Intent();
        intent.putExtra("id", sendRedPacketEntity.getPacket_id());
        intent.putExtra("message",currentPeakMessage );
        intent.putExtra("name", getString(R.string.red_luck_packet));
        intent.putExtra("type", 2);
        if (getActivity() != null) {
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
        }
    }

    @Override
    public void sendRedPacketFailure(@Nullable Exception e) {

    }

    @Override
    public void queryGroupMemberSuccess(@Nullable ListModel<MemberBean> o) {
        if (o == null || o.getList() == null) return;
        // Only a non-null list replaces maxCount; a null model or a null list keeps the previous
        // value, which is 100 at first.
        maxCount = o.getList().size();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the password setup result is handled, and any result other than RESULT_OK is
        // ignored.
        if (resultCode != Activity.RESULT_OK) return;
        if (requestCode == ModifyPayPasswordActivity.REQUEST_CODE_SET) {
            //设置支付密码后返回
            showPayDialog();
        }
    }

    private void checkAmount() {
        String amount = et_amount.getText().toString().trim();
        if (!TextUtils.isEmpty(amount)) {
            if (!amount.startsWith(".")) {
                // Example: "0" or "0.00" parses to zero, which disables the button and shows 0.00,
                // while "12.5" enables it and is shown as typed; text beginning with "." skips
                // both branches and leaves the last state.
                if (new BigDecimal(amount).doubleValue() != 0) {
                    btn_putin.setEnabled(true);
                    tv_amount_for_show.setText(amount);
                } else {
                    btn_putin.setEnabled(false);
                    tv_amount_for_show.setText("0.00");

                }
            }
        } else {
            btn_putin.setEnabled(false);
            tv_amount_for_show.setText("0.00");
        }
    }
}
