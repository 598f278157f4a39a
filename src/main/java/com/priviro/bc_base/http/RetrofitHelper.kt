/*
 * Builds one shared Api service from the base helper with a fixed base URL. It installs an
 * interceptor that adds a "uid" header to each request and logs the request body and the response
 * body after the call completes.
 */
package com.priviro.bc_base.http

import android.text.TextUtils

import com.priviro.bc_base.utils.AppConfig
import com.priviro.bc_base.utils.StringUtils
import com.valrinor.framework.requset.rxjava_retrofit.BaseRetrofitHelper
import com.valrinor.framework.utils.Logger

import java.nio.charset.Charset
import java.nio.charset.UnsupportedCharsetException
import java.util.concurrent.TimeUnit

import kotlin.LazyThreadSafetyMode

import okhttp3.Interceptor
import okhttp3.Response

import okio.Buffer

class RetrofitHelper private constructor() : BaseRetrofitHelper<Api>() {
    companion object {
        /**
         * Renames the property's JVM getter to api() so it does not clash with the explicit
         * getApi() below; the SYNCHRONIZED lazy block builds the service only once, on first
         * access.
         */
        @get:JvmName("api")
        val api by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            RetrofitHelper().getApiService(Api::class.java, "http://app.example")
        }

        @JvmStatic
        fun getApi(): Api = api
    }

    override fun getInterceptor(): Interceptor {
        return LoggingInterceptor()
    }

    /**
     * 日志拦截器
     */
    inner class LoggingInterceptor : Interceptor {
        private val UTF8 = Charset.forName("UTF-8")

        override fun intercept(chain: Interceptor.Chain): Response {
            //获取request
            val request = chain.request()
            //获取请求
            val requestBody = request.body()
            var requestStartMessage: String? = null
            val builder = request.newBuilder()
            val userId = AppConfig.instance.user.userId
            // The header is "0" when the user id is empty; otherwise it is the id after
            // StringUtils.clearPrefixById.
            builder.addHeader("uid", if (TextUtils.isEmpty(userId)) "0" else StringUtils.clearPrefixById(userId))
            //获取请求参数
            if (requestBody != null) {//求参是否为null
                val buffer = Buffer()
                // The body is copied into a local buffer only for logging, and the same
                // requestBody object is reused when the request is rebuilt.
                requestBody.writeTo(buffer)
                var charset: Charset? = UTF8
                val contentType = requestBody.contentType()
                if (contentType != null) {
                    charset = contentType.charset(UTF8)
                }
                //获取请求参数
                requestStartMessage = buffer.readString(charset!!)//请求参数内容
            }
            val newRequest = builder
                    .method(request.method(), requestBody).build()

            val startNs = System.nanoTime()
            val response = chain.proceed(newRequest)
            val tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs)
            var responseBodyString: String? = null
            //获取返回
            val responseBody = response.body()
            if (responseBody != null) {
                val source = responseBody.source()
                // Buffers the whole response; the clone below is read instead of the source, so
                // the body is still unread for whoever consumes the returned response.
                source.request(java.lang.Long.MAX_VALUE)//读取全部body内容
                var buffer = source.buffer()

                var charset: Charset? = UTF8
                val contentType = responseBody.contentType()
                if (contentType != null) {
                    try {
                        charset = contentType.charset(UTF8)
                    } catch (e: UnsupportedCharsetException) {
                        e.printStackTrace()
                    }

                }

                buffer = buffer.clone()//获取返回字符串内容
                responseBodyString = buffer.readString(charset!!)
            }

            // Both logs run after the call returns, so the request line shows the rebuilt request
            // with the added uid header.
            Logger.e("request", newRequest.method() + "  " + newRequest.url() + "  " + newRequest.headers() + "\n" +

                    requestStartMessage)
            Logger.e("response", response.code().toString() + "" + responseBodyString!!)
            return response
        }
    }
}
