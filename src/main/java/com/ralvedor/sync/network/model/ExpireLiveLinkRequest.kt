package com.ralvedor.sync.network.model

import com.google.gson.annotations.SerializedName

/**
 * Request body listing the unique codes of the live links to expire.
 */
data class ExpireLiveLinkRequest(
    @SerializedName("unique_codes") val uniqueCodes: List<String>
)
