/*
 * Carries only success, message and status code, with the same keys and defaults as
 * LogoutResponse.
 */
package com.ralvedor.sync.network.model

import com.google.gson.annotations.SerializedName

data class MessageOnlyResponse(
    @field:SerializedName("success") val success: Int = 0,
    @field:SerializedName("message") val message: String? = null,
    @field:SerializedName("status_code") val statusCode: Int = 0,
)
