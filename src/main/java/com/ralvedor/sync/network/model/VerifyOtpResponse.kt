package com.ralvedor.sync.network.model

import com.google.gson.annotations.SerializedName

/** Response to an OTP verification. */
data class VerifyOtpResponse(
    @SerializedName("success") val success: Int = 0,
    @SerializedName("message") val message: String? = null,
    @SerializedName("data") val data: VerifyOtpData? = null,
    @SerializedName("status_code") val statusCode: Int = 0
)
