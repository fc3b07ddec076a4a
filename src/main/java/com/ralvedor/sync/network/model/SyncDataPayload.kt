package com.ralvedor.sync.network.model

import unnamed.bx3

/**
 * currentPage defaults to 1, and locationRoutes may be null, not just empty.
 */
data class SyncDataPayload(
    @bx3("location_routes") val locationRoutes: List<ServerLocationRoute>? = null,
    @bx3("start_sync_time") val startSyncTime: String? = null,
    @bx3("current_page") val currentPage: Int = 1
)
