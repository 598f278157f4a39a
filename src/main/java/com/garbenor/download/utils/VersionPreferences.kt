/*
 * Stores strings in the private "download_version" preferences file. Each access goes through
 * DownloadLibrary.context, so init must run first.
 */
package com.garbenor.download.utils

import android.content.Context
import com.garbenor.download.DownloadLibrary

/**
 * 下载模块自己的偏好设置（如服务器上最新的版本号）
 */
object VersionPreferences {
    private val sp get() = DownloadLibrary.context.getSharedPreferences("download_version", Context.MODE_PRIVATE)

    @JvmStatic
    fun getString(key: String, def: String): String = sp.getString(key, def) ?: def

    @JvmStatic
    fun saveString(key: String, value: String) = sp.edit().putString(key, value).apply()
}
