/*
 * Wraps Glide loads into an ImageView with a few preset request options: plain, center-crop,
 * circle crop, center-crop with rounded corners, and no caching. Every string and Uri variant goes
 * through load, which skips the request when the context or view is null or the context is a
 * destroyed Activity; the resource-id variant repeats that check itself. Glide.with(context) ties
 * each request to that context's lifecycle.
 */
package com.valrinor.framework.utils.glid;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**
 * 描述：Glide 加载图片。context 为空或 Activity 已销毁时不加载
 **/
public class GlideUtils {

    private static void load(Context context, String url, ImageView imageView, RequestOptions options) {
        // The isDestroyed check is needed because Glide.with rejects an Activity that has already
        // been destroyed, and this way the call is simply dropped.
        if (context == null || imageView == null
                || (context instanceof Activity && ((Activity) context).isDestroyed())) {
            return;
        }
        Glide.with(context).load(url).apply(options).into(imageView);
    }

    public static void loadImage(Context context, String url, ImageView imageView) {
        // Empty options mean no transformation, so the view's own scale type decides how the image
        // fits.
        load(context, url, imageView, new RequestOptions());
    }

    /**
     * A drawable or mipmap of the app, by resource id.
     */
    public static void loadImage(Context context, int resId, ImageView imageView) {
        if (context == null || imageView == null
                || (context instanceof Activity && ((Activity) context).isDestroyed())) {
            return;
        }
        // The resource id goes to Glide directly, with no extra options.
        Glide.with(context).load(resId).into(imageView);
    }

    public static void loadCenterCropImage(Context context, String url, ImageView imageView) {
        load(context, url, imageView, RequestOptions.centerCropTransform());
    }

    public static void loadCenterCropImage(Context context, android.net.Uri uri, ImageView imageView) {
        // A null Uri becomes a null model rather than the string "null".
        load(context, uri == null ? null : uri.toString(), imageView, RequestOptions.centerCropTransform());
    }

    public static void loadCircleImage(Context context, String url, ImageView imageView) {
        load(context, url, imageView, RequestOptions.circleCropTransform());
    }

    /**
     * @param radius 圆角半径，px
     */
    public static void loadRoundImage(Context context, String url, ImageView imageView, int radius) {
        // CenterCrop runs first so the corners are rounded on the already cropped bitmap; in the
        // other order the crop would cut the rounded corners away. Radii of zero or less are
        // raised to 1 px.
        load(context, url, imageView, new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(Math.max(1, radius))));
    }

    /**
     * 不使用内存与磁盘缓存，用于同名文件内容会变的图片
     */
    public static void loadNoCache(Context context, String url, ImageView imageView) {
        // Every call reads from the source again; nothing is kept for later loads of the same url.
        load(context, url, imageView, new RequestOptions().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE));
    }
}
