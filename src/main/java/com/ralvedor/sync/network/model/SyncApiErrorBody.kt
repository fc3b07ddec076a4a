/*
 * Error body of a sync API reply; a missing success or status_code stays 0, and a missing message
 * stays null.
 */
package com.ralvedor.sync.network.model

import com.google.gson.annotations.SerializedName

data class SyncApiErrorBody(
    @SerializedName("success") val success: Int = 0,
    @SerializedName("message") val message: String? = null,
    @SerializedName("status_code") val statusCode: Int = 0
)
