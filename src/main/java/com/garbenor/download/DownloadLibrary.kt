/*
 * Keeps the download module's shared settings: the application context, the notification icon, the
 * folder name and the listener for finished APK downloads. init must run before context is read,
 * because the property is lateinit.
 */
package com.garbenor.download

import android.content.Context
import com.garbenor.download.service.ApkDownLoadListener

/**
 * 下载模块入口：保存通知图标、下载目录名与下载完成的监听
 */
object DownloadLibrary {
    lateinit var context: Context
        private set
    var iconRes: Int = 0
        private set
    var packName: String? = null
        private set
    var apkDownLoadListener: ApkDownLoadListener? = null
        private set

    @JvmStatic
    fun init(context: Context, iconRes: Int, callBack: ApkDownLoadListener? = null, packName: String?) {
        // Stores the application context, so an activity passed in is not kept alive by this
        // object.
        this.context = context.applicationContext
        this.iconRes = iconRes
        this.packName = packName
        this.apkDownLoadListener = callBack
    }

    @JvmStatic
    fun setApkDownLoadListener(listener: ApkDownLoadListener?) {
        apkDownLoadListener = listener
    }
}
