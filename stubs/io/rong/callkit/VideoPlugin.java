/* Stand-in for the IM SDK's call kit (io.rong.callkit), which can't be had: the 视频通话 plugin; calls are not available. */
package io.rong.callkit;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.widget.Toast;

import io.rong.imkit.RongExtension;
import io.rong.imkit.plugin.IPluginModule;

public class VideoPlugin implements IPluginModule {
    public VideoPlugin() {
    }

    @Override
    public Drawable obtainDrawable(Context context) { return new ColorDrawable(0xff03a9f4); }

    @Override
    public String obtainTitle(Context context) { return "视频通话"; }

    @Override
    public void onClick(Fragment currentFragment, RongExtension extension) {
        Toast.makeText(extension.getContext(), "视频通话暂不可用", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
