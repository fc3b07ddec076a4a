package com.ralvedor.sync.network.model

import unnamed.bx3

/**
 * Every field has a default, so data may be null and must be checked.
 */
data class PresignedUrlResponse(
    @bx3("success")
    val success: Int = 0,

    @bx3("data")
    val data: PresignedUrlData? = null,

    @bx3("message")
    val message: String? = null,

    @bx3("status_code")
    val statusCode: Int = 0
)
