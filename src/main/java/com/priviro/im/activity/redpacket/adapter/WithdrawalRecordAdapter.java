/*
 * Binds withdrawal records into the withdrawal history rows: platform, amount, time and review
 * status. The state string is parsed to a number that picks the status label, its color, and
 * whether the refusal reason is shown. Any exception while binding, such as an unparsable time or
 * state, is logged, and the rest of the row is skipped.
 */
package com.priviro.im.activity.redpacket.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.priviro.bc_base.entity.wallet.WithdrawRecordBean;
import com.priviro.im.R;
import com.valrinor.framework.imagepicker.camera.util.LogUtil;
import com.valrinor.framework.view.recyclerview.BasicRecyclerAdapter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class WithdrawalRecordAdapter extends BasicRecyclerAdapter<WithdrawRecordBean> {
    public WithdrawalRecordAdapter(Context context, List<WithdrawRecordBean> data) {
        super(context, data, R.layout.item_withdraw_record);
    }

    @Override
    public void convert(ViewHolder holder, WithdrawRecordBean withdrawRecordBean, int position) {
        if (withdrawRecordBean != null) {
            try {
                TextView platformText = holder.getView(R.id.tvPlatform);
                TextView amountText = holder.getView(R.id.tvAmount);
                TextView reasonText = holder.getView(R.id.tvFailedReason);
                TextView timeText = holder.getView(R.id.tvDate);
                TextView stateText = holder.getView(R.id.tvStatus);
                platformText.setText("平台：" + withdrawRecordBean.getPlatform_name());
                amountText.setText("金额：￥ " + withdrawRecordBean.getAmount());
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                long cTime = Long.valueOf(withdrawRecordBean.getCreated_at());
                // created_at holds seconds; multiplying by 1000 gives the milliseconds Date
                // expects, so 60 becomes 60000.
                timeText.setText(format.format(new Date(cTime * 1000)));
                // parseInt throws on a non-numeric state, and the catch below logs it; the status
                // then keeps whatever the reused view last showed.
                int state = Integer.parseInt(withdrawRecordBean.getState());
                if (state == 1) {
                    stateText.setText("待审核");
                    stateText.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
                    // Hidden explicitly because a reused row may have shown the reason of a
                    // refused record.
                    reasonText.setVisibility(View.GONE);
                } else if (state == 2) {
                    stateText.setText("已下发");
                    stateText.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
                    reasonText.setVisibility(View.GONE);
                } else if (state == 3) {
                    stateText.setText("已拒绝");
                    stateText.setTextColor(mContext.getResources().getColor(R.color.jrmf_red));
                    // Only refused records (state 3) show the reason, with the status in red.
                    reasonText.setVisibility(View.VISIBLE);
                    reasonText.setText(withdrawRecordBean.getRefuse_reason());
                }

            } catch (Exception e) {
                LogUtil.d(e.getMessage());
            }
        }
    }
}
