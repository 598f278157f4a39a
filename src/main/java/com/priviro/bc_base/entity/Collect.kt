/*
 * Turns the Base64 text stored under the "content" key of a JSON content string into a file in the
 * voice or picture cache directory. It then keeps that file's Uri in voiceUri or thumbUri. Once a
 * Uri is stored, later calls return it without touching the disk. Bad Base64 input or a write
 * error returns null and leaves the field unset.
 */
package com.priviro.bc_base.entity

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.util.Base64
import com.valrinor.framework.utils.DataCache
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import org.json.JSONObject

class Collect(val id: Int? = 0) {

    var type: Int? = 1
    /**
     * Expected to be a JSON object string; a null or non-JSON value is caught by the general
     * catch, so the parse methods return null.
     */
    var content: String? = ""
    var c_time: String? = ""

    /**
     * Cache for parseVoice; once non-null it is returned as is.
     */
    var voiceUri: Uri? = null
    var thumbUri: Uri? = null

    fun parseVoice(context: Context): Uri? {
        if (voiceUri == null) {
            try {
                // optString gives an empty string when the key is absent, which skips decoding.
                val text = JSONObject(content).optString("content")
                // For an Int id hashCode is the value itself, so id 7 at millisecond 5000 gives
                // "75000.amr"; a null id gives "null5000.amr".
                val filename = "${id?.hashCode()}" + "${System.currentTimeMillis()}" + ".amr"
                var file = File(DataCache.getVoiceCacheDir(context) + filename)
                if (!TextUtils.isEmpty(text) && !file.exists()) {
                    try {
                        // Malformed Base64 throws IllegalArgumentException, which returns null
                        // without caching.
                        val data = Base64.decode(text, Base64.NO_WRAP)
                        file = saveFile(data, DataCache.getVoiceCacheDir(context), filename)
                    } catch (e: IllegalArgumentException) {
                        e.printStackTrace()
                        return null
                    } catch (e: IOException) {
                        e.printStackTrace()
                        return null
                    }
                }
                // Set even when the text was empty, so it can point at a file that does not
                // exist. A decoding or write failure, or a JSON parse error, leaves it null, so
                // the next call tries again.
                voiceUri = Uri.fromFile(file)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return voiceUri
    }

    /**
     * Creates the directory if needed and writes every byte; use closes the stream even when write
     * fails, and an IOException reaches the caller. fileName is appended to filePath with no
     * separator, matching the path the callers build.
     */
    private fun saveFile(bfile: ByteArray, filePath: String, fileName: String): File {
        val dir = File(filePath)
        if (!dir.exists()) {
            dir.mkdirs()
        }
        val thumbFile = File(filePath + fileName)
        BufferedOutputStream(FileOutputStream(thumbFile)).use { os ->
            os.write(bfile)
            os.flush()
        }
        return thumbFile
    }

    /**
     * Same steps as parseVoice, but with the picture cache directory, a .jpg name and the thumbUri
     * cache.
     */
    fun parseSight(context: Context): Uri? {
        if (thumbUri == null) {
            try {
                val text = JSONObject(content).optString("content")
                val filename = "${id?.hashCode()}" + "${System.currentTimeMillis()}" + ".jpg"
                var file = File(DataCache.getPicCacheDir(context) + filename)
                if (!TextUtils.isEmpty(text) && !file.exists()) {
                    try {
                        val data = Base64.decode(text, Base64.NO_WRAP)
                        file = saveFile(data, DataCache.getPicCacheDir(context), filename)
                    } catch (e: IllegalArgumentException) {
                        e.printStackTrace()
                        return null
                    } catch (e: IOException) {
                        e.printStackTrace()
                        return null
                    }
                }
                thumbUri = Uri.fromFile(file)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return thumbUri
    }


}
