/* Stand-in for the IM SDK (io.rong.imkit), which can't be had: an ImageView that loads a portrait from a Uri or URL. */
package io.rong.imkit.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

public class AsyncImageView extends ImageView {
    private String url;

    public AsyncImageView(Context context) { super(context); }

    public AsyncImageView(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setAvatar(final String url, int defaultResId) {
        this.url = url;
        if (defaultResId != 0) setImageResource(defaultResId);
        if (TextUtils.isEmpty(url)) return;
        if (!url.startsWith("http")) {
            try {
                setImageURI(Uri.parse(url));
            } catch (RuntimeException ignored) {
            }
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    InputStream in = new URL(url).openStream();
                    final Bitmap bmp = BitmapFactory.decodeStream(in);
                    in.close();
                    post(new Runnable() {
                        @Override
                        public void run() {
                            if (bmp != null && url.equals(AsyncImageView.this.url)) setImageBitmap(bmp);
                        }
                    });
                } catch (Exception ignored) {
                }
            }
        }, "rc-avatar").start();
    }
}
