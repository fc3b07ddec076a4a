package com.ralvedor.sync.network.model

import unnamed.bx3

/**
 * Nothing here checks that the confirmation matches the new password.
 */
data class ResetPasswordRequest(
    @bx3("email")
    val email: String,

    @bx3("code")
    val code: String,

    @bx3("new_password")
    val newPassword: String,

    @bx3("confirm_new_password")
    val confirmNewPassword: String
)
