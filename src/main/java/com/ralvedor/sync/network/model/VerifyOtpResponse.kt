package com.ralvedor.sync.network.model

import unnamed.bx3

/** Response to an OTP verification. */
data class VerifyOtpResponse(
    @bx3("success") val success: Int = 0,
    @bx3("message") val message: String? = null,
    @bx3("data") val data: VerifyOtpData? = null,
    @bx3("status_code") val statusCode: Int = 0
)
