/*
 * Models the sync-start reply envelope, where success is an integer and absent JSON fields fall
 * back to zero or null.
 */
package com.ralvedor.sync.network.model

import com.google.gson.annotations.SerializedName

data class SyncInitResponse(
    @SerializedName("success")
    val success: Int = 0,
    @SerializedName("data")
    val data: SyncInitData? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("status_code")
    val statusCode: Int = 0
)
