package com.ralvedor.sync.network.model

import com.google.gson.annotations.SerializedName

/**
 * The signed-in user and the session token, as SyncApiRepository.saveGoogleLogin stores them.
 * The deletion flag is nullable, as in MeData.
 */
data class GoogleLoginData(
    @SerializedName("_id") val id: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("email") val email: String? = null,
    @SerializedName("token") val token: String? = null,
    @SerializedName("profile_image") val profileImage: String? = null,
    @SerializedName("google_id") val googleId: String? = null,
    @SerializedName("login_source") val loginSource: String? = null,
    @SerializedName("is_account_deletion_requested") val isAccountDeletionRequested: Boolean? = null,
)
