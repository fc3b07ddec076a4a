/*
 * Body for addLiveLocation: all three non-null Doubles are always serialized, with longitude sent
 * under the key long.
 */
package com.ralvedor.sync.network.model

import com.google.gson.annotations.SerializedName

data class AddLiveLocationRequest(
    @SerializedName("lat")
    val lat: Double,
    @SerializedName("long")
    val long: Double,
    @SerializedName("accuracy")
    val accuracy: Double
)
