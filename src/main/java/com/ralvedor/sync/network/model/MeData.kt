package com.ralvedor.sync.network.model

import unnamed.JsonField

/**
 * The deletion flag is nullable, so null stays distinct from false.
 */
data class MeData(
    @field:JsonField("name") val name: String? = null,
    @field:JsonField("email") val email: String? = null,
    @field:JsonField("is_account_deletion_requested") val isAccountDeletionRequested: Boolean? = null,
)
