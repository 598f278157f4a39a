/*
 * Adds an input-bar button whose icon is a solid colour drawable and whose title is fixed. A click
 * starts SendVibrationDetailActivity with the current conversation's target id and type as extras.
 */
package com.priviro.im.messages.vibration;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;

import com.priviro.im.activity.SendVibrationDetailActivity;

import io.rong.imkit.RongExtension;
import io.rong.imkit.plugin.IPluginModule;

/** The "震" plugin: opens SendVibrationDetailActivity for the conversation, which sends the nudge. */
public class VibrationPlugin implements IPluginModule {

    @Override
    public Drawable obtainDrawable(Context context) { return new ColorDrawable(0xffff7043); }

    @Override
    public String obtainTitle(Context context) { return "震一下"; }

    @Override
    public void onClick(Fragment currentFragment, RongExtension extension) {
        // The activity is started with startActivity from the extension's context, so no result
        // comes back here, and onActivityResult has nothing to handle.
        Intent intent = new Intent(extension.getContext(), SendVibrationDetailActivity.class);
        intent.putExtra("targetId", extension.getTargetId());
        intent.putExtra("conversationType", extension.getConversationType());
        extension.getContext().startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
