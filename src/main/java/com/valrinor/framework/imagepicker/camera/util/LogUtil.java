package com.valrinor.framework.imagepicker.camera.util;

import android.util.Log;

/**
 * 描述：调试日志，固定 tag
 **/
public class LogUtil {
    private static final String TAG = "LogUtil";

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }
}
