package com.ralvedor.sync.network.model

import com.google.gson.annotations.SerializedName

/**
 * Response to a generate live link request; data holds the generated link.
 */
data class GenerateLiveLinkResponse(
    @SerializedName("success") val success: Int = 0,
    @SerializedName("message") val message: String? = null,
    @SerializedName("status_code") val statusCode: Int = 0,
    @SerializedName("data") val data: GenerateLiveLinkData? = null
)
