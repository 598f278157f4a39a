/*
 * Adds a red-packet button to a private conversation's extension panel and sends the finished
 * packet as a chat message. A tap stores the conversation. It then opens
 * SendSingleRedPacketActivity with the target id and the current user's id, name and icon from
 * CurrentUser. On RESULT_OK, the returned id, name and message become an RCRedPacketMessage of
 * type RED_PACKET_TYPE_SINGLE, sent to the stored conversation. onClick must precede
 * onActivityResult, since the send uses the fields it sets.
 */
package com.priviro.im.redpackage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import com.priviro.im.R;
import com.priviro.im.activity.redpacket.SendSingleRedPacketActivity;
import com.jrmf360.rylib.rp.extend.CurrentUser;

import io.rong.imkit.RongExtension;
import io.rong.imkit.RongIM;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

public class MSingleRedPacketPlugin implements IPluginModule {
    /**
     * Request code 52 differs from the group plugin's 51, although onActivityResult here does not
     * compare it.
     */
    private static final int REQUEST_SINGLEREDPACKET = 52;

    /**
     * Filled in by onClick and used by sendRpMessage to build the outgoing Message; null before
     * any tap.
     */
    private String targetId;
    private Conversation.ConversationType conversationType;

    @Override
    public Drawable obtainDrawable(Context context) {
        return ContextCompat.getDrawable(context, R.drawable.selector_hongbao);
    }

    @Override
    public String obtainTitle(Context context) {
        return context.getString(R.string.red_packet);
    }

    @Override
    public void onClick(Fragment currentFragment, RongExtension extension) {
        conversationType = extension.getConversationType();
        targetId = extension.getTargetId();
        Intent intent = new Intent(extension.getContext(), SendSingleRedPacketActivity.class);
        intent.putExtra("TargetId", extension.getTargetId());
        // The sender's identity is read from CurrentUser at tap time and sent along, so the send
        // screen does not have to look it up.
        intent.putExtra("user_id", CurrentUser.getUserId());
        intent.putExtra("user_name", CurrentUser.getName());
        intent.putExtra("user_icon", CurrentUser.getUserIcon());
        // Registering this instance routes the result back to the object that still holds the
        // tapped conversation.
        extension.startActivityForPluginResult(intent, REQUEST_SINGLEREDPACKET, this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only RESULT_OK sends; any other result code is ignored.
        if (resultCode == Activity.RESULT_OK) {
            sendRpMessage(data);
        }
    }

    /**
     * 发送红包消息
     */
    private void sendRpMessage(Intent data) {
        String id = data.getStringExtra("id");
        String rpMessage = data.getStringExtra("message");
        String rpName = data.getStringExtra("name");
        // Without a RongIM instance the packet is silently not sent.
        if (RongIM.getInstance() != null) {
            // Unlike the group plugin, the type is fixed to RED_PACKET_TYPE_SINGLE and the
            // nickname to an empty string. The fourth argument is "[name] message", for example
            // "[Lucky] Best wishes".
            final RCRedPacketMessage rpMsg = RCRedPacketMessage.obtain(id, rpName, rpMessage,
                    "[" + rpName + "] "+rpMessage, MRedPacketExtensionModule.RED_PACKET_TYPE_SINGLE, "");
            RongIM.getInstance().sendMessage(
                    Message.obtain(targetId, conversationType, rpMsg),
                    null,
                    null,
                    new IRongCallback.ISendMessageCallback() {
                        @Override
                        public void onAttached(Message message) {
                        }

                        @Override
                        public void onSuccess(Message message) {
                        }

                        @Override
                        public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                        }
                    }
            );
        }
    }
}
