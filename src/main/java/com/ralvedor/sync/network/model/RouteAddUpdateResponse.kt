/*
 * Gson envelope for the route add/update reply; absent keys leave success and statusCode 0 and
 * data null.
 */
package com.ralvedor.sync.network.model

import com.google.gson.annotations.SerializedName

data class RouteAddUpdateResponse(
    @SerializedName("success")
    val success: Int = 0,

    @SerializedName("data")
    val data: RouteAddUpdateData? = null,

    @SerializedName("message")
    val message: String? = null,

    @SerializedName("status_code")
    val statusCode: Int = 0
)
