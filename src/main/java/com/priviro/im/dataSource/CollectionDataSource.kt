/*
 * Loads the collected-message list from the encrypted collectList endpoint and rebuilds each raw
 * entry as a Rong message content chosen by its type. For image, voice and sight entries, the
 * base64 payload is written once to a cache file named from the entry id, and the message is
 * pointed at that file's Uri. requestSuccess records the page size as currentTotal before passing
 * the page to the base class. The parse helpers catch and print their own errors, so an entry
 * whose payload fails to decode still appears in the list.
 */
package com.priviro.im.dataSource

import android.net.Uri
import android.text.TextUtils
import android.util.Base64

import com.priviro.bc_base.entity.CollectMessage
import com.priviro.bc_base.entity.ListModel
import com.priviro.bc_base.http.Encryption
import com.priviro.bc_base.http.RetrofitHelper
import com.valrinor.framework.ZhtLibrary
import com.valrinor.framework.abs.datasource.RxDataSource
import com.valrinor.framework.abs.entity.ResultEntity
import com.valrinor.framework.mvchelper.mvc.ResponseSender
import com.valrinor.framework.utils.DataCache
import com.valrinor.framework.utils.md5.MD5

import io.reactivex.Flowable
import io.rong.imlib.model.MessageContent
import io.rong.message.ImageMessage
import io.rong.message.SightMessage
import io.rong.message.TextMessage
import io.rong.message.VoiceMessage

import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.HashMap

class CollectionDataSource : RxDataSource<CollectMessage, ListModel<CollectMessage>>() {

    override fun loadListFromNetWork(params: HashMap<String, Any?>): Flowable<ResultEntity<ListModel<CollectMessage>>>? {
        // The request parameters are encrypted before they are sent.
        return RetrofitHelper.getApi().collectList(Encryption.encryption(params)).map {

            val result = ResultEntity<ListModel<CollectMessage>>()
            // data is set to an empty list before the response is checked, so a null server
            // payload yields an empty list that still carries the server's error and message.
            result.data = ListModel<CollectMessage>()
            result.error = it.error
            result.message = it.message
            val listModel = it.data ?: return@map result
            for (collect in listModel.list) {
                var content: MessageContent
                // Type 1 is text, 2 is image and 3 is voice; every other value, null included, is
                // treated as a short video.
                when {
                    collect.type == 1 -> //文本消息
                        content = TextMessage(collect.content?.toByteArray())
                    collect.type == 2 -> {//图片消息
                        content = ImageMessage(collect.content?.toByteArray())
                        // id!! throws for an entry without an id, and an exception inside map ends
                        // the stream with an error, so the whole page fails.
                        parseImage(collect.id!!, content)
                    }
                    collect.type == 3 -> {//语音
                        content = VoiceMessage(collect.content?.toByteArray())
                        parseVoice(collect.id!!, content)
                    }
                    else -> {//小视频
                        content = SightMessage(collect.content?.toByteArray())
                        parseSight(collect.id!!, content)
                    }
                }

                val collectMessage = CollectMessage(collect.id)
                collectMessage.content = content
                collectMessage.c_time = collect.c_time
                collectMessage.type = collect.type
                result.data!!.list.add(collectMessage)
            }
            result
        }

    }

    override fun requestSuccess(sender: ResponseSender<ListModel<CollectMessage>>?, dataSource: ListModel<CollectMessage>?) {
        // Throws if dataSource is null; otherwise currentTotal becomes the size of this page only.
        currentTotal = dataSource?.list!!.size
        super.requestSuccess(sender, dataSource)
    }

