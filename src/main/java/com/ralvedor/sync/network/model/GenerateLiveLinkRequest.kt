package com.ralvedor.sync.network.model

import unnamed.bx3

/**
 * Request body for generating a live location link.
 */
data class GenerateLiveLinkRequest(
    @bx3("expires_in") val expiresIn: Int,
    @bx3("device_id") val deviceId: String,
    @bx3("user_name") val userName: String?,
    @bx3("lat") val lat: Double,
    @bx3("long") val long: Double,
    @bx3("accuracy") val accuracy: Double
)
