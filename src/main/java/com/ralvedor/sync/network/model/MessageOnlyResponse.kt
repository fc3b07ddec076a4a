package com.ralvedor.sync.network.model

import unnamed.JsonField

/**
 * Same fields and defaults as LogoutResponse; there is no data field.
 */
data class MessageOnlyResponse(
    @field:JsonField("success") val success: Int = 0,
    @field:JsonField("message") val message: String? = null,
    @field:JsonField("status_code") val statusCode: Int = 0,
)
