/*
 * Result counts of a route upload plus its failed items; keys absent from the JSON keep 0 and an
 * empty list.
 */
package com.ralvedor.sync.network.model

import com.google.gson.annotations.SerializedName

data class RouteAddUpdateData(
    @SerializedName("total_record_added")
    val totalRecordAdded: Int = 0,

    @SerializedName("total_record_updated")
    val totalRecordUpdated: Int = 0,

    @SerializedName("failed_data")
    val failedData: List<FailedRouteItem> = emptyList()
)
