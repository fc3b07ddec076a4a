package com.ralvedor.sync.network.model

import com.google.gson.annotations.SerializedName

// One stored point of a live-location share, as AddLiveLocationData lists them.
data class LiveLocationEntry(
    @SerializedName("lat")
    val lat: Double,
    @SerializedName("long")
    val long: Double,
    @SerializedName("accuracy")
    val accuracy: Double
)
