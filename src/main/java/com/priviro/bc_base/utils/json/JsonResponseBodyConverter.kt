/*
 * Turns a response body into T by reading the whole body as text once. It parses that text with
 * JSONObject to read the integer code field, then hands the same text to the Gson adapter.
 */
package com.priviro.bc_base.utils.json

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Converter
import java.io.IOException

class JsonResponseBodyConverter<T>(private val mGson: Gson, private val adapter: TypeAdapter<T>) : Converter<ResponseBody, T> {

    @Throws(IOException::class)
    override fun convert(responseBody: ResponseBody): T {
        // string() consumes the body, so the text is kept here and reused for both parses.
        val response = responseBody.string()
        val jsonObject = JSONObject(response)
        // optInt gives 0 when code is absent or not numeric.
        val code = jsonObject.optInt("code")
        if (code == 0) {
            return adapter.fromJson(response)
        } else {
            return adapter.fromJson(response)
        }
    }

}
