package com.ralvedor.sync.network.model

import unnamed.bx3

/**
 * success and statusCode default to 0, so a missing value reads the same as 0.
 */
data class SyncApiErrorBody(
    @bx3("success") val success: Int = 0,
    @bx3("message") val message: String? = null,
    @bx3("status_code") val statusCode: Int = 0
)
