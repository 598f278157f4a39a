/*
 * Binds red-packet records into list rows: a description, a formatted time, and an amount with its
 * mark. A null record leaves the row unbound, and any exception while binding is logged, which
 * skips the rest of that row.
 */
package com.priviro.im.activity.redpacket.adapter;

import android.content.Context;
import android.widget.TextView;

import com.priviro.bc_base.entity.wallet.RedPacketRecordEntity;
import com.priviro.im.R;
import com.valrinor.framework.imagepicker.camera.util.LogUtil;
import com.valrinor.framework.view.recyclerview.BasicRecyclerAdapter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class RedPacketRecordAdapter extends BasicRecyclerAdapter<RedPacketRecordEntity> {

    public RedPacketRecordAdapter(Context context, List<RedPacketRecordEntity> data) {
        super(context, data, R.layout.item_redpacket_record);
    }

    @Override
    public void convert(ViewHolder holder, RedPacketRecordEntity redPacketRecordEntity, int position) {
        if (redPacketRecordEntity != null) {
            try {
                TextView contentText = holder.getView(R.id.tvContent);
                TextView timeText = holder.getView(R.id.tvTime);
                TextView amountText = holder.getView(R.id.tvAmount);
                contentText.setText(redPacketRecordEntity.getString());
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                // time holds seconds; times 1000 gives milliseconds, so a value of 60 becomes
                // 60000 for Date.
                long cTime = Long.valueOf(redPacketRecordEntity.getTime());
                timeText.setText(format.format(new Date(cTime * 1000)));
                // The mark goes straight in front of the amount, so a mark of "+" and an amount of
                // "5" display as "+5元".
                amountText.setText(redPacketRecordEntity.getMark()+redPacketRecordEntity.getAmount()+"元");
            } catch (Exception e) {
                LogUtil.d(e.getMessage());
            }
        }
    }
}
