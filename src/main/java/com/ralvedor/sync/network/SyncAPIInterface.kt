/*
 * Retrofit declarations for the sync and account backend, with every path relative to the base URL
 * of the Retrofit instance that builds this interface. Each method returns an unexecuted Call,
 * which the caller must run with execute or enqueue. Live location sharing spans three calls:
 * generate a link, post location fixes under its unique code, then expire it. Sync has an init
 * call plus a paged data call that take the same last sync time and collection. No method takes a
 * header parameter, so any credentials must be attached outside these declarations.
 */
package com.ralvedor.sync.network

import com.ralvedor.sync.network.model.AddLiveLocationRequest
import com.ralvedor.sync.network.model.AddLiveLocationResponse
import com.ralvedor.sync.network.model.ChangePasswordRequest
import com.ralvedor.sync.network.model.EmailLoginRequest
import com.ralvedor.sync.network.model.EmailSignupRequest
import com.ralvedor.sync.network.model.ExpireLiveLinkRequest
import com.ralvedor.sync.network.model.ExpireLiveLinkResponse
import com.ralvedor.sync.network.model.ForgotPasswordRequest
import com.ralvedor.sync.network.model.GenerateLiveLinkRequest
import com.ralvedor.sync.network.model.GenerateLiveLinkResponse
import com.ralvedor.sync.network.model.GoogleLoginRequest
import com.ralvedor.sync.network.model.GoogleLoginResponse
import com.ralvedor.sync.network.model.LogoutResponse
import com.ralvedor.sync.network.model.MeResponse
import com.ralvedor.sync.network.model.MessageOnlyResponse
import com.ralvedor.sync.network.model.PresignedUrlRequest
import com.ralvedor.sync.network.model.PresignedUrlResponse
import com.ralvedor.sync.network.model.ResetPasswordRequest
import com.ralvedor.sync.network.model.RouteAddUpdateRequest
import com.ralvedor.sync.network.model.RouteAddUpdateResponse
import com.ralvedor.sync.network.model.SyncDataResponse
import com.ralvedor.sync.network.model.SyncInitResponse
import com.ralvedor.sync.network.model.UpdateProfileRequest
import com.ralvedor.sync.network.model.VerifyOtpRequest
import com.ralvedor.sync.network.model.VerifyOtpResponse

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface SyncAPIInterface {
    @POST("v1/live-location-share/link")
    fun generateLiveLocationLink(
        @Body request: GenerateLiveLinkRequest
    ): Call<GenerateLiveLinkResponse>

    /**
     * Both query values are non-null Strings, so Retrofit always sends them, as in
     * last_sync_time=X&collection=Y.
     */
    @GET("v1/sync/init")
    fun syncInit(
        @Query("last_sync_time") lastSyncTime: String,
        @Query("collection") collection: String
    ): Call<SyncInitResponse>

    /**
     * Only the page number differs between requests that share a last_sync_time and collection.
     */
    @GET("v1/sync/data")
    fun syncData(
        @Query("last_sync_time") lastSyncTime: String,
        @Query("page") page: Int,
        @Query("collection") collection: String
    ): Call<SyncDataResponse>

    @POST("v1/location_routes/add_update")
    fun addUpdateLocationRoutes(
        @Body request: RouteAddUpdateRequest
    ): Call<RouteAddUpdateResponse>

    /**
     * Retrofit URL-encodes uniqueCode before putting it into the {unique_code} path segment, so
     * reserved characters in a code are escaped.
     */
    @POST("v1/live-location-share/{unique_code}/location")
    fun addLiveLocation(
        @Path("unique_code") uniqueCode: String,
        @Body request: AddLiveLocationRequest
    ): Call<AddLiveLocationResponse>

    @POST("v1/live-location-share/expire")
    fun expireLiveLocation(
        @Body request: ExpireLiveLinkRequest
    ): Call<ExpireLiveLinkResponse>

    // ------------------------------------------------------------------------
    // Auth APIs
    // ------------------------------------------------------------------------
    @POST("signup")
    fun signupWithEmail(
        @Body request: EmailSignupRequest
    ): Call<GoogleLoginResponse>

    /**
     * Signup, email login and Google login all deserialize into GoogleLoginResponse, so they share
     * one response shape. Unlike the endpoints above, the auth paths have no v1/ prefix.
     */
    @POST("login")
    fun loginWithEmail(
        @Body request: EmailLoginRequest
    ): Call<GoogleLoginResponse>

    @POST("login_with_google")
    fun loginWithGoogle(
        @Body request: GoogleLoginRequest
    ): Call<GoogleLoginResponse>

    @POST("verify_otp")
    fun verifyOtp(
        @Body request: VerifyOtpRequest
    ): Call<VerifyOtpResponse>

    /**
     * forgotPassword, resetPassword, changePassword, updateProfile and requestDeleteAccount all
     * expect the same MessageOnlyResponse.
     */
    @POST("forgot_password")
    fun forgotPassword(
        @Body request: ForgotPasswordRequest
    ): Call<MessageOnlyResponse>

    @POST("reset_password")
    fun resetPassword(
        @Body request: ResetPasswordRequest
    ): Call<MessageOnlyResponse>

    @POST("change_password")
    fun changePassword(
        @Body request: ChangePasswordRequest
    ): Call<MessageOnlyResponse>

    @POST("update_profile")
    fun updateProfile(
        @Body request: UpdateProfileRequest
    ): Call<MessageOnlyResponse>

    @POST("presigned_url")
    fun getPresignedUrl(
        @Body request: PresignedUrlRequest
    ): Call<PresignedUrlResponse>

    /**
     * getMe, logout and requestDeleteAccount send no body or parameters, so only what the HTTP
     * client adds can identify the user.
     */
    @GET("me")
    fun getMe(): Call<MeResponse>

    @POST("logout")
    fun logout(): Call<LogoutResponse>

    @DELETE("delete")
    fun requestDeleteAccount(): Call<MessageOnlyResponse>
}
