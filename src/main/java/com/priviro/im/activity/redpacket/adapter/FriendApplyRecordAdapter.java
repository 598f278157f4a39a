/*
 * Binds friend-request records into list rows and passes agree and refuse taps on to a listener.
 * For each row it loads the avatar, formats the request time, then picks the row text and which of
 * the agree, refuse and status views to show from the record's type and state. A tap reports the
 * row position, and the listener set through setFriendHandlerListener decides what to do with it.
 * Any exception while binding is logged, and the rest of that row's setup is skipped.
 */
package com.priviro.im.activity.redpacket.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.priviro.bc_base.entity.FriendApplyRecordBean;
import com.priviro.im.R;
import com.jrmf360.rylib.rp.widget.RoundImageView;
import com.valrinor.framework.imagepicker.camera.util.LogUtil;
import com.valrinor.framework.utils.glid.GlideUtils;
import com.valrinor.framework.view.recyclerview.BasicRecyclerAdapter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class FriendApplyRecordAdapter extends BasicRecyclerAdapter<FriendApplyRecordBean> {
    /**
     * May stay null; in that case taps on agree and refuse do nothing.
     */
    public IFriendHandlerListener friendHandlerListener;

    public FriendApplyRecordAdapter(Context context, List<FriendApplyRecordBean> data) {
        super(context, data, R.layout.item_friend_apply_record);
    }

    @Override
    public void convert(ViewHolder holder, FriendApplyRecordBean friendApplyRecordBean, int position) {
        if (friendApplyRecordBean != null) {
            try {
                RoundImageView photoImageView = holder.getView(R.id.ivAvatar);
                TextView nameTextView = holder.getView(R.id.tvName);
                TextView timeTextView = holder.getView(R.id.tvDate);
                TextView agreeTextView = holder.getView(R.id.tvAgree);
                TextView refuseTextView = holder.getView(R.id.tvRefuse);
                TextView stateTextView = holder.getView(R.id.tvStatus);
                /************************** 使用Glid加载圆角图片****************************************/
                GlideUtils.loadCenterCropImage(mContext, friendApplyRecordBean.getPhoto(), photoImageView);
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                // c_time holds seconds; multiplying by 1000 gives the milliseconds Date expects,
                // so a value of 60 becomes 60000.
                long cTime = Long.valueOf(friendApplyRecordBean.getC_time());
                timeTextView.setText(format.format(new Date(cTime * 1000)));
                agreeTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (friendHandlerListener != null) {
                            // Passes the position the row had when it was bound, not one read at
                            // tap time.
                            friendHandlerListener.onAgree(position);
                        }
                    }
                });
                refuseTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (friendHandlerListener != null) {
                            friendHandlerListener.onRefuse(position);
                        }
                    }
                });
                // All three views are hidden first because row views are reused; each branch below
                // shows only what it needs, and a type other than 1 or 2 leaves all three hidden
                // with the name text not set.
                agreeTextView.setVisibility(View.GONE);
                refuseTextView.setVisibility(View.GONE);
                stateTextView.setVisibility(View.GONE);
                // For an outgoing request the status view is always shown and the action buttons
                // never are.
                if (friendApplyRecordBean.getType() == 1) {//我申请添加别人为好友
                    nameTextView.setText("我申请添加 " + friendApplyRecordBean.getNickname() + " 为好友");
                    if (friendApplyRecordBean.getState() == 1) {//好友验证中
                        stateTextView.setText("好友验证中");
                    } else if (friendApplyRecordBean.getState() == 2) {//别人已同意
                        stateTextView.setText("已同意");
                    } else if (friendApplyRecordBean.getState() == 3) {//别人已拒绝
                        stateTextView.setText("已拒绝");
                    }
                    stateTextView.setVisibility(View.VISIBLE);
                } else if (friendApplyRecordBean.getType() == 2) {// 别人申请添加我为好友
                    nameTextView.setText(friendApplyRecordBean.getNickname() + " 申请添加我为好友");
                    // Only an unhandled incoming request shows the agree and refuse buttons.
                    if (friendApplyRecordBean.getState() == 1) {//我未处理
                        agreeTextView.setVisibility(View.VISIBLE);
                        refuseTextView.setVisibility(View.VISIBLE);
                    } else if (friendApplyRecordBean.getState() == 2) {//我已同意
                        stateTextView.setText("已同意");
                        stateTextView.setVisibility(View.VISIBLE);
                    } else if (friendApplyRecordBean.getState() == 3) {//我已拒绝
                        stateTextView.setText("已拒绝");
                        stateTextView.setVisibility(View.VISIBLE);
                    }
                }
            } catch (Exception e) {
                // Only the message is logged; a failure such as a non-numeric c_time stops binding
                // partway through the row.
                LogUtil.d(e.getMessage());
            }
        }
    }

    public void setFriendHandlerListener(IFriendHandlerListener friendHandlerListener) {
        this.friendHandlerListener = friendHandlerListener;
    }

    /**
     * Implemented by whoever owns the adapter; index is the position of the tapped row as passed
     * from convert.
     */
    public interface IFriendHandlerListener {
        void onAgree(int index);

        void onRefuse(int index);

    }
}