    private fun parseVoice(id: Int, voiceMessage: VoiceMessage) {
        try {
            val picBase64 = voiceMessage.base64
            // For an Int, hashCode is the value itself, so id 42 gives "42_voice_collection", and
            // the cache file is the MD5 of that name plus ".amr".
            val fileName = id.hashCode().toString() + "_voice_collection"
            var cachePath = DataCache.getVoiceCacheDir(ZhtLibrary.getContext()) + MD5.getStringMD5(fileName) + ".amr"
            var file = File(cachePath)
            // Writes only when there is a payload and no file exists yet; an existing file is
            // reused without checking its contents.
            if (!TextUtils.isEmpty(picBase64) && !file.exists()) {
                try {
                    // Malformed base64 throws IllegalArgumentException, which is caught, and file
                    // keeps the computed cache path.
                    val data = Base64.decode(picBase64, Base64.NO_WRAP)
                    val cacheDir = DataCache.getVoiceCacheDir(ZhtLibrary.getContext())
                    file = saveFile(data, cacheDir, MD5.getStringMD5(fileName) + ".amr")
                } catch (ex: IllegalArgumentException) {
                    ex.printStackTrace()
                } catch (ex: IOException) {
                    ex.printStackTrace()
                }

            }
            // Set whether or not the write succeeded, so the Uri can point to a path that does not
            // exist.
            voiceMessage.uri = Uri.fromFile(file)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @Throws(IOException::class)
    private fun saveFile(data: ByteArray, packPath: String, fileName: String): File {
        val dirPath = File(packPath)
        if (!dirPath.exists()) {
            dirPath.mkdirs()
        }
        // packPath and fileName are joined with no separator, the same way cachePath is built in
        // the callers, which is why the saved file matches the path they check for.
        val filePath = File(packPath + fileName)
        // use closes the stream even if write throws; the IOException still reaches the caller.
        BufferedOutputStream(FileOutputStream(filePath)).use { bos ->
            bos.write(data)
            bos.flush()
        }
        return filePath
    }

    private fun parseSight(id: Int, sightMessage: SightMessage) {
        try {
            val picBase64 = sightMessage.base64
            // The "_sight_collection" suffix keeps this thumbnail's name apart from an image with
            // the same id, since both are stored in the picture cache as .jpg.
            val fileName = id.hashCode().toString() + "_sight_collection"
            var cachePath = DataCache.getPicCacheDir(ZhtLibrary.getContext()) + MD5.getStringMD5(fileName) + ".jpg"

            var file = File(cachePath)
            if (!TextUtils.isEmpty(picBase64) && !file.exists()) {
                try {
                    val data = Base64.decode(picBase64, Base64.NO_WRAP)
                    val cacheDir = DataCache.getPicCacheDir(ZhtLibrary.getContext())
                    file = saveFile(data, cacheDir, MD5.getStringMD5(fileName) + ".jpg")
                } catch (ex: IllegalArgumentException) {
                    ex.printStackTrace()
                } catch (ex: IOException) {
                    ex.printStackTrace()
                }

            }

            // Only the thumbnail Uri is set from the cached payload.
            sightMessage.thumbUri = Uri.fromFile(file)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun parseImage(id: Int, imageMessage: ImageMessage) {
        try {
            val picBase64 = imageMessage.base64
            // The "_image_collection" suffix separates this file from a sight thumbnail with the
            // same id in the same directory.
            val fileName = id.hashCode().toString() + "_image_collection"
            var cachePath = DataCache.getPicCacheDir(ZhtLibrary.getContext()) + MD5.getStringMD5(fileName) + ".jpg"

            var file = File(cachePath)
            if (!TextUtils.isEmpty(picBase64) && !file.exists()) {
                try {
                    val data = Base64.decode(picBase64, Base64.NO_WRAP)
                    val cacheDir = DataCache.getPicCacheDir(ZhtLibrary.getContext())
                    file = saveFile(data, cacheDir, MD5.getStringMD5(fileName) + ".jpg")
                } catch (ex: IllegalArgumentException) {
                    ex.printStackTrace()
                } catch (ex: IOException) {
                    ex.printStackTrace()
                }

            }

            // As in the other helpers, the Uri is set even when nothing was written.
            imageMessage.thumUri = Uri.fromFile(file)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
