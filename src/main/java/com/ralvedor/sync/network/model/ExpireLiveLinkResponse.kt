package com.ralvedor.sync.network.model

import com.google.gson.annotations.SerializedName

/**
 * Response to an expire live link request.
 */
data class ExpireLiveLinkResponse(
    @SerializedName("success") val success: Int = 0,
    @SerializedName("message") val message: String? = null,
    @SerializedName("status_code") val statusCode: Int = 0
)
