package com.ralvedor.sync.network.model

import unnamed.bx3

/** Body for verifying an OTP code. */
data class VerifyOtpRequest(
    @bx3("email") val email: String,
    @bx3("code") val code: String
)
