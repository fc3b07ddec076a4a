package com.ralvedor.sync.network.model

import com.google.gson.annotations.SerializedName

/** Body for verifying an OTP code. */
data class VerifyOtpRequest(
    @SerializedName("email") val email: String,
    @SerializedName("code") val code: String
)
