/*
 * Shows one chat red packet, named by the "bribery_ID" intent extra. initData picks the presenter
 * call: redPacketDetail when the "is_open" extra says it was already opened, otherwise
 * openRedPacket. Detail results arrive in redPacketDetailSuccess and are drawn by showView, and
 * either failure callback closes the screen. showView always fills the sender avatar, name, amount
 * and title, and fills the receiver section only when the status is 2.
 */
package com.priviro.im.activity.redpacket;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.priviro.bc_base.contract.ChatRedPacketContract;
import com.priviro.bc_base.entity.wallet.ChatRedPacketDetailEntity;
import com.priviro.bc_base.presenter.ChatRedPacketPresenter;
import com.priviro.im.R;
import com.valrinor.framework.abs.BaseActivity;
import com.valrinor.framework.utils.glid.GlideUtils;
import com.valrinor.framework.view.CircleImageView;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.jetbrains.annotations.Nullable;

@Route(path = "/chat/chat_red_details_activity")
public class ChatRedDetailsActivity extends BaseActivity<ChatRedPacketPresenter<ChatRedPacketContract.View>> implements View.OnClickListener, ChatRedPacketContract.View {

    private String bribery_id;
    LayoutInflater inflater;
    DecimalFormat df = new DecimalFormat("######0.00");

    private CircleImageView red_head_iv;
    private CircleImageView civOpenAvatar;
    private TextView red_nickname_tv;
    private TextView red_words_tv;
    private TextView red_money_tv;
    private TextView red_resultmsg_tv;

    private LinearLayout llReceiver;
    private TextView username_tv;
    private TextView money_tv;
    private TextView opentime_tv;
    private boolean isOpen;

    @Override
    protected ChatRedPacketPresenter<ChatRedPacketContract.View> initPresenter() {
        return new ChatRedPacketPresenter<>(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_chat_redpacket_details;
    }

    @Override
    protected void initialize() {
        initView();
        initData();
    }

    private void initData() {
        Intent t = getIntent();
        bribery_id = t.getStringExtra("bribery_ID");
        // Defaults to false, so a caller that omits "is_open" triggers the open request.
        isOpen = t.getBooleanExtra("is_open", false);
        // A missing or empty id sends no request and leaves the layout unfilled.
        if (!TextUtils.isEmpty(bribery_id)) {
            if (isOpen) {
                getPresenter().redPacketDetail(bribery_id);
            } else {
                getPresenter().openRedPacket(bribery_id);
            }
        }
    }

    private void initView() {
        red_head_iv = (CircleImageView) findViewById(R.id.red_head_iv);
        civOpenAvatar = (CircleImageView) findViewById(R.id.civOpenAvatar);
        red_nickname_tv = (TextView) findViewById(R.id.red_nickname_tv);
        red_words_tv = (TextView) findViewById(R.id.red_words_tv);
        red_money_tv = (TextView) findViewById(R.id.get_money_tv);
        red_resultmsg_tv = (TextView) findViewById(R.id.red_resultmsg_tv);
        username_tv = (TextView) findViewById(R.id.username_tv);
        money_tv = (TextView) findViewById(R.id.money_tv);
        opentime_tv = (TextView) findViewById(R.id.opentime_tv);
        llReceiver = (LinearLayout) findViewById(R.id.llReceiver);
        initListener();
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void openRedPacketFailure(@Nullable Exception data) {
        finish();
    }

    @Override
    public void redPacketDetailSuccess(@Nullable ChatRedPacketDetailEntity data) {
        showView(data);
    }


    private void showView(ChatRedPacketDetailEntity data) {
        // Null data leaves the screen as inflated.
        if (data != null) {
            GlideUtils.loadCircleImage(this, data.getSender_avatar(), red_head_iv);
            red_nickname_tv.setText(data.getSender_name() + "的红包");
            red_money_tv.setText(data.getAmount());
            red_words_tv.setText(data.getTitle());
            // Status arrives as a string; a non-numeric value makes parseInt throw
            // NumberFormatException, and any value other than 2 keeps the receiver section hidden.
            if (Integer.parseInt(data.getStatus()) == 2) {
                red_resultmsg_tv.setVisibility(View.VISIBLE);
                // The summary always reports one of one taken, showing the full amount.
                red_resultmsg_tv.setText("已领取1/1个,共" + data.getAmount() + "元, 已领完！");
                llReceiver.setVisibility(View.VISIBLE);
                // Formats with the device's default locale and time zone.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                // take_time is in seconds
                Long aLong = Long.valueOf(data.getTake_time());
                // Date expects milliseconds, so a take_time of 60 becomes 60000 ms.
                String time = sdf.format(new Date(aLong * 1000));
                opentime_tv.setText(time);
                GlideUtils.loadCircleImage(this, data.getReceiver_avatar(), civOpenAvatar);
                username_tv.setText(data.getReceiver_name());
                // Receiver's share is the whole packet amount, matching the 1/1 summary above.
                money_tv.setText(data.getAmount() + "元");

            }
        }
    }

    @Override
    public void redPacketDetailFailure(@Nullable Exception data) {
        // Closing on failure avoids showing an empty details card.
        finish();
    }


    private void initListener() {

    }
}
