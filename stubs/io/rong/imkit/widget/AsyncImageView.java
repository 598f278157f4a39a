/*
 * Stand-in for the IM SDK (io.rong.imkit), which can't be had: an ImageView that shows a portrait from a file/content
 * Uri (read with FileUtils) or an http URL (fetched once on a background thread, shown in every view that asked for it
 * meanwhile, and kept in a small cache).
 */
package io.rong.imkit.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.LruCache;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import io.rong.common.FileUtils;

public class AsyncImageView extends ImageView {
    private static final LruCache<String, Bitmap> CACHE = new LruCache<>(64);
    private static final Map<String, List<AsyncImageView>> LOADING = new HashMap<>(); // url -> the views that wait for it
    private static final ExecutorService LOADER = Executors.newFixedThreadPool(2, r -> {
        Thread t = new Thread(r, "rc-avatar");
        t.setDaemon(true);
        return t;
    });
    private String url;
    public AsyncImageView(Context context) { super(context); }
    public AsyncImageView(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setAvatar(final String url, int defaultResId) {
        this.url = url;
        if (defaultResId != 0) setImageResource(defaultResId);
        if (TextUtils.isEmpty(url)) return;
        if (!url.startsWith("http")) { // decoded here: setImageURI would decode while measuring, where a failure throws
            byte[] b = FileUtils.getByteFromUri(Uri.parse(url));
            Bitmap bmp = b == null ? null : BitmapFactory.decodeByteArray(b, 0, b.length);
            if (bmp != null) setImageBitmap(bmp);
            return;
        }
        Bitmap cached = CACHE.get(url);
        if (cached != null) {
            setImageBitmap(cached);
            return;
        }
        synchronized (LOADING) {
            boolean fetching = LOADING.containsKey(url);
            LOADING.computeIfAbsent(url, k -> new ArrayList<>()).add(this);
            if (fetching) return;
        }
        LOADER.execute(() -> {
            try {
                InputStream in = new URL(url).openStream();
                final Bitmap bmp = BitmapFactory.decodeStream(in);
                in.close();
                if (bmp != null) CACHE.put(url, bmp);
                List<AsyncImageView> views;
                synchronized (LOADING) {
                    views = LOADING.remove(url);
                }
                for (AsyncImageView v : views) v.post(() -> { if (bmp != null && url.equals(v.url)) v.setImageBitmap(bmp); }); // each asker still showing it
            } catch (Exception ignored) {
                synchronized (LOADING) {
                    LOADING.remove(url);
                }
            }
        });
    }
}
