package com.ralvedor.sync.network.model

import unnamed.JsonField

/**
 * data may be null; check it before reading name or email.
 */
data class MeResponse(
    @field:JsonField("success") val success: Int = 0,
    @field:JsonField("data") val data: MeData? = null,
    @field:JsonField("message") val message: String? = null,
    @field:JsonField("status_code") val statusCode: Int = 0,
)
