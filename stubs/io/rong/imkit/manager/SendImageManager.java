/*
 * Stand-in for the IM SDK (io.rong.imkit), which can't be had: sends pictures as image messages (RongIMClient puts each
 * picture into the file cloud before it sends the message).
 */
package io.rong.imkit.manager;

import android.net.Uri;

import java.util.List;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.ImageMessage;

public class SendImageManager {
    private static final SendImageManager INSTANCE = new SendImageManager();
    public static SendImageManager getInstance() { return INSTANCE; }

    public void sendImages(Conversation.ConversationType type, String targetId, List<Uri> imageList, boolean isFull) {
        if (imageList == null) return;
        for (Uri uri : imageList) {
            if (uri == null) continue;
            ImageMessage image = ImageMessage.obtain(uri, uri, isFull);
            RongIM.getInstance().sendMessage(Message.obtain(targetId, type, image), "[图片]", null, null);
        }
    }
}
