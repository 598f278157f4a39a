package com.valrinor.framework.imagepicker;

import android.app.Activity;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.valrinor.framework.imagepicker.loader.ImageLoader;

import java.io.File;

/**
 * 描述：基于 Glide 的图片加载器
 **/
public class ZImageLoader implements ImageLoader {

    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
        Object source = path != null && path.startsWith("http") ? path : new File(String.valueOf(path));
        Glide.with(activity).load(source).apply(new RequestOptions().override(width, height).centerCrop()).into(imageView);
    }
}
