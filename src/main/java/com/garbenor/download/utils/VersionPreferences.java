package com.garbenor.download.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.garbenor.download.DownloadLibrary;

/**
 * 下载模块自己的偏好存储（如最近一次检查到的版本号），与应用的 Preferences 分开保存
 */
public class VersionPreferences {
    private static final String NAME = "download_version";

    private static SharedPreferences preferences() {
        return DownloadLibrary.INSTANCE.getContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static String getString(String key, String def) {
        return preferences().getString(key, def);
    }

    public static void saveString(String key, String value) {
        preferences().edit().putString(key, value).apply();
    }
}
