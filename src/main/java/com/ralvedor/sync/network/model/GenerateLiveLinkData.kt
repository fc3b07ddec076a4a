package com.ralvedor.sync.network.model

import unnamed.bx3

/**
 * Data object inside the generate link response.
 */
data class GenerateLiveLinkData(
    @bx3("unique_code") val uniqueCode: String? = null,
    @bx3("expires_at") val expiresAt: String? = null,
    @bx3("user_name") val userName: String? = null,
    @bx3("share_url") val shareUrl: String? = null
)
