package com.ralvedor.sync.network.model

import unnamed.JsonField

/**
 * Only the uuid and the two flags are required; every other field may be null. Timestamps stay
 * strings, so their format is whatever the caller passes.
 */
data class LocationRouteUploadItem(
    @field:JsonField("location_routes_uuid") val locationRoutesUuid: String,
    @field:JsonField("started_at") val startedAt: String?,
    @field:JsonField("ended_at") val endedAt: String?,
    @field:JsonField("distance_meters") val distanceMeters: Double?,
    @field:JsonField("duration_seconds") val durationSeconds: Double?,
    @field:JsonField("path") val path: String?,
    @field:JsonField("file_path") val filePath: String?,
    @field:JsonField("route_name") val routeName: String?,
    @field:JsonField("is_amazon_sync") val isAmazonSync: Boolean,
    @field:JsonField("is_deleted") val isDeleted: Boolean,
    @field:JsonField("created_at_device") val createdAtDevice: String?,
    @field:JsonField("updated_at_device") val updatedAtDevice: String?,
)
