/*
 * Upload body wrapping the route items under the location_routes key.
 */
package com.ralvedor.sync.network.model

import com.google.gson.annotations.SerializedName

data class RouteAddUpdateRequest(
    @SerializedName("location_routes")
    val locationRoutes: List<LocationRouteUploadItem>
)
