/*
 * Hands a downloaded APK to the system installer. On Android 8.0 and later, startInstall first
 * checks whether this app may install packages. If it may not, startInstall opens that settings
 * screen and the caller calls installApk once the result comes back. Otherwise startInstall
 * installs at once.
 */
package com.garbenor.download.utils

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.support.v4.content.FileProvider
import java.io.File

object Utils {
    /**
     * 安装下载好的安装包；8.0 起未允许安装未知来源应用时，先打开本应用的该项设置，
     * 设置返回后调用方以 requestCode 收到结果，再调用 installApk。
     */
    @JvmStatic
    fun startInstall(activity: Activity, apkPath: String, requestCode: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !activity.packageManager.canRequestPackageInstalls()) {
            val intent = Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:" + activity.packageName))
            activity.startActivityForResult(intent, requestCode)
        } else {
            installApk(activity, apkPath)
        }
    }

    /** 打开系统安装界面 */
    @JvmStatic
    fun installApk(activity: Activity, apkPath: String) {
        val file = File(apkPath)
        val intent = Intent(Intent.ACTION_VIEW).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            // From Android 7.0 the code passes a content URI from a FileProvider instead of a file
            // URI. The provider's authority must be the package name plus ".provider", and the
            // installer is given read permission.
            FileProvider.getUriForFile(activity, activity.packageName + ".provider", file)
        } else {
            Uri.fromFile(file)
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive")
        activity.startActivity(intent)
    }
}
