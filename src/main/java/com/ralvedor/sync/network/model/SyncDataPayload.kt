/*
 * One page of sync data: its routes, the sync start time as a string, and a page number that
 * defaults to 1.
 */
package com.ralvedor.sync.network.model

import com.google.gson.annotations.SerializedName

data class SyncDataPayload(
    @SerializedName("location_routes") val locationRoutes: List<ServerLocationRoute>? = null,
    @SerializedName("start_sync_time") val startSyncTime: String? = null,
    @SerializedName("current_page") val currentPage: Int = 1
)
