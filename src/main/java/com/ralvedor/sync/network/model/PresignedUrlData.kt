package com.ralvedor.sync.network.model

import com.google.gson.annotations.SerializedName

/**
 * Wire keys mix camelCase and snake_case; keep each SerializedName name exactly.
 */
data class PresignedUrlData(
    @field:SerializedName("uploadUrl") val uploadUrl: String? = null,
    @field:SerializedName("path") val path: String? = null,
    @field:SerializedName("file_path") val filePath: String? = null,
    @field:SerializedName("uploadHeaders") val uploadHeaders: Map<String, String>? = null,
)
