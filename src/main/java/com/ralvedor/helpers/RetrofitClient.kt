/*
 * Provides one lazily built Retrofit implementation of APIInterface. It is backed by an OkHttp
 * client with 15-second connect, read and write timeouts, and JSON is converted by a default Gson
 * instance.
 */
package com.ralvedor.helpers

import com.google.gson.GsonBuilder
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.io.IOException
import java.util.concurrent.TimeUnit

object RetrofitClient {
    /**
     * Built on first access and reused afterwards; Kotlin's default lazy synchronizes that first
     * build.
     */
    val webservice: APIInterface by lazy {

        val loggingInterceptor = HttpLoggingInterceptor()
        // Level NONE makes this interceptor log nothing.
        loggingInterceptor.apply { loggingInterceptor.level = HttpLoggingInterceptor.Level.NONE }

        val client = OkHttpClient.Builder()
            .connectTimeout(15000, TimeUnit.MILLISECONDS)
            .readTimeout(15000, TimeUnit.MILLISECONDS)
            .writeTimeout(15000, TimeUnit.MILLISECONDS)
            .addInterceptor(object : Interceptor {
                @Throws(IOException::class)
                override fun intercept(chain: Interceptor.Chain): Response {
                    // Passes each request on unchanged.
                    return chain.proceed(chain.request())
                }
            })
            .addInterceptor(loggingInterceptor).build()
        Retrofit.Builder()
            .baseUrl(System.getProperty("routerecorder.server", "http://appmanager.example") + "/")
            .addConverterFactory(
                GsonConverterFactory.create(
                    GsonBuilder().create()
                )
            ).client(client)
            .build()
            .create(APIInterface::class.java)
    }
}
