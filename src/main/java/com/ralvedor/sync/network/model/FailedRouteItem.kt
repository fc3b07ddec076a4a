package com.ralvedor.sync.network.model

import com.google.gson.annotations.SerializedName

/**
 * Location route that failed, with its error and details.
 */
data class FailedRouteItem(
    @SerializedName("location_routes_uuid") val locationRoutesUuid: String? = null,
    @SerializedName("error") val error: String? = null,
    @SerializedName("details") val details: String? = null
)
