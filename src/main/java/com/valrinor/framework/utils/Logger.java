/*
 * Forwards a tag and message to the matching android.util.Log level, but only when LOG_ENABLE is
 * true.
 */
package com.valrinor.framework.utils;

import android.util.Log;

public class Logger {
    /**
     * Because this is false, every method here returns without logging.
     */
    private static final boolean LOG_ENABLE = false;

    public static void v(String tag, String log){
        if(LOG_ENABLE) Log.v(tag,log);
    }

    public static void d(String tag,String log){
        if(LOG_ENABLE) Log.d(tag,log);
    }

    public static void i(String tag,String log){
        if(LOG_ENABLE) Log.i(tag,log);
    }

    public static void w(String tag,String log){
        if(LOG_ENABLE) Log.w(tag,log);
    }

    public static void e(String tag,String log){
        if(LOG_ENABLE) Log.e(tag,log);
    }
}
