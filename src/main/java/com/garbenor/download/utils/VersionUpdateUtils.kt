/*
 * Reads the installed versionName and compares it with the remote release code in isNewer. Then it
 * either shows a toast or shows a provider dialog whose confirm button starts DownloadService with
 * the APK URL.
 */
package com.garbenor.download.utils

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.widget.Toast
import com.garbenor.download.entity.Version
import com.garbenor.download.service.DownloadService

/**
 * 比较服务器版本与本机版本：有新版本时弹出 TipsDialogProvider 给的对话框，确认后由 DownloadService 下载安装包。
 * 强制更新的对话框关不掉：确认下载后仍会再次显示，直到新版本装好。
 * showLatestTip 为 true 时，已是最新版本也提示一下。
 */
class VersionUpdateUtils(private val activity: Activity, private val showLatestTip: Boolean,
                         private val provider: TipsDialogProvider) {

    interface TipsDialogProvider {
        fun getVersionUpdateDialog(version: Version?, confirmClickListener: DialogInterface.OnClickListener?,
                                   cancelClickListener: DialogInterface.OnClickListener?): Dialog

        fun getForceUpdateDialog(version: Version?, onClickListener: DialogInterface.OnClickListener?): Dialog
    }

    fun checkNewVersion(version: Version) {
        val installed = activity.packageManager.getPackageInfo(activity.packageName, 0).versionName
        if (!isNewer(version.releaseCode, installed)) {
            if (showLatestTip) Toast.makeText(activity, "已是最新版本", Toast.LENGTH_SHORT).show()
            return
        }
        val download = DialogInterface.OnClickListener { _, _ -> download(version) }
        val dialog = if (version.mandatory) {
            provider.getForceUpdateDialog(version, download).apply {
                // The isFinishing check keeps the dismissed dialog from being shown again on a
                // window that is going away.
                setCancelable(false)
                setOnDismissListener { if (!activity.isFinishing) show() }
            }
        } else {
            // No cancel listener is passed, so cancelling only does what the provider's dialog
            // does by default.
            provider.getVersionUpdateDialog(version, download, null)
        }
        dialog.show()
    }

    private fun download(version: Version) {
        // With no URL there is nothing to download, so neither the service start nor the toast
        // happens.
        if (version.url.isNullOrEmpty()) return
        activity.startService(Intent(activity, DownloadService::class.java).putExtra("url", version.url)
                .putExtra("type", DownloadService.TYPE_APK))
        Toast.makeText(activity, "已加入下载队列", Toast.LENGTH_SHORT).show()
    }

    /** 按点分的各段数字比较，如 3.2.10 新于 3.2.9 */
    private fun isNewer(remote: String?, local: String?): Boolean {
        // Non-numeric segments count as 0, so "1.a" reads as [1, 0]; a null remote code is never
        // newer.
        val r = remote?.split('.')?.map { it.trim().toIntOrNull() ?: 0 } ?: return false
        // A null installed version becomes an empty list, so any remote code with a non-zero
        // segment counts as newer.
        val l = local?.split('.')?.map { it.trim().toIntOrNull() ?: 0 } ?: emptyList()
        for (i in 0 until maxOf(r.size, l.size)) {
            // Missing segments compare as 0: "2.1" against "2" compares 1 with 0 in the second
            // slot, so the remote is newer.
            val c = r.getOrElse(i) { 0 }.compareTo(l.getOrElse(i) { 0 })
            if (c != 0) return c > 0
        }
        // Reached when every segment is equal, for example "2.0" against "2", so the remote is not
        // newer.
        return false
    }
}
