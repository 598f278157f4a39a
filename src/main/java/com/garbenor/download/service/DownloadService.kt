/*
 * Downloads the file named by the "url" extra on a background thread, saves it under the app's
 * downloads folder and shows its percent progress in a single notification. While a URL is
 * downloading, another start request for the same URL is ignored. At the end, the thread posts to
 * the main thread to clear the URL, call the APK listener on success, and stop this start request.
 */
package com.garbenor.download.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.support.v4.app.NotificationCompat
import com.garbenor.download.DownloadLibrary
import java.io.File
import java.net.HttpURLConnection
import java.net.URL

/**
 * 在通知栏显示进度下载文件。extras："url" 下载地址；"type" 文件类型，3 为安装包（下载完成后交给
 * DownloadLibrary 的 ApkDownLoadListener 去安装）。
 */
class DownloadService : Service() {
    companion object {
        const val TYPE_APK = 3
        private const val CHANNEL = "download"
        /**
         * Every download uses this one notification id, so concurrent downloads overwrite the same
         * notification.
         */
        private const val NOTIFY_ID = 0x3d1
    }

    private val main = Handler(Looper.getMainLooper())
    /**
     * Holds the URLs currently downloading; it is read and changed only on the main thread, in
     * onStartCommand and in the block posted at the end of download.
     */
    private val running = HashSet<String>()

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val url = intent?.getStringExtra("url")
        val type = intent?.getIntExtra("type", TYPE_APK) ?: TYPE_APK
        // add returns false for a URL that is already running, so a duplicate request is dropped;
        // a missing or empty URL is dropped as well.
        if (url.isNullOrEmpty() || !running.add(url)) return START_NOT_STICKY
        Thread { download(url, type, startId) }.start()
        return START_NOT_STICKY
    }

    private fun download(url: String, type: Int, startId: Int) {
        val nm = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            nm.createNotificationChannel(NotificationChannel(CHANNEL, "下载", NotificationManager.IMPORTANCE_LOW))
        }
        val notify = NotificationCompat.Builder(this, CHANNEL).setSmallIcon(DownloadLibrary.iconRes)
                .setContentTitle(url.substringAfterLast('/')).setOnlyAlertOnce(true)
        // Falls back to internal files when external storage is unavailable, and to the folder
        // "download" when no packName was set.
        val dir = File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) ?: filesDir, DownloadLibrary.packName ?: "download")
        // The file name is the last path segment without its query, so a URL ending in
        // /app.apk?v=2 gives app.apk; an empty result becomes download.apk.
        val file = File(dir.apply { mkdirs() }, url.substringAfterLast('/').substringBefore('?').ifEmpty { "download.apk" })
        var ok = false
        try {
            val conn = URL(url).openConnection() as HttpURLConnection
            if (conn.responseCode != HttpURLConnection.HTTP_OK) throw java.io.IOException("HTTP " + conn.responseCode)
            // contentLength is -1 when the server does not send a length; percent then stays 0 and
            // the bar is indeterminate.
            val total = conn.contentLength
            var done = 0L
            var shown = -1
            conn.inputStream.use { input ->
                file.outputStream().use { out ->
                    val buf = ByteArray(8192)
                    while (true) {
                        val n = input.read(buf)
                        if (n < 0) break
                        out.write(buf, 0, n)
                        done += n
                        // For example, 3,000 of 12,000 bytes gives 25; done is a Long, so done *
                        // 100 does not overflow for large files.
                        val percent = if (total > 0) (done * 100 / total).toInt() else 0
                        // The notification is rebuilt only when the whole percent changes, not on
                        // every 8 KB read.
                        if (percent != shown) {
                            shown = percent
                            nm.notify(NOTIFY_ID, notify.setContentText("正在下载 $percent%").setProgress(100, percent, total <= 0).build())
                        }
                    }
                }
            }
            ok = true
        } catch (e: Exception) {
            // Any failure deletes the partial file, so a truncated file is not left behind.
            file.delete()
        }
        nm.notify(NOTIFY_ID, notify.setContentText(if (ok) "下载完成" else "下载失败").setProgress(0, 0, false).build())
        main.post {
            running.remove(url)
            if (ok && type == TYPE_APK) DownloadLibrary.apkDownLoadListener?.downLoadSuccess(file.absolutePath)
            // stopSelf(startId) stops the service only if this is the most recent start request.
            stopSelf(startId)
        }
    }
}
