/*
 * Wraps a MeData payload together with the same success, message and status code fields as the
 * other replies.
 */
package com.ralvedor.sync.network.model

import com.google.gson.annotations.SerializedName

data class MeResponse(
    @field:SerializedName("success") val success: Int = 0,
    @field:SerializedName("data") val data: MeData? = null,
    @field:SerializedName("message") val message: String? = null,
    @field:SerializedName("status_code") val statusCode: Int = 0,
)
