/*
 * Gson reads the server's reply into this type from the success, message and status_code keys, all
 * nullable.
 */
package com.ralvedor.sync.network.model

import com.google.gson.annotations.SerializedName

data class DeviceMetaResponse(
    @SerializedName("success")
    val success: Int?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("status_code")
    val statusCode: Int?
)
