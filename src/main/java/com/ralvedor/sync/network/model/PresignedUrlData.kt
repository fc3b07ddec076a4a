package com.ralvedor.sync.network.model

import unnamed.JsonField

/**
 * Wire keys mix camelCase and snake_case; keep each JsonField name exactly.
 */
data class PresignedUrlData(
    @field:JsonField("uploadUrl") val uploadUrl: String? = null,
    @field:JsonField("path") val path: String? = null,
    @field:JsonField("file_path") val filePath: String? = null,
    @field:JsonField("uploadHeaders") val uploadHeaders: Map<String, String>? = null,
)
