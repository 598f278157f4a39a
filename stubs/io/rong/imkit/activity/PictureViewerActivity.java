/*
 * Stand-in for the IM SDK (io.rong.imkit), which can't be had: the picture viewer that the action
 * "io.rong.imkit.intent.action.picturepagerview" opens. Extra "message": the Message of an ImageMessage. It shows the
 * picture from the file cloud (remote Uri), or the local one while there is none.
 */
package io.rong.imkit.activity;

import android.app.Activity;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;

import io.rong.imkit.widget.AsyncImageView;
import io.rong.imlib.model.Message;
import io.rong.message.ImageMessage;

public class PictureViewerActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Message message = getIntent().getParcelableExtra("message");
        if (message == null || !(message.getContent() instanceof ImageMessage)) {
            finish();
            return;
        }
        ImageMessage image = (ImageMessage) message.getContent();
        Uri uri = image.getRemoteUri() != null ? image.getRemoteUri() : image.getLocalUri();
        AsyncImageView picture = new AsyncImageView(this);
        picture.setBackgroundColor(Color.BLACK);
        picture.setScaleType(ImageView.ScaleType.FIT_CENTER);
        setContentView(picture);
        picture.setAvatar(uri == null ? null : uri.toString(), 0);
    }
}
