/*
 * Gson body for resetting a password by email and code; the new password is sent twice under
 * snake_case keys.
 */
package com.ralvedor.sync.network.model

import com.google.gson.annotations.SerializedName

data class ResetPasswordRequest(
    @SerializedName("email")
    val email: String,

    @SerializedName("code")
    val code: String,

    @SerializedName("new_password")
    val newPassword: String,

    @SerializedName("confirm_new_password")
    val confirmNewPassword: String
)
