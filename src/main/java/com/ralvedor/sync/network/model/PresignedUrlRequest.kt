package com.ralvedor.sync.network.model

import unnamed.bx3

/**
 * Both fields are non-null, so callers must always give a route UUID and content type.
 */
data class PresignedUrlRequest(
    @bx3("route_uuid")
    val routeUuid: String,

    @bx3("content_type")
    val contentType: String
)
