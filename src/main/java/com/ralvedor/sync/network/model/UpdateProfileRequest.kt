package com.ralvedor.sync.network.model

import com.google.gson.annotations.SerializedName

// Update profile
data class UpdateProfileRequest(
    @SerializedName("name") val name: String
)
