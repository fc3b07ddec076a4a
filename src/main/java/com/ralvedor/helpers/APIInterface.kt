package com.ralvedor.helpers

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Retrofit API of the app's ad and settings server (absent from the first commit; written from its
 * callers: RetrofitClient and DependencyProvider create it, and ConfigLoader.api calls
 * getConfiguration("route_recorder", "5.7") for the remote app settings).
 */
interface APIInterface {
    @GET("v1/app-settings")
    fun getConfiguration(@Query("slug") slug: String, @Query("version") version: String): Call<AppSettingsData>
}
