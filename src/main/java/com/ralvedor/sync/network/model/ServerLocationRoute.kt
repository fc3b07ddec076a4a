package com.ralvedor.sync.network.model

import unnamed.bx3

/**
 * Every field is nullable and defaults to null, so callers must handle any of them being absent.
 * isSync is an Int while isDeleted and isAmazonSync are Booleans, so keep these types distinct.
 */
data class ServerLocationRoute(
    @bx3("_id") val id: String? = null,
    @bx3("user_id") val userId: String? = null,
    @bx3("location_routes_uuid") val locationRoutesUuid: String? = null,
    @bx3("started_at") val startedAt: String? = null,
    @bx3("ended_at") val endedAt: String? = null,
    @bx3("distance_meters") val distanceMeters: Double? = null,
    @bx3("duration_seconds") val durationSeconds: Double? = null,
    @bx3("path") val path: String? = null,
    @bx3("file_path") val filePath: String? = null,
    @bx3("route_name") val routeName: String? = null,
    @bx3("is_amazon_sync") val isAmazonSync: Boolean? = null,
    @bx3("createdAt") val createdAt: String? = null,
    @bx3("updatedAt") val updatedAt: String? = null,
    @bx3("created_at_device") val createdAtDevice: String? = null,
    @bx3("updated_at_device") val updatedAtDevice: String? = null,
    @bx3("is_deleted") val isDeleted: Boolean? = null,
    @bx3("is_sync") val isSync: Int? = null
)
