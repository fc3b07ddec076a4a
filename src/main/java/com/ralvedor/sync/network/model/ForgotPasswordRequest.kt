package com.ralvedor.sync.network.model

import unnamed.bx3

/**
 * Request body for a forgotten password.
 */
data class ForgotPasswordRequest(
    @bx3("email") val email: String
)
