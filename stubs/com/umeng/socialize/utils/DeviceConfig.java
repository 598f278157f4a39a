/*
 * Stand-in for the Umeng share SDK, which can't be had: the application context it was set up with.
 */
package com.umeng.socialize.utils;

import android.content.Context;

public class DeviceConfig {
    public static Context context;
}
