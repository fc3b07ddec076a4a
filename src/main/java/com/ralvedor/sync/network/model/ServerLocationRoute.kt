/*
 * Holds one location route as a sync server's JSON carries it, with Gson mapping snake_case and
 * camelCase keys onto properties through SerializedName. Timestamps stay the unparsed strings the
 * server sends.
 */
package com.ralvedor.sync.network.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a null default, so a key missing from the JSON leaves that property null.
 * isSync is an Int, unlike the Boolean flags.
 */
data class ServerLocationRoute(
    @SerializedName("_id") val id: String? = null,
    @SerializedName("user_id") val userId: String? = null,
    @SerializedName("location_routes_uuid") val locationRoutesUuid: String? = null,
    @SerializedName("started_at") val startedAt: String? = null,
    @SerializedName("ended_at") val endedAt: String? = null,
    @SerializedName("distance_meters") val distanceMeters: Double? = null,
    @SerializedName("duration_seconds") val durationSeconds: Double? = null,
    @SerializedName("path") val path: String? = null,
    @SerializedName("file_path") val filePath: String? = null,
    @SerializedName("route_name") val routeName: String? = null,
    @SerializedName("is_amazon_sync") val isAmazonSync: Boolean? = null,
    @SerializedName("createdAt") val createdAt: String? = null,
    @SerializedName("updatedAt") val updatedAt: String? = null,
    @SerializedName("created_at_device") val createdAtDevice: String? = null,
    @SerializedName("updated_at_device") val updatedAtDevice: String? = null,
    @SerializedName("is_deleted") val isDeleted: Boolean? = null,
    @SerializedName("is_sync") val isSync: Int? = null
)
