package com.ralvedor.sync.network.model

import com.google.gson.annotations.SerializedName

/**
 * Data object inside the generate link response.
 */
data class GenerateLiveLinkData(
    @SerializedName("unique_code") val uniqueCode: String? = null,
    @SerializedName("expires_at") val expiresAt: String? = null,
    @SerializedName("user_name") val userName: String? = null,
    @SerializedName("share_url") val shareUrl: String? = null
)
