/*
 * Describes a device's identity, platform, app details and route counts as a request body, which
 * Gson writes out under the snake_case keys named by the SerializedName annotations.
 */
package com.ralvedor.sync.network.model

import com.google.gson.annotations.SerializedName

/**
 * Only deviceId has to be given. Every other field defaults to null, so a caller can set just the
 * values it knows. The metadata field nests a DeviceMetadata object under its own key.
 */
data class DeviceMetaRequest(
    @SerializedName("device_id")
    val deviceId: String,
    @SerializedName("installation_id")
    val installationId: String? = null,
    @SerializedName("platform")
    val platform: String? = null,
    @SerializedName("os_version")
    val osVersion: String? = null,
    @SerializedName("model")
    val model: String? = null,
    @SerializedName("app_version")
    val appVersion: String? = null,
    @SerializedName("app_language")
    val appLanguage: String? = null,
    @SerializedName("country")
    val country: String? = null,
    @SerializedName("purchase_plan")
    val purchasePlan: String? = null,
    @SerializedName("total_routes")
    val totalRoutes: Int? = null,
    @SerializedName("active_routes")
    val activeRoutes: Int? = null,
    @SerializedName("pending_upload_routes")
    val pendingUploadRoutes: Int? = null,
    @SerializedName("installed_at")
    val installedAt: String? = null,
    @SerializedName("last_sync_at")
    val lastSyncAt: String? = null,
    @SerializedName("metadata")
    val metadata: DeviceMetadata? = null,
)
