package com.ralvedor.sync.network.model

import unnamed.bx3

/**
 * Same fields as the presigned response, so data may also be null.
 */
data class RouteAddUpdateResponse(
    @bx3("success")
    val success: Int = 0,

    @bx3("data")
    val data: RouteAddUpdateData? = null,

    @bx3("message")
    val message: String? = null,

    @bx3("status_code")
    val statusCode: Int = 0
)
