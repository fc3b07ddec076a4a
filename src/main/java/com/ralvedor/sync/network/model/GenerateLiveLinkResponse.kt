package com.ralvedor.sync.network.model

import unnamed.bx3

/**
 * Response to a generate live link request; data holds the generated link.
 */
data class GenerateLiveLinkResponse(
    @bx3("success") val success: Int = 0,
    @bx3("message") val message: String? = null,
    @bx3("status_code") val statusCode: Int = 0,
    @bx3("data") val data: GenerateLiveLinkData? = null
)
