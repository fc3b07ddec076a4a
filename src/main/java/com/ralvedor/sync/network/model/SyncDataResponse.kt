/*
 * Wraps a sync reply: success and status_code default to 0, while data and message stay null when
 * the server omits them.
 */
package com.ralvedor.sync.network.model

import com.google.gson.annotations.SerializedName

data class SyncDataResponse(
    @SerializedName("success") val success: Int = 0,
    @SerializedName("data") val data: SyncDataPayload? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("status_code") val statusCode: Int = 0
)
