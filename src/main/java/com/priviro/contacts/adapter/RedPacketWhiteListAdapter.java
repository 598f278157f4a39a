/*
 * Binds white-list entries to swipeable rows showing the avatar and nickname, where swiping a row
 * open reveals a remove button. Opening a row plays a short shake animation on that button.
 * Tapping the button reports the row's position through IRemoveWhiteListListener, which performs
 * the removal itself. Any exception during binding is logged, and the row stays as far as binding
 * got.
 */
package com.priviro.contacts.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.priviro.bc_base.entity.WhiteListEntity;
import com.priviro.contacts.R;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.daimajia.swipe.SwipeLayout;
import com.valrinor.framework.imagepicker.camera.util.LogUtil;
import com.valrinor.framework.utils.glid.GlideUtils;
import com.valrinor.framework.view.CircleImageView;
import com.valrinor.framework.view.recyclerview.BasicRecyclerAdapter;

import java.util.List;

/**
 * 红包白名单列表
 */
public class RedPacketWhiteListAdapter extends BasicRecyclerAdapter<WhiteListEntity> {

    /**
     * Public, and also settable through setRemoveWhiteListListener. It is read at click time, so
     * it can be set after rows are bound.
     */
    public IRemoveWhiteListListener listener;

    public RedPacketWhiteListAdapter(Context context, List<WhiteListEntity> list) {
        super(context, list, R.layout.item_red_packet_white_list);
    }

    @Override
    public void convert(BasicRecyclerAdapter.ViewHolder helper, WhiteListEntity whiteListEntity, final int position) {
        // A null entry skips all binding.
        if (whiteListEntity == null) {
            return;
        }
        try {
            final CircleImageView ivAvatar = (CircleImageView) helper.getView(R.id.ivAvatar);

            TextView tvName = (TextView) helper.getView(R.id.tvName);
            SwipeLayout swipeLayout = (SwipeLayout) helper.getView(R.id.swipeLayout);
            LinearLayout llRemove = (LinearLayout) helper.getView(R.id.llRemove);

            GlideUtils.loadCenterCropImage(mContext, whiteListEntity.getPhoto(), ivAvatar);
            tvName.setText(whiteListEntity.getNickname());

            // Rows are recycled, so the old listener is dropped first. Without this, each rebind
            // would add another listener, and the animation would run once for each stacked
            // listener.
            swipeLayout.removeAllSwipeListener();
            swipeLayout.addSwipeListener(new SwipeLayout.SwipeListener() {
                @Override
                public void onStartOpen(SwipeLayout layout) {

                }

                @Override
                public void onOpen(SwipeLayout layout) {

                    // A Tada effect lasting 500 ms, starting after a 100 ms delay, applied to the
                    // remove button found inside the opened layout.
                    YoYo.with(Techniques.Tada).duration(500).delay(100).playOn(layout.findViewById(R.id.llRemove));
                }

                @Override
                public void onStartClose(SwipeLayout layout) {

                }

                @Override
                public void onClose(SwipeLayout layout) {

                }

                @Override
                public void onUpdate(SwipeLayout layout, int leftOffset, int topOffset) {

                }

                @Override
                public void onHandRelease(SwipeLayout layout, float xvel, float yvel) {

                }
            });
            llRemove.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (listener != null) {
                        // position is the one captured when this row was bound, not looked up at
                        // click time.
                        listener.removeWhiteList(position);
                    }
                }
            });
        } catch (Exception e) {
            LogUtil.d(e.getMessage());
        }

    }

    public interface IRemoveWhiteListListener {
        void removeWhiteList(int position);//移除白名单事件
    }

    public void setRemoveWhiteListListener(IRemoveWhiteListListener listener) {
        this.listener = listener;
    }


}
