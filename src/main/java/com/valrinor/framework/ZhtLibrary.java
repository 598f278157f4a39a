/*
 * Both values stay null until init runs. init keeps getApplicationContext() of its argument, so a
 * passed Activity is not held.
 */
package com.valrinor.framework;

import android.content.Context;

/**
 * 描述：框架全局入口，保存应用上下文与 SharedPreferences 名称
 **/
public class ZhtLibrary {
    private static Context context;
    private static String spName;

    public static void init(Context appContext, String preferencesName) {
        context = appContext.getApplicationContext();
        spName = preferencesName;
    }

    public static Context getContext() {
        return context;
    }

    public static String getSpName() {
        return spName;
    }
}
