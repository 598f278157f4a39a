package com.garbenor.download.service

import android.app.Service
import android.content.Intent
import android.os.Environment
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.util.Log
import com.garbenor.download.DownloadLibrary
import java.io.File
import java.net.HttpURLConnection
import java.net.URL

/**
 * 后台下载服务：extras "url"（下载地址）与 "type"（下载类型，3 为安装包）。
 * 安装包下载完成后交给 DownloadLibrary 的 ApkDownLoadListener；同一地址正在下载时不重复下载。
 */
class DownloadService : Service() {
    private val main = Handler(Looper.getMainLooper())
    private val running = mutableSetOf<String>()

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val url = intent?.getStringExtra("url")
        val type = intent?.getIntExtra("type", TYPE_APK) ?: TYPE_APK
        if (url.isNullOrEmpty() || !running.add(url)) return START_NOT_STICKY
        Thread {
            val file = try {
                download(url)
            } catch (e: Exception) {
                Log.e(TAG, "download failed: $url", e)
                null
            }
            main.post {
                running.remove(url)
                if (file != null && type == TYPE_APK) DownloadLibrary.apkDownLoadListener?.downLoadSuccess(file.absolutePath)
                if (running.isEmpty()) stopSelf(startId)
            }
        }.start()
        return START_NOT_STICKY
    }

    private fun download(url: String): File {
        val dir = File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) ?: cacheDir, DownloadLibrary.packName ?: "download")
        dir.mkdirs()
        val name = url.substringAfterLast('/').substringBefore('?').ifEmpty { "download.apk" }
        val target = File(dir, name)
        val part = File(dir, "$name.part")
        val connection = URL(url).openConnection() as HttpURLConnection
        try {
            if (connection.responseCode !in 200..299) throw java.io.IOException("HTTP ${connection.responseCode}")
            connection.inputStream.use { input -> part.outputStream().use { input.copyTo(it) } }
        } finally {
            connection.disconnect()
        }
        if (!part.renameTo(target)) throw java.io.IOException("cannot write $target")
        return target
    }

    companion object {
        private const val TAG = "DownloadService"
        const val TYPE_APK = 3
    }
}
