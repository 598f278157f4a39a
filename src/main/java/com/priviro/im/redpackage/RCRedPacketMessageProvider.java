/*
 * Draws red-packet chat bubbles and handles taps on them. newView inflates the bubble and caches
 * its views in a tagged holder, which bindView fills with labels and a background chosen by
 * message direction. A tap records the sender in SendUser. An own packet in a private chat goes
 * straight to its details page; otherwise the encrypted isTakeRedPacket request runs. The response
 * code then picks between a RedDialog, a private or group details page, or a toast.
 * getContentSummary supplies the conversation-list text.
 */
package com.priviro.im.redpackage;

import android.content.Context;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.priviro.bc_base.http.Encryption;
import com.priviro.bc_base.http.RetrofitHelper;
import com.priviro.im.R;
import com.priviro.im.activity.redpacket.RedDialog;
import com.google.gson.JsonObject;
import com.jrmf360.rylib.common.util.LogUtil;
import com.jrmf360.rylib.common.util.ToastUtil;
import com.jrmf360.rylib.rp.extend.CurrentUser;
import com.jrmf360.rylib.rp.extend.SendUser;
import com.valrinor.framework.abs.entity.ResultEntity;
import com.valrinor.framework.utils.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subscribers.DisposableSubscriber;
import io.rong.imkit.RongContext;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * Binds this provider to RCRedPacketMessage and hides the read-state indicator on these bubbles.
 */
@ProviderTag(messageContent = RCRedPacketMessage.class, showReadState = false)
public class RCRedPacketMessageProvider extends IContainerItemProvider.MessageProvider<RCRedPacketMessage> {
    /**
     * These fields are shared by every bubble. onItemClick overwrites userInfo and
     * currentConversationType, and isOpenRedPacket copies them when the request starts, so each
     * response is handled with the values of its own tap.
     */
    private RedDialog mRedDialog;
    private UserInfo userInfo;
    private Conversation.ConversationType currentConversationType;
    /**
     * Holds the subscriber of the latest request; each tap that reaches the server replaces it.
     */
    private DisposableSubscriber subscriber;

