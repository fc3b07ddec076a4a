/*
 * Gson envelope for the presigned URL reply; absent keys leave success and statusCode 0 and data
 * null.
 */
package com.ralvedor.sync.network.model

import com.google.gson.annotations.SerializedName

data class PresignedUrlResponse(
    @SerializedName("success")
    val success: Int = 0,

    @SerializedName("data")
    val data: PresignedUrlData? = null,

    @SerializedName("message")
    val message: String? = null,

    @SerializedName("status_code")
    val statusCode: Int = 0
)
