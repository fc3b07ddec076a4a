/*
 * Reads a reply made of an integer success value, an optional message and a status code.
 */
package com.ralvedor.sync.network.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor, and keys
 * missing from the JSON stay 0 or null.
 */
data class LogoutResponse(
    @field:SerializedName("success") val success: Int = 0,
    @field:SerializedName("message") val message: String? = null,
    @field:SerializedName("status_code") val statusCode: Int = 0,
)
