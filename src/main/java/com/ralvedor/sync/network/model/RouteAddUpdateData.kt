package com.ralvedor.sync.network.model

import unnamed.bx3

/**
 * Counts default to zero and failed items to an empty list.
 */
data class RouteAddUpdateData(
    @bx3("total_record_added")
    val totalRecordAdded: Int = 0,

    @bx3("total_record_updated")
    val totalRecordUpdated: Int = 0,

    @bx3("failed_data")
    val failedData: List<FailedRouteItem> = emptyList()
)
