/*
 * Callback that receives the local path of a finished APK download.
 */
package com.garbenor.download.service

/**
 * 安装包下载完成的监听
 */
interface ApkDownLoadListener {
    fun downLoadSuccess(path: String?)
}
