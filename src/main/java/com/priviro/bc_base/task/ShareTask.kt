/*
 * Reads the whole file at path into memory and emits it as a single ByteArray.
 * Flowable.fromCallable defers the read until the Flowable is subscribed, and each subscription
 * reads the file again.
 */
package com.priviro.bc_base.task

import com.valrinor.framework.abs.task.RxSimpleDataAsyncTask
import io.reactivex.Flowable
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException

class ShareTask(var path: String?) : RxSimpleDataAsyncTask<ByteArray>() {
    override fun loadDataAsyncTask(): Flowable<ByteArray>? = Flowable.fromCallable {
        val bos = ByteArrayOutputStream()
        try {
            //打开文件输入流
            val inStream = FileInputStream(File(path))
            try {
                // Copies the file in 1024-byte chunks until read returns -1. For example, a
                // 2500-byte file is copied as 1024, 1024 and 452 bytes.
                val buffer = ByteArray(1024)
                var len = -1
                len = inStream.read(buffer)
                while (len >= 0) {
                    bos.write(buffer, 0, len)
                    len = inStream.read(buffer)
                }
            } finally {
                inStream.close()
            }
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return@fromCallable bos.toByteArray()
    }

}
