package com.ralvedor.sync.network.model

import unnamed.bx3

/**
 * success and statusCode are plain Ints defaulting to zero, while data and message default to
 * null.
 */
data class SyncInitResponse(
    @bx3("success")
    val success: Int = 0,
    @bx3("data")
    val data: SyncInitData? = null,
    @bx3("message")
    val message: String? = null,
    @bx3("status_code")
    val statusCode: Int = 0
)
