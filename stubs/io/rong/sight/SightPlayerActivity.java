/*
 * Stand-in for the IM SDK's short-video module (io.rong.sight), which can't be had: the player that
 * rong://<package>/sight/player opens. Extra "SightMessage": the clip. It shows the clip's thumbnail and duration and
 * plays the clip's Uri in a VideoView; the thumbnail gives way once the clip is ready.
 */
package io.rong.sight;

import android.app.Activity;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import io.rong.imkit.widget.AsyncImageView;
import io.rong.message.SightMessage;

public class SightPlayerActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SightMessage clip = getIntent().getParcelableExtra("SightMessage");
        if (clip == null) {
            finish();
            return;
        }
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        VideoView video = new VideoView(this);
        root.addView(video, new FrameLayout.LayoutParams(-1, -1, Gravity.CENTER));
        AsyncImageView thumb = new AsyncImageView(this);
        thumb.setScaleType(ImageView.ScaleType.FIT_CENTER);
        root.addView(thumb, new FrameLayout.LayoutParams(-1, -1));
        TextView duration = new TextView(this);
        duration.setTextColor(Color.WHITE);
        duration.setText(String.format("%02d:%02d", clip.getDuration() / 60, clip.getDuration() % 60));
        root.addView(duration, new FrameLayout.LayoutParams(-2, -2, Gravity.BOTTOM | Gravity.END));
        setContentView(root);
        Uri t = clip.getThumbUri();
        thumb.setAvatar(t == null ? null : t.toString(), 0);
        video.setOnPreparedListener(player -> thumb.setVisibility(View.GONE));
        if (clip.getMediaUrl() != null) {
            video.setVideoURI(clip.getMediaUrl());
            video.start();
        }
    }
}
