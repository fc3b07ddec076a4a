package com.ralvedor.sync.network.model

import com.google.gson.annotations.SerializedName

/**
 * Request body for generating a live location link.
 */
data class GenerateLiveLinkRequest(
    @SerializedName("expires_in") val expiresIn: Int,
    @SerializedName("device_id") val deviceId: String,
    @SerializedName("user_name") val userName: String?,
    @SerializedName("lat") val lat: Double,
    @SerializedName("long") val long: Double,
    @SerializedName("accuracy") val accuracy: Double
)
