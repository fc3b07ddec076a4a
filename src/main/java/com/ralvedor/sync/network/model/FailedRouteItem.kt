package com.ralvedor.sync.network.model

import unnamed.bx3

/**
 * Location route that failed, with its error and details.
 */
data class FailedRouteItem(
    @bx3("location_routes_uuid") val locationRoutesUuid: String? = null,
    @bx3("error") val error: String? = null,
    @bx3("details") val details: String? = null
)
