/*
 * Stand-in for the JRMF red-packet kit, which can't be had: its debug log.
 */
package com.jrmf360.rylib.common.util;

import android.util.Log;

public class LogUtil {
    public static void d(String msg) {
        Log.d("jrmf", String.valueOf(msg));
    }
}
