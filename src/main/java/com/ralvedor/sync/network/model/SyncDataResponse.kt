package com.ralvedor.sync.network.model

import unnamed.bx3

/**
 * data may be null, and success and statusCode default to 0, as in SyncApiErrorBody.
 */
data class SyncDataResponse(
    @bx3("success") val success: Int = 0,
    @bx3("data") val data: SyncDataPayload? = null,
    @bx3("message") val message: String? = null,
    @bx3("status_code") val statusCode: Int = 0
)