    @Override
    public void bindView(View view, int i, RCRedPacketMessage content, UIMessage message) {
        // The holder was attached as the tag in newView; bindView depends on that.
        ViewHolder holder = (ViewHolder) view.getTag();
        if (message.getMessageDirection() == Message.MessageDirection.SEND) {
            // Backgrounds are set only on API 21 and up, where this getDrawable overload exists;
            // older devices keep the layout's default background.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                holder.bri_bg
                        .setBackground(RongContext.getInstance().getDrawable(R.drawable.envelope_not_receive_right_icon));
            }
            // Type 3, the value of RED_PACKET_TYPE_GROUP_EXCLUSIVE, shows tips_red_packet_1
            // formatted with the packet's user name. Other types show jrmf_rp_look_rp for sent
            // bubbles.
            if (content.getBribery_Type() == 3)
                holder.tv_bri_target.setText(String.format(RongContext.getInstance().getString(R.string.tips_red_packet_1), content.getBribery_UserName()));
            else {
                holder.tv_bri_target.setText(RongContext.getInstance().getString(R.string.jrmf_rp_look_rp));
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                holder.bri_bg
                        .setBackground(RongContext.getInstance().getDrawable(R.drawable.envelope_not_receive_left_icon));
            }

            if (content.getBribery_Type() == 3)
                holder.tv_bri_target.setText(String.format(RongContext.getInstance().getString(R.string.tips_red_packet_1), content.getBribery_UserName()));
            else {
                // Received bubbles of any type other than 3 show jrmf_rp_receive_rp.
                holder.tv_bri_target.setText(RongContext.getInstance().getString(R.string.jrmf_rp_receive_rp));
            }
        }
        holder.tv_bri_mess.setText(content.getBribery_Message());
        holder.tv_bri_name.setText(content.getBribery_Name());

    }

    @Override
    public Spannable getContentSummary(RCRedPacketMessage data) {
        // Null data gives a null summary; empty content falls back to the red_package_msg string.
        if (data == null) {
            return null;
        }

        return new SpannableString(TextUtils.isEmpty(data.getContent())
                ? RongContext.getInstance().getString(R.string.red_package_msg)
                : data.getContent());
    }

    @Override
    public void onItemClick(View view, int i, RCRedPacketMessage content, UIMessage message) {
        // These static SendUser fields are written before any check, so they reflect the last
        // tapped bubble even when the tap goes no further.
        SendUser.sendUserId = message.getSenderUserId();
        SendUser.conversationType = message.getConversationType();
        SendUser.targetId = message.getTargetId();
        userInfo = message.getUserInfo();
        // If the message carries no user info, the cached profile of the sender is used. It may
        // still be null and is passed on as is to RedDialog.
        if (userInfo == null) {
            userInfo = RongUserInfoManager.getInstance().getUserInfo(message.getSenderUserId());
        }
        // Without a connected client nothing is requested; a network-error toast is shown instead.
        if (RongIMClient.getInstance().getCurrentConnectionStatus().equals(
                RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED)) {
            if (message.getConversationType().equals(Conversation.ConversationType.PRIVATE)) {
                currentConversationType = Conversation.ConversationType.PRIVATE;
                // In a private chat, the sender's own packet opens chat details with is_open true
                // and skips the server check.
                if (SendUser.sendUserId.equals(CurrentUser.getUserId())) {
                    ARouter.getInstance()
                            .build("/chat/chat_red_details_activity")
                            .withString("bribery_ID", content.getBribery_ID())
                            .withBoolean("is_open", true)
                            .navigation();
                } else {
                    isOpenRedPacket(view.getContext(), content.getBribery_ID(), content.getBribery_Message());
                }
            } else if (message.getConversationType().equals(Conversation.ConversationType.GROUP)) {
                // Group taps always go to the server. Conversation types other than private and
                // group fall through with no action.
                currentConversationType = Conversation.ConversationType.GROUP;
                isOpenRedPacket(view.getContext(), content.getBribery_ID(), content.getBribery_Message());
            }
        } else {
            ToastUtil.showToast(RongContext.getInstance(), RongContext.getInstance().getString(R.string.net_error_l));
        }

    }

    private void isOpenRedPacket(Context context, final String briberyId, final String briberyMessage) {
        final Conversation.ConversationType currentConversationType = this.currentConversationType;
        final UserInfo userInfo = this.userInfo;
        // The request body holds only packet_id and is encrypted by Encryption before the call.
        Map<String, Object> maps = new HashMap<>();
        maps.put("packet_id", briberyId);
        try {
            // The request runs on the io scheduler and its callbacks on the main thread, where the
            // dialog and navigation calls must happen.
            subscriber = RetrofitHelper.Companion.getApi().isTakeRedPacket(Encryption.INSTANCE.encryption(maps))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new DisposableSubscriber<ResultEntity<JsonObject>>() {

                        @Override
                        public void onNext(ResultEntity<JsonObject> jsonObjectResultEntity) {
                            LogUtil.d(jsonObjectResultEntity.toString());
                            // The route depends on the response error code and on
                            // the conversation type captured when the request was made.
                            if (jsonObjectResultEntity.getError() == 1012) {
                                //未开
                                if (currentConversationType == Conversation.ConversationType.PRIVATE) {
                                    // Code 1012 shows a RedDialog; navigation happens only later,
                                    // from the dialog's action.
                                    showSingleRedPackageDialog(context, briberyId, userInfo, briberyMessage);
                                } else if (currentConversationType == Conversation.ConversationType.GROUP) {
                                    showGroupRedPackageDialog(context, briberyId, userInfo, briberyMessage);
                                }
                            } else if (jsonObjectResultEntity.getError() == 1011
                                    || jsonObjectResultEntity.getError() == 1009) {
                                //领完
                                if (currentConversationType == Conversation.ConversationType.PRIVATE) {
                                    // Codes 1011 and 1009 open details directly: private chat
                                    // details with is_open true, or group details with type 2.
                                    ARouter.getInstance()
                                            .build("/chat/chat_red_details_activity")
                                            .withString("bribery_ID", briberyId)
                                            .withBoolean("is_open", true)
                                            .navigation();
                                } else if (currentConversationType == Conversation.ConversationType.GROUP) {
                                    ARouter.getInstance()
                                            .build("/chat/muc_red_details_activity")
                                            .withString("bribery_ID", briberyId)
                                            .withInt("type", 2)
                                            .navigation();
                                }
                            } else if (jsonObjectResultEntity.getError() == 1010) {
                                //没有权限
                                if (currentConversationType == Conversation.ConversationType.GROUP) {
                                    // Code 1010 is handled only in groups, opening group details
                                    // with type 3; a private chat gets no feedback.
                                    ARouter.getInstance()
                                            .build("/chat/muc_red_details_activity")
                                            .withString("bribery_ID", briberyId)
                                            .withInt("type", 3)
                                            .navigation();

                                }
                            } else {
                                //开过
                                if (currentConversationType == Conversation.ConversationType.PRIVATE) {
                                    // Any other code in a private chat opens chat details with
                                    // is_open true, the same as the own-packet path.
                                    ARouter.getInstance()
                                            .build("/chat/chat_red_details_activity")
                                            .withString("bribery_ID", briberyId)
                                            .withBoolean("is_open", true)
                                            .navigation();

                                } else if (currentConversationType == Conversation.ConversationType.GROUP) {
                                    // In a group, other codes only toast the server's message, and
                                    // only when it is non-empty.
                                    if (!TextUtils.isEmpty(jsonObjectResultEntity.getMessage()))
                                        ToastUtils.show(jsonObjectResultEntity.getMessage());
                                }
                            }

                        }

                        @Override
                        public void onError(Throwable t) {

                            // A request or parsing failure toasts the throwable's message.
                            ToastUtils.show(t.getMessage());
                        }

                        @Override
                        public void onComplete() {
                            LogUtil.d("onComplete");
                        }
                    });
        } catch (Exception e) {

            // An exception thrown while building or subscribing, for example during encryption, is
            // only logged, so the tap shows no visible result.
            LogUtil.d(e.getMessage());
        }

    }

    /**
     * Creates a RedDialog whose action opens private chat details with is_open false, then
     * dismisses through mRedDialog, which holds the most recently created dialog.
     */
    private void showSingleRedPackageDialog(Context context, final String briberyId, UserInfo userInfo, final String briberyMessage) {
        mRedDialog = new RedDialog(context,
                () -> {
                    ARouter.getInstance()
                            .build("/chat/chat_red_details_activity")
                            .withString("bribery_ID", briberyId)
                            .withBoolean("is_open", false)
                            .navigation();
                    mRedDialog.dismiss();
                },
                userInfo, briberyMessage);
        mRedDialog.show();

    }

    /**
     * Group version: the dialog's action opens group details with type 1 before dismissing.
     */
    private void showGroupRedPackageDialog(Context context, final String briberyId, UserInfo userInfo, final String briberyMessage) {
        mRedDialog = new RedDialog(context,
                () -> {
                    ARouter.getInstance()
                            .build("/chat/muc_red_details_activity")
                            .withString("bribery_ID", briberyId)
                            .withInt("type", 1)
                            .navigation();
                    mRedDialog.dismiss();
                },
                userInfo, briberyMessage);
        mRedDialog.show();
    }

    @Override
    public void onItemLongClick(View view, int i, RCRedPacketMessage content, final UIMessage message) {
        // A long press keeps the default provider behaviour.
        super.onItemLongClick(view, i, content, message);
    }

    @Override
    public View newView(Context context, ViewGroup viewGroup) {
        // Inflated with no parent, so the root layout parameters of m_bribery_item are not
        // resolved against a container here.
        View view = LayoutInflater.from(context).inflate(R.layout.m_bribery_item, null);
        ViewHolder holder = new ViewHolder();
        holder.layout = (RelativeLayout) view.findViewById(R.id.layout);
        holder.tv_bri_mess = (TextView) view.findViewById(R.id.tv_bri_mess);
        holder.tv_bri_target = (TextView) view.findViewById(R.id.tv_bri_target);
        holder.tv_bri_name = (TextView) view.findViewById(R.id.tv_bri_name);
        holder.bri_bg = (RelativeLayout) view.findViewById(R.id.bri_bg);

        // Storing the holder as the tag lets bindView reach the child views without repeated
        // findViewById lookups.
        view.setTag(holder);
        return view;
    }

    /**
     * Views of one bubble, cached once per inflated view by newView and reused by every bindView
     * on it.
     */
    private class ViewHolder {
        RelativeLayout layout, bri_bg;
        TextView tv_bri_mess, tv_bri_target, tv_bri_name;
    }

}
