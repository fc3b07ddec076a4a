package com.ralvedor.sync.network.model

import unnamed.bx3

/**
 * Request body listing the unique codes of the live links to expire.
 */
data class ExpireLiveLinkRequest(
    @bx3("unique_codes") val uniqueCodes: List<String>
)
