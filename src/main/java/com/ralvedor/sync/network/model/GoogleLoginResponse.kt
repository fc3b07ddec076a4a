package com.ralvedor.sync.network.model

import com.google.gson.annotations.SerializedName

/**
 * Response of signup, login and login_with_google; data holds the user and, once the email is
 * verified, the session token.
 */
data class GoogleLoginResponse(
    @SerializedName("success") val success: Int = 0,
    @SerializedName("message") val message: String? = null,
    @SerializedName("status_code") val statusCode: Int = 0,
    @SerializedName("data") val data: GoogleLoginData? = null,
)
