/*
 * Shows who sent a group red packet, the current user's share and every claim made on it, fetched
 * by the packet id passed in the launching Intent. initData picks the request from the type extra:
 * an unopened packet is opened through the presenter, while an opened or exhausted one only has
 * its details loaded. The detail result arrives in redPacketDetailSuccess and is drawn by
 * showView. Either failure callback closes the screen. The claim list is held in a field that
 * RedAdapter reads directly, after preload sorts it in place.
 */
package com.priviro.im.activity.redpacket;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.priviro.bc_base.contract.MucRedPacketContract;
import com.priviro.bc_base.entity.wallet.MucRedPacketDetailEntity;
import com.priviro.bc_base.presenter.MucRedPacketPresenter;
import com.priviro.im.R;
import com.valrinor.framework.abs.BaseActivity;
import com.valrinor.framework.utils.glid.GlideUtils;
import com.valrinor.framework.view.CircleImageView;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.jetbrains.annotations.Nullable;

@Route(path = "/chat/muc_red_details_activity")
public class MucRedDetailsActivity extends BaseActivity<MucRedPacketPresenter<MucRedPacketContract.View>>
        implements View.OnClickListener, MucRedPacketContract.View {
    /**
     * Assigned in initView; RedAdapter uses it to inflate each row, so initView must run before
     * any detail result is shown.
     */
    LayoutInflater inflater;
    public static final String TYPE = "type";
    public static final String BRIBERY_ID = "bribery_ID";
    public static final int TYPE_UNOPENED = 1;//未打开
    public static final int TYPE_OPENED = 2;//点击打开
    public static final int TYPE_RED_PACKET_OVER = 3;   //红包已被抢完了
    private int type;
    private String bribery_id;  //红包ID

    private CircleImageView red_head_iv;
    private TextView red_nickname_tv; //昵称
    private TextView red_words_tv; //红包祝语
    private TextView red_resultmsg_tv;//红包领取信息
    private TextView red_money_tv; //获取红包金额
    private ListView red_details_lsv;
    private List<MucRedPacketDetailEntity.GetDetailBean> getDetailBeanList;
    DecimalFormat df = new DecimalFormat("######0.00");//设置显示两位小数

    @Override
    protected MucRedPacketPresenter<MucRedPacketContract.View> initPresenter() {
        return new MucRedPacketPresenter<>(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_muc_redpacket_details;
    }

    @Override
    protected void initialize() {
        // initView runs first so the views and inflater exist before initData starts a request
        // whose callback fills them.
        initView();
        initData();

    }

    private void initData() {
        Intent intent = getIntent();
        bribery_id = intent.getStringExtra(BRIBERY_ID);
        // With a missing or empty id no request is made, and the screen stays as laid out.
        if (!TextUtils.isEmpty(bribery_id)) {
            // A missing type extra is treated as unopened, which opens the packet rather than only
            // reading it.
            type = intent.getIntExtra(TYPE, TYPE_UNOPENED);
            if (type == TYPE_UNOPENED) {
                //未打开红包
                getPresenter().openRedPacket(bribery_id);
            } else if (type == TYPE_OPENED) {
                //打开红包
                getPresenter().redPacketDetail(bribery_id);
            } else if (type == TYPE_RED_PACKET_OVER) {
                //红包已被抢完
                getPresenter().redPacketDetail(bribery_id);
            }
        }
    }

    private void initView() {
        red_head_iv = (CircleImageView) findViewById(R.id.red_head_iv);
        red_nickname_tv = (TextView) findViewById(R.id.red_nickname_tv);
        red_words_tv = (TextView) findViewById(R.id.red_words_tv);
        red_money_tv = (TextView) findViewById(R.id.get_money_tv);
        red_resultmsg_tv = (TextView) findViewById(R.id.red_resultmsg_tv);
        red_details_lsv = (ListView) findViewById(R.id.red_details_lsv);
        inflater = LayoutInflater.from(this);
        initListener();

    }

    private void initListener() {
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void openRedPacketFailure(@Nullable Exception exception) {
        finish();
    }

    @Override
    public void redPacketDetailFailure(@Nullable Exception exception) {
        finish();
    }

    private void showView(MucRedPacketDetailEntity mucRedPacketDetailEntity) {
        if (mucRedPacketDetailEntity != null) {
            // Builds the summary from counts and total, for example has_count 3, num 5, amount 10
            // gives 已领取3/5个,共10元.
            red_resultmsg_tv.setText("已领取" + mucRedPacketDetailEntity.getHas_count() + "/" + mucRedPacketDetailEntity.getNum() + "个,共" + mucRedPacketDetailEntity.getAmount() + "元");
            GlideUtils.loadCircleImage(this, mucRedPacketDetailEntity.getSender_avatar(), red_head_iv);
            red_nickname_tv.setText(mucRedPacketDetailEntity.getSender_name() + "的红包");
            // The amount is hidden only for an exhausted packet whose share text is exactly "0",
            // which is an exact string comparison; any other value, including for opened packets,
            // is shown as received.
            if (type == TYPE_RED_PACKET_OVER && mucRedPacketDetailEntity.getMyMoney().equals("0")) {
                red_money_tv.setVisibility(View.GONE);
            } else {
                red_money_tv.setText(mucRedPacketDetailEntity.getMyMoney());
            }
            red_words_tv.setText(mucRedPacketDetailEntity.getTitle());
            getDetailBeanList = mucRedPacketDetailEntity.getGet_detail();
            // No adapter is attached when the claim list is null or empty, so the list view stays
            // blank.
            if (getDetailBeanList != null && getDetailBeanList.size() > 0) {
                RedAdapter redAdapter = new RedAdapter();
                // Sorting must happen before setAdapter so the first layout already shows claims
                // newest first.
                redAdapter.preload();
                red_details_lsv.setAdapter(redAdapter);
            }

        }
    }

    /**
     * Reads the activity's getDetailBeanList field directly rather than holding its own copy, so
     * it shows whatever that field points to.
     */
    private class RedAdapter extends BaseAdapter {
        /**
         * Holds only the most recently inflated row; each getView call overwrites it.
         */
        View view;

        @Override
        public int getCount() {
            return getDetailBeanList == null ? 0 : getDetailBeanList.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // take_time is a string of epoch seconds, so it is parsed and multiplied by 1000 to
            // get milliseconds for Date; for example "60" becomes 60000 ms.
            MucRedPacketDetailEntity.GetDetailBean getDetailBean = getDetailBeanList.get(position);
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            long timeStamp = Long.valueOf(getDetailBean.getTake_time());
            String stringDate = simpleDateFormat.format(new Date(timeStamp * 1000L));
            // A new row is inflated on every call and convertView is not reused.
            view = inflater.inflate(R.layout.reditem_layout, null);
            TextView userName_tv = (TextView) view.findViewById(R.id.username_tv);
            userName_tv.setText(getDetailBean.getReceiver_name());
            TextView money_tv = (TextView) view.findViewById(R.id.money_tv);
            money_tv.setText(getDetailBean.getAmount() + "元");
            TextView opentime_tv = (TextView) view.findViewById(R.id.opentime_tv);
            opentime_tv.setText(stringDate);
            CircleImageView avatar_iv = (CircleImageView) view.findViewById(R.id.iv_avatar);
            GlideUtils.loadCircleImage(MucRedDetailsActivity.this, getDetailBean.getReceiver_avatar(), avatar_iv);
            return view;
        }

        /**
         * Sorts the shared list in place by take_time parsed as int, newest first: the negated
         * compare of 100 and 200 is 1, so 200 goes ahead of 100.
         */
        public void preload() {
            Collections.sort(getDetailBeanList, (o1, o2) -> -Integer.compare(Integer.parseInt(o1.getTake_time()),
                    Integer.parseInt(o2.getTake_time())));
        }

    }

    @Override
    public void redPacketDetailSuccess(@Nullable MucRedPacketDetailEntity mucRedPacketDetailEntity) {
        showView(mucRedPacketDetailEntity);
    }
}
