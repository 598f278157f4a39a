/*
 * Renders transfer-account messages in the chat list and handles taps on them. The chat UI kit
 * calls newView to inflate the item and store a ViewHolder in the view's tag. bindView then reads
 * that tag, picks a left or right bubble background and fills in the amount. getContentSummary
 * supplies the one-line preview text for the message. onItemClick copies the tapped message's
 * sender, conversation type and target into the static SendUser fields, then checks the
 * connection.
 */
package com.priviro.im.transfer;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.priviro.im.R;
import com.jrmf360.rylib.common.util.ToastUtil;
import com.jrmf360.rylib.rp.extend.SendUser;

import io.rong.imkit.RongContext;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

/**
 * The annotation ties this provider to RCTransferAccountMessage content and turns off the
 * read-state indicator for these items.
 */
@ProviderTag(messageContent = RCTransferAccountMessage.class, showReadState = false)
public class RCTransferAccountMessageProvider extends IContainerItemProvider.MessageProvider<RCTransferAccountMessage> {

    /**
     * Set on each click to the user info attached to the message, or looked up in the user info
     * cache by sender id when the message carries none.
     */
    private UserInfo userInfo;

    /**
     * Caches the child views found once in newView, so bindView does not search the layout on
     * every bind.
     */
    private class ViewHolder {
        RelativeLayout layout;
        RelativeLayout bri_bg;
        TextView chat_text_money;
    }

    @Override
    public void bindView(View v, int position, RCTransferAccountMessage content, UIMessage data) {
        // The cast relies on newView having stored a ViewHolder as the tag of this same view.
        ViewHolder holder = (ViewHolder) v.getTag();
        // Sent messages get the right-side background; every other direction, including received,
        // gets the left-side one.
        if (data.getMessageDirection() == Message.MessageDirection.SEND) {
            holder.bri_bg.setBackground(ContextCompat.getDrawable(RongContext.getInstance(), R.drawable.transfer_not_receive_right_icon));
        } else {
            holder.bri_bg.setBackground(ContextCompat.getDrawable(RongContext.getInstance(), R.drawable.transfer_not_receive_left_icon));
        }
        holder.chat_text_money.setText(String.format(RongContext.getInstance().getString(R.string.amount_val), content.getTransfer_Amount()));
    }

    @Override
    public Spannable getContentSummary(RCTransferAccountMessage data) {
        // Null data yields a null summary rather than an empty one.
        if (data == null)
            return null;
        // A null or empty content string falls back to the generic transfer message text.
        return new SpannableString(TextUtils.isEmpty(data.getContent()) ? RongContext.getInstance().getString(R.string.transfer_account_msg) : data.getContent());
    }

    @Override
    public void onItemClick(View view, int position, RCTransferAccountMessage content, UIMessage message) {
        // These static fields are written before the connection check below, so they hold this
        // message's values even when the tap ends offline.
        SendUser.sendUserId = message.getSenderUserId();
        SendUser.conversationType = message.getConversationType();
        SendUser.targetId = message.getTargetId();
        userInfo = message.getUserInfo();
        if (null == userInfo) {
            userInfo = RongUserInfoManager.getInstance().getUserInfo(message.getSenderUserId());
        }
        // Any status other than CONNECTED shows a network error toast and stops here.
        if (!RongIMClient.getInstance().getCurrentConnectionStatus().equals(RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED)) {
            ToastUtil.showToast(RongContext.getInstance(), RongContext.getInstance().getString(R.string.net_error_l));
            return;
        }
        if (message.getConversationType().equals(Conversation.ConversationType.PRIVATE)) {
        }
    }

    @Override
    public void onItemLongClick(View view, int position, RCTransferAccountMessage content, UIMessage message) {
        super.onItemLongClick(view, position, content, message);

    }

    @Override
    public View newView(Context context, ViewGroup viewGroup) {
        // With a null parent, the layout_* attributes of the item's root are not applied during
        // inflation.
        View view = LayoutInflater.from(context).inflate(R.layout.m_transfer_account_item, null);
        ViewHolder holder = new ViewHolder();
        holder.layout = view.findViewById(R.id.layout);
        holder.bri_bg = view.findViewById(R.id.bri_bg);
        holder.chat_text_money = view.findViewById(R.id.chat_text_money);
        view.setTag(holder);
        return view;
    }


}
