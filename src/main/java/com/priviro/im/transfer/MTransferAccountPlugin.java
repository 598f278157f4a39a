/*
 * Adds a transfer button to the chat input. A click opens TransferAccountActivity for the current
 * target and remembers the conversation. When that activity returns OK, its result extras become
 * an RCTransferAccountMessage sent to the remembered conversation.
 */
package com.priviro.im.transfer;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import com.priviro.im.R;
import com.priviro.im.activity.transfer.TransferAccountActivity;

import io.rong.imkit.RongContext;
import io.rong.imkit.RongExtension;
import io.rong.imkit.RongIM;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

public class MTransferAccountPlugin implements IPluginModule {
    /**
     * Request code that ties the activity result back to this plugin.
     */
    private static final int REQUEST_TRANSFER_ACCOUNT = 52;

    private Conversation.ConversationType conversationType;
    private String targetId;

    @Override
    public Drawable obtainDrawable(Context context) {
        return ContextCompat.getDrawable(context, R.drawable.selector_transfer_account);
    }

    @Override
    public String obtainTitle(Context context) {
        return context.getString(R.string.transfer_account);
    }

    @Override
    public void onClick(Fragment fragment, RongExtension rongExtension) {

        // Saved here because sendMessage runs later from onActivityResult with no extension to
        // ask, so a result must follow a click.
        conversationType = rongExtension.getConversationType();
        targetId = rongExtension.getTargetId();

        Intent intent = new Intent(rongExtension.getContext(), TransferAccountActivity.class);
        intent.putExtra("TargetId", rongExtension.getTargetId());
        rongExtension.startActivityForPluginResult(intent, REQUEST_TRANSFER_ACCOUNT, this);
    }

    @Override
    public void onActivityResult(int i, int i1, Intent intent) {
        // -1 is Activity.RESULT_OK; cancel or any other code sends nothing.
        if (i1 == -1) {
            sendMessage(intent);
        }
    }

    private void sendMessage(Intent intent) {
        //转账
        String transId = intent.getStringExtra("transId");
        String transAmount = intent.getStringExtra("transAmount");
        String transRemark = intent.getStringExtra("transRemark");
        // Display text is the localized transfer prefix followed by the remark.
        String content = RongContext.getInstance().getString(R.string.transfer_account_msg) + transRemark;
        if (RongIM.getInstance() != null) {
            // Extras transId, transRemark and transAmount map to the message's id, remark and
            // amount; obtain takes remark before amount.
            RCTransferAccountMessage vcMessage1 = RCTransferAccountMessage.obtain(transId, transRemark, transAmount, content);
            String pushContent = "您收到了一条消息";
            // Fixed push text; the callbacks ignore attach, success and error.
            RongIM.getInstance().sendMessage(Message.obtain(targetId, conversationType, vcMessage1), pushContent, null, new IRongCallback.ISendMessageCallback() {

                @Override
                public void onAttached(Message message) {

                }

                @Override
                public void onSuccess(Message message) {

                }

                @Override
                public void onError(Message message, RongIMClient.ErrorCode errorCode) {

                }
            });

        }
    }

}
