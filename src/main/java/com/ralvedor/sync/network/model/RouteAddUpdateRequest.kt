package com.ralvedor.sync.network.model

import unnamed.bx3

/**
 * All routes to add or update go together in one request.
 */
data class RouteAddUpdateRequest(
    @bx3("location_routes")
    val locationRoutes: List<LocationRouteUploadItem>
)
