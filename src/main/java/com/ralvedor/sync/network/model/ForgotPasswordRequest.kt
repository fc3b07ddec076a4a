package com.ralvedor.sync.network.model

import com.google.gson.annotations.SerializedName

/**
 * Request body for a forgotten password.
 */
data class ForgotPasswordRequest(
    @SerializedName("email") val email: String
)
