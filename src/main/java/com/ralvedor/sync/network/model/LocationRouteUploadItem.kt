/*
 * Describes one location route record for upload; Gson writes each property under the snake_case
 * key given in its SerializedName annotation.
 */
package com.ralvedor.sync.network.model

import com.google.gson.annotations.SerializedName

/**
 * The UUID and both Boolean flags are non-null, so they are always written; Gson leaves out null
 * optional fields unless serializeNulls is enabled.
 */
data class LocationRouteUploadItem(
    @field:SerializedName("location_routes_uuid") val locationRoutesUuid: String,
    @field:SerializedName("started_at") val startedAt: String?,
    @field:SerializedName("ended_at") val endedAt: String?,
    @field:SerializedName("distance_meters") val distanceMeters: Double?,
    @field:SerializedName("duration_seconds") val durationSeconds: Double?,
    @field:SerializedName("path") val path: String?,
    @field:SerializedName("file_path") val filePath: String?,
    @field:SerializedName("route_name") val routeName: String?,
    @field:SerializedName("is_amazon_sync") val isAmazonSync: Boolean,
    @field:SerializedName("is_deleted") val isDeleted: Boolean,
    @field:SerializedName("created_at_device") val createdAtDevice: String?,
    @field:SerializedName("updated_at_device") val updatedAtDevice: String?,
)
