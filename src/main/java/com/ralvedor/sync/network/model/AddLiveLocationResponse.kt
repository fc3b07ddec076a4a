package com.ralvedor.sync.network.model

import com.google.gson.annotations.SerializedName

// Response for POST v1/live-location-share/{unique_code}/location.
data class AddLiveLocationResponse(
    @SerializedName("success")
    val success: Int = 0,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("status_code")
    val statusCode: Int = 0,
    @SerializedName("data")
    val data: AddLiveLocationData? = null
)
