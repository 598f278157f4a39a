/*
 * Plugs Gson into Retrofit: for each declared type it asks the factory's one Gson for a
 * TypeAdapter and wraps it in a response or request converter. Both directions share that Gson.
 * The private constructor means instances come only from create(). The no-argument create() builds
 * a Gson that writes null fields instead of dropping them.
 */
package com.priviro.bc_base.utils.json

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

/**
 *  @Description:   Retrofit统一处理json数据
 **/
class JsonConverterFactory private constructor(private val gson: Gson?) : Converter.Factory() {

    init {
        // Rejects a null Gson when the factory is built, so the gson!! in the converter methods
        // below never meets null afterwards.
        if (gson == null) throw NullPointerException("gson == null")
    }

    override fun responseBodyConverter(type: Type?, annotations: Array<out Annotation>?, retrofit: Retrofit?): Converter<ResponseBody, *>? {
        // Gson caches adapters per TypeToken, so repeated calls for the same endpoint type reuse
        // one adapter.
        val adapter = gson!!.getAdapter(TypeToken.get(type!!))
        return JsonResponseBodyConverter(gson, adapter)
    }

    override fun requestBodyConverter(type: Type?, parameterAnnotations: Array<out Annotation>?,
                                      methodAnnotations: Array<out Annotation>?, retrofit: Retrofit?): Converter<*, RequestBody>? {
        val adapter = gson!!.getAdapter(TypeToken.get(type!!))
        return JsonRequestBodyConverter(gson, adapter)
    }

    companion object {
        /**
         * Create an instance using a default `Gson` instance for
         * conversion.
         */
        fun create(): JsonConverterFactory {
            return create(GsonBuilder().serializeNulls().create())
        }

        /**
         * Create an instance using `gson` for conversion.
         */
        fun create(gson: Gson): JsonConverterFactory {
            return JsonConverterFactory(gson)
        }
    }
}
