package com.valrinor.framework.imagepicker.loader;

import android.app.Activity;
import android.widget.ImageView;

/**
 * 描述：图片选择器使用的图片加载器
 **/
public interface ImageLoader {
    void displayImage(Activity activity, String path, ImageView imageView, int width, int height);
}
