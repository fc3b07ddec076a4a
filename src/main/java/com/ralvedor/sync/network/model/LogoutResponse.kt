package com.ralvedor.sync.network.model

import unnamed.JsonField

/**
 * success is an Int, not a Boolean; every field has a default.
 */
data class LogoutResponse(
    @field:JsonField("success") val success: Int = 0,
    @field:JsonField("message") val message: String? = null,
    @field:JsonField("status_code") val statusCode: Int = 0,
)
