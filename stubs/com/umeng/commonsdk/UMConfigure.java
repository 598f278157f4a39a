/*
 * Stand-in for the Umeng analytics SDK, which can't be had: initialisation is remembered (and the share
 * SDK's DeviceConfig gets the app context) and nothing is sent.
 */
package com.umeng.commonsdk;

import android.content.Context;

import com.umeng.socialize.utils.DeviceConfig;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;
    public static final int DEVICE_TYPE_BOX = 2;
    private static boolean initialized;

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        initialized = true;
        DeviceConfig.context = context.getApplicationContext();
    }

    public static boolean isInit() {
        return initialized;
    }
}
