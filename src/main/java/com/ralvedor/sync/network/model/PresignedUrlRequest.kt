/*
 * Request body asking for a presigned URL for one route and content type.
 */
package com.ralvedor.sync.network.model

import com.google.gson.annotations.SerializedName

data class PresignedUrlRequest(
    @SerializedName("route_uuid")
    val routeUuid: String,

    @SerializedName("content_type")
    val contentType: String
)
