/*
 * Lets the user send a red packet within a group to one chosen member. The user picks a recipient
 * through a routed contact chooser, types an amount whose shape InputMoney limits and checkAmount
 * validates, then taps the button. The tap either opens the pay-password dialog or first routes to
 * password setup, whose OK result reopens the dialog. The entered password goes to the presenter,
 * and a successful send returns the packet details to the host activity and finishes it.
 */
package com.priviro.im.fragment.redpacket;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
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
import com.priviro.bc_base.entity.UserInfo;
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
  专属红包
 */
public class ExclusiveRedPacketFragment extends AbsV4Fragment<SendRedPacketPresenter<SendRedPacketContract.View>>
        implements SendRedPacketContract.View {

    /**
     * Request code for the contact chooser; onActivityResult uses it to tell the picked recipient
     * apart from the password setup result.
     */
    private static final int REQUEST_EXCLUSIVE_RED_PACKAGE = 56;
    EditText et_peak_amount;
    EditText et_peak_message;
    LinearLayout ll_person_layout;
    TextView tv_person;
    TextView tv_pop_message;
    TextView tv_amount_for_show;
    Button btn_putin;
    /**
     * targetId comes from the "TargetId" argument and serves as both the chooser's groupId and the
     * send target; currentMoney and currentPeakMessage are captured on each tap, and
     * currentExclusivePersonId stays empty until a contact is picked.
     */
    private String targetId, currentMoney, currentPeakMessage, currentExclusivePersonId;

    @Override
    protected void initialize() {
        // Views are bound first because the listeners and initData dereference those fields.
        initView();
        initListener();
        initData();
    }

    private void initData() {
        if (getArguments() != null) {
            targetId = getArguments().getString("TargetId");
        }
        tv_amount_for_show.setText("0.00");
    }

    private void initListener() {
        et_peak_amount.addTextChangedListener(new a() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                checkAmount();
            }
        });
        ll_person_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Postcard postcard = ARouter.getInstance()
                        .build("/contacts/choose_friend_activity")
                        .withString("action", "exclusive_red_packet")
                        .withString("groupId", targetId);
                // completion resolves the route path to its destination class so that a plain
                // Intent can be built; launching it from the fragment delivers the picked contact
                // to this fragment's onActivityResult.
                LogisticsCenter.completion(postcard);
                Intent intent = new Intent(getActivity(), postcard.getDestination());
                intent.putExtras(postcard.getExtras());
                startActivityForResult(intent, REQUEST_EXCLUSIVE_RED_PACKAGE);
            }
        });
        et_peak_amount.setFilters(new InputFilter[]{new InputMoney()});
        btn_putin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                currentMoney = et_peak_amount.getText().toString().trim();
                currentPeakMessage = et_peak_message.getText().toString().trim();
                // With no contact picked, the tap is refused with a toast before any password
                // step.
                if(TextUtils.isEmpty(currentExclusivePersonId)){
                    ToastUtils.show(getString(R.string.tips_transfer_1));
                    return;
                }

                // Without a pay password the user goes to setup first; an OK result there
                // continues the flow in onActivityResult.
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

    /**
     * Constrains typed amounts: a leading "." becomes "0.", an insert at offset 8 or beyond is
     * refused, and once two characters follow the dot nothing may be inserted in the last two
     * positions; returning "" drops the insert and null accepts it unchanged.
     */
    protected class InputMoney implements InputFilter {

        @Override
        public CharSequence filter(CharSequence charSequence, int i, int i1, Spanned spanned, int i2, int i3) {

            if (charSequence.toString().equals(".") && i2 == 0 && i3 == 0) {
                et_peak_amount.setText("0" + charSequence + spanned);
                et_peak_amount.setSelection(2);
            }
            // i2 is the insertion offset in the current text, so with "12345678" in the field a
            // keystroke at the end has i2 = 8 and is dropped.
            if (i2 >= 8) return "";

            // Example: "12.34" has its dot at index 2 and 5 - 2 = 3 > 2; typing at the end (i2 =
            // 5, 5 - 5 = 0 < 3) or between 3 and 4 (i2 = 3, 5 - 3 = 2 < 3) is refused, while
            // typing before the dot (i2 = 2, 5 - 2 = 3) is allowed.
            if (spanned.toString().indexOf(".") != -1 &&
                    (spanned.length() - spanned.toString().indexOf(".") > 2
                            && spanned.length() - i2 < 3)) {
                return "";
            }
            return null;
        }
    }

    private void initView() {
        et_peak_amount = contentView.findViewById(R.id.et_peak_amount);
        et_peak_message = contentView.findViewById(R.id.et_peak_message);
        ll_person_layout = contentView.findViewById(R.id.ll_person_layout);
        tv_person = contentView.findViewById(R.id.tv_person);
        tv_pop_message = contentView.findViewById(R.id.tv_pop_message);
        tv_amount_for_show = contentView.findViewById(R.id.tv_amount_for_show);
        btn_putin = contentView.findViewById(R.id.btn_putin);
        // Only checkAmount enables the button, and only once a non-zero amount is entered.
        btn_putin.setEnabled(false);
    }

    @Override
    protected SendRedPacketPresenter initPresenter() {
        return new SendRedPacketPresenter<>(this);
    }

    @Override
    public void queryGroupMemberSuccess(@Nullable ListModel<MemberBean> o) {

    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_exclusive_red_packet;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both handled results need RESULT_OK; a cancelled chooser or setup leaves the fragment's
        // state as it was.
        if (resultCode != Activity.RESULT_OK) return;
        if (requestCode == ModifyPayPasswordActivity.REQUEST_CODE_SET) {
            //设置支付密码后返回
            showPayDialog();
        }
        else if(requestCode==REQUEST_EXCLUSIVE_RED_PACKAGE){
            // The chooser returns the contact as a parcelable under "contacts"; its id becomes the
            // recipient, and its nickname is shown and later copied into the success result.
            UserInfo userInfo=data.getParcelableExtra("contacts");
            if(userInfo!=null) {
                currentExclusivePersonId = userInfo.getUserId();
                tv_person.setText(userInfo.getNickname());
            }
        }
    }

    public void showPayDialog() {
        if (getActivity() != null) {
            PayPasswordVerifyDialog payPasswordVerifyDialog = new PayPasswordVerifyDialog(getActivity());
            payPasswordVerifyDialog.setAction(getString(R.string.exclusive_red_packet));
            payPasswordVerifyDialog.setMoney(currentMoney);
            // The dialog hands back the entered password, which is sent together with the amount
            // captured at the last tap.
            payPasswordVerifyDialog.setOnInputFinishListener(s -> doSendRedPacket(s));
            payPasswordVerifyDialog.show();
        }
    }

    private void doSendRedPacket(String password) {
        // Type 3 matches the "type" extra in sendRedPacketSuccess, the count is fixed at 1, and
        // the recipient id goes last.
        getPresenter().sendRedPacket(3, "", currentMoney, password, targetId, 1, currentPeakMessage, currentExclusivePersonId);
    }

    @Override
    public void sendRedPacketSuccess(@Nullable SendRedPacketEntity sendRedPacketEntity) {
        if (sendRedPacketEntity == null) return;
        // The result carries the packet id, the message, the title string, type 3 and the nickname
        // read back from tv_person; the host activity is finished only while the fragment is
        // attached, and a null entity returns earlier and leaves the screen open.
        Intent intent = new Intent();
        intent.putExtra("id", sendRedPacketEntity.getPacket_id());
        intent.putExtra("message",currentPeakMessage );
        intent.putExtra("name", getString(R.string.exclusive_red_packet));
        intent.putExtra("type", 3);
        intent.putExtra("nickname",tv_person.getText().toString().trim());
        if (getActivity() != null) {
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
        }
    }

    @Override
    public void sendRedPacketFailure(@Nullable Exception e) {

    }

    private void checkAmount() {
        // Example: "" or "0.00" disables the button and shows 0.00, while "5.5" enables it and
        // shows 5.5 as typed; text starting with "." leaves both as they were.
        String amount = et_peak_amount.getText().toString().trim();
        if (!TextUtils.isEmpty(amount)) {
            if (!amount.startsWith(".")) {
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
