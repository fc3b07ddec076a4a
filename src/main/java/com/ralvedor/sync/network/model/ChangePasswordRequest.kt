/*
 * Body for changePassword: Gson sends all three non-null strings, including a separate
 * confirm_new_password copy.
 */
package com.ralvedor.sync.network.model

import com.google.gson.annotations.SerializedName

data class ChangePasswordRequest(
    @SerializedName("old_password") val oldPassword: String,
    @SerializedName("new_password") val newPassword: String,
    @SerializedName("confirm_new_password") val confirmNewPassword: String
)
