package com.ralvedor.sync.network.model

import unnamed.bx3

/**
 * Every field has a default, so an empty instance has a null start time and zero counts.
 */
data class SyncInitData(
    @bx3("start_sync_time")
    val startSyncTime: String? = null,
    @bx3("total_records")
    val totalRecords: Int = 0,
    @bx3("total_pages")
    val totalPages: Int = 0
)
