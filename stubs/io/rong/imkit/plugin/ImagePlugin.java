/* Stand-in for the IM SDK (io.rong.imkit), which can't be had: picks a picture with the system picker and sends it. */
package io.rong.imkit.plugin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;

import java.util.Collections;

import io.rong.imkit.RongExtension;
import io.rong.imkit.manager.SendImageManager;
import io.rong.imlib.model.Conversation;

public class ImagePlugin implements IPluginModule {
    private Conversation.ConversationType type;
    private String targetId;

    public ImagePlugin() {
    }

    @Override
    public Drawable obtainDrawable(Context context) { return new ColorDrawable(0xff8bc34a); }

    @Override
    public String obtainTitle(Context context) { return "图片"; }

    /**
     * Opens the system picker for a single image; IMKit's own ImagePlugin opens the SDK's picture
     * selector, where several pictures can be picked.
     */
    @Override
    public void onClick(Fragment currentFragment, RongExtension extension) {
        type = extension.getConversationType();
        targetId = extension.getTargetId();
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
        extension.startActivityForPluginResult(pick, 23, this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            SendImageManager.getInstance().sendImages(type, targetId, Collections.singletonList(data.getData()), false);
        }
    }
}
