/*
 * Saves, copies and finds pictures in one fixed folder on external storage. Saving writes a bitmap
 * as JPEG, and copying streams an existing file byte by byte. Both replace any file of the same
 * name and return the new File, or null after an I/O error. A lookup returns the file only if it
 * is already there.
 */
package com.priviro.bc_base.utils

import android.graphics.Bitmap
import android.os.Environment

import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

object CacheUtils {

    /**
     * Built once, when the object is first used, from the external storage root plus a fixed
     * subfolder path that ends in a separator.
     */
    private val picDir = Environment.getExternalStorageDirectory().absolutePath.toString() + File.separator + "priviro/picture/"

    //把图片写入到sd卡保存
    fun savePictureAlbum(bitmap: Bitmap, fileName: String): File? {
        val file = File(picDir, fileName)
        // An old file of that name is deleted first. Otherwise the parent folders are created, so
        // that FileOutputStream can open the path.
        if (file.exists()) {
            file.delete()
        } else {
            val filePic = file.parentFile
            if (!filePic.exists()) {
                filePic.mkdirs()
            }
        }
        try {
            // The use block closes the stream even when compress or flush throws.
            FileOutputStream(file).use { fos ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
                fos.flush()
            }
            return file
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }

        return null
    }

    fun copyPictureAlbum(originalPath: String, fileName: String): File? {
        val fileNewFile = File(picDir, fileName)
        if (fileNewFile.exists()) {
            fileNewFile.delete()
        } else {
            val filePic = fileNewFile.parentFile
            if (!filePic.exists()) {
                filePic.mkdirs()
            }
        }
        try {
            var fosfrom: FileInputStream? = null
            var fosto: FileOutputStream? = null
            try {
                fosfrom = FileInputStream(File(originalPath))
                fosto = FileOutputStream(fileNewFile)
                val bt = ByteArray(1024)
                var c = 0
                // The lambda assigns the read count to c and yields it. The loop therefore copies
                // up to 1024 bytes per pass until read returns -1 at the end of the file.
                while ({ c = fosfrom.read(bt); c }() != -1) {
                    fosto.write(bt, 0, c)
                    fosto.flush()
                }
                return fileNewFile
            } finally {
                fosfrom?.close()
                fosto?.close()
            }
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }

        return null
    }

    //判断手机中图片是否保存，有则返回该文件，没有则返回NULL
    fun isHaveFilePic(fileName: String): File? {
        val file = File(picDir, fileName)
        return if (file.exists()) {
            file
        } else null
    }

}
