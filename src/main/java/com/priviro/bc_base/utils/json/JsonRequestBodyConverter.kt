/*
 * Serializes a request object with Gson into an in-memory Okio buffer and wraps the bytes as an
 * OkHttp body for Retrofit.
 */
package com.priviro.bc_base.utils.json

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import okhttp3.MediaType
import okhttp3.RequestBody
import okio.Buffer
import retrofit2.Converter
import java.io.IOException
import java.io.OutputStreamWriter

/** Writes the value as a UTF-8 JSON body with the given adapter. */
class JsonRequestBodyConverter<T>(private val mGson: Gson, private val adapter: TypeAdapter<T>) : Converter<T, RequestBody> {

    @Throws(IOException::class)
    override fun convert(value: T): RequestBody {
        val buffer = Buffer()
        val writer = mGson.newJsonWriter(OutputStreamWriter(buffer.outputStream(), Charsets.UTF_8))
        adapter.write(writer, value)
        // Closing flushes the writer's buffered characters into the buffer. Without it, the body
        // could come out empty or cut short.
        writer.close()
        return RequestBody.create(MediaType.get("application/json; charset=UTF-8"), buffer.readByteString())
    }
}
