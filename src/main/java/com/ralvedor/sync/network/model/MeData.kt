/*
 * Holds a name, an email and an account-deletion flag; all three are nullable, so missing keys
 * stay null.
 */
package com.ralvedor.sync.network.model

import com.google.gson.annotations.SerializedName

data class MeData(
    @field:SerializedName("name") val name: String? = null,
    @field:SerializedName("email") val email: String? = null,
    @field:SerializedName("is_account_deletion_requested") val isAccountDeletionRequested: Boolean? = null,
)
