/*
 * Carries sync-start details read from JSON; missing keys leave the time null and both counts
 * zero.
 */
package com.ralvedor.sync.network.model

import com.google.gson.annotations.SerializedName

data class SyncInitData(
    @SerializedName("start_sync_time")
    val startSyncTime: String? = null,
    @SerializedName("total_records")
    val totalRecords: Int = 0,
    @SerializedName("total_pages")
    val totalPages: Int = 0
)
