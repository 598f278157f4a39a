/*
 * Adds a red-packet button to a group conversation's extension panel and sends the finished packet
 * as a chat message. A tap records the conversation and opens SendGroupRedPacketActivity with the
 * target id. On RESULT_OK, the returned extras are packed into an RCRedPacketMessage and sent to
 * the recorded conversation. onClick must run before onActivityResult, because the send reads the
 * fields it sets.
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
import com.priviro.im.activity.redpacket.SendGroupRedPacketActivity;

import io.rong.imkit.RongExtension;
import io.rong.imkit.RongIM;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

public class MGroupRedPacketPlugin implements IPluginModule {

    /**
     * Request code given to startActivityForPluginResult. onActivityResult does not check it, so
     * any RESULT_OK delivered to this instance leads to a send.
     */
    private static final int REQUEST_GROUP_RED_PACKET = 51;

    /**
     * Set by onClick and read by sendRpMessage to address the outgoing message; null until the
     * first tap.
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
        Intent intent = new Intent(extension.getContext(), SendGroupRedPacketActivity.class);
        intent.putExtra("TargetId", extension.getTargetId());
        // Passing this makes the extension return the activity result to this same instance, whose
        // fields still hold the tapped conversation.
        extension.startActivityForPluginResult(intent, REQUEST_GROUP_RED_PACKET, this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // A cancelled or failed result sends nothing.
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
        // A missing type extra falls back to 2, the value of
        // MRedPacketExtensionModule.RED_PACKET_TYPE_GROUP_LUCK.
        int redPacketType = data.getIntExtra("type", 2);
        String nickName = data.getStringExtra("nickname");
        // No message is built or sent when RongIM has no instance.
        if (RongIM.getInstance() != null) {
            // The fourth argument joins name and message: name "Lucky" and message "Best wishes"
            // give "[Lucky] Best wishes". Type and nickname come from the result extras.
            final RCRedPacketMessage rpMsg = RCRedPacketMessage.obtain(id, rpName, rpMessage,
                    "[" + rpName + "] " + rpMessage, redPacketType, nickName);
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
