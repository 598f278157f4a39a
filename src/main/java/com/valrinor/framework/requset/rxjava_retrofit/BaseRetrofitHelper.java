/*
 * Builds a Retrofit service proxy backed by an OkHttp client whose interceptor logs each request
 * and response. getApiService calls init, which builds a new Gson, OkHttpClient and Retrofit and
 * stores the last two in fields, then creates the service from that Retrofit. Subclasses can
 * change the logging by overriding getInterceptor, which init calls once per client build.
 * LoggingInterceptor reads copies of both bodies, times the call and logs the text before
 * returning the response unchanged.
 */
package com.valrinor.framework.requset.rxjava_retrofit;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.valrinor.framework.utils.Logger;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.UnsupportedCharsetException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public abstract class BaseRetrofitHelper<API> {

    private Retrofit retrofit;
    private OkHttpClient okHttpClient;

    /**
     * Each call rebuilds the client and Retrofit for the given base URL, so services created
     * earlier keep their own instances; Retrofit rejects a base URL whose path does not end in a
     * slash.
     */
    public API getApiService(Class<API> clz, String BASE_URL) {
        init(BASE_URL);
        return retrofit.create(clz);
    }

    private void init(String BASE_URL) {
        Gson gson = new GsonBuilder()//配置你的Gson
                .create();

        // The 30-second limits apply separately to connecting, each read and each write; failed
        // connections are retried, and both plain and HTTP-to-HTTPS redirects are followed.
        okHttpClient = new OkHttpClient.Builder()
                .retryOnConnectionFailure(true)
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(getInterceptor())
                .followRedirects(true)
                .followSslRedirects(true)
                .build();

        retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(okHttpClient)
                .build();

    }

    /**
     * 可覆盖此方法 使用自定义的日志拦截器
     */
    protected Interceptor getInterceptor() {
        return new LoggingInterceptor();
    }

    public class LoggingInterceptor implements Interceptor {
        private final Charset UTF8 = Charset.forName("UTF-8");

        @Override
        public okhttp3.Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            RequestBody requestBody = request.body();
            String requestContent = null;
            if (requestBody != null) {
                // Writing the body into a separate buffer gives a copy to log, while chain.proceed
                // still sends the original RequestBody.
                okio.Buffer buffer = new okio.Buffer();
                requestBody.writeTo(buffer);
                Charset charset = UTF8;
                MediaType contentType = requestBody.contentType();
                if (contentType != null) {
                    // The charset comes from the Content-Type header when it names one; a body
                    // with no content type is read as UTF-8.
                    charset = contentType.charset(UTF8);
                }
                requestContent = buffer.readString(charset);
            }
            long t1 = System.nanoTime();
            okhttp3.Response response = chain.proceed(request);
            long t2 = System.nanoTime();
            // For example, 1,500,000,000 ns between the two readings gives 1500 ms.
            long tookMs = TimeUnit.NANOSECONDS.toMillis(t2 - t1);
            ResponseBody responseBody = response.body();
            String bodyString = null;
            if (responseBody != null) {
                BufferedSource source = responseBody.source();
                source.request(Long.MAX_VALUE); // Buffer the entire body.
                Buffer buffer = source.buffer();
                Charset charset = UTF8;
                MediaType contentType = responseBody.contentType();
                if (contentType != null) {
                    try {
                        // An unknown charset name in the header makes charset() throw; the trace
                        // is printed and UTF-8 is kept.
                        charset = contentType.charset(UTF8);
                    } catch (UnsupportedCharsetException e) {
                        e.printStackTrace();
                    }
                }
                // Reading from a clone leaves the buffered bytes in place, so the converter
                // downstream can still read the full body.
                bodyString = buffer.clone().readString(charset);
            }
            // Both lines are written after the response arrives; a request without a body logs the
            // text null.
            Logger.e("request", request.method() + "  " + request.url() + "  " + request.headers() + "\n" + requestContent);
            Logger.e("response", response.code() + bodyString);
            return response;
        }
    }


}
