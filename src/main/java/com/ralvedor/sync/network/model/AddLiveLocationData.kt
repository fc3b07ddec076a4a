/*
 * Payload found under data in AddLiveLocationResponse, holding the list of locations or null.
 */
package com.ralvedor.sync.network.model

import com.google.gson.annotations.SerializedName

data class AddLiveLocationData(
    @SerializedName("locations")
    val locations: List<LiveLocationEntry>? = null
)
