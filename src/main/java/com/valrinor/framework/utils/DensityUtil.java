/*
 * Converts dp to pixels and reads the screen and status bar sizes from the context's resources.
 */
package com.valrinor.framework.utils;

import android.content.Context;

/**
 * 描述：尺寸换算与屏幕尺寸
 **/
public class DensityUtil {

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds positive results to the nearest pixel: 3 dp at density 1.5 gives 4.5 +
        // 0.5, which is 5.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the system has no such dimension, which yields 0.
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
