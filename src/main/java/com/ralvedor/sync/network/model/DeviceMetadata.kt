/*
 * Holds the API level and battery-optimization flag nested inside a device metadata request;
 * neither field is optional.
 */
package com.ralvedor.sync.network.model

import com.google.gson.annotations.SerializedName

data class DeviceMetadata(
    @SerializedName("api_level")
    val apiLevel: Int,
    @SerializedName("battery_optimization_exempt")
    val batteryOptimizationExempt: Boolean
)
