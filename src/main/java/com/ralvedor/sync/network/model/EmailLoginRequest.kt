/*
 * Body for loginWithEmail, with email and password sent as JSON string fields.
 */
package com.ralvedor.sync.network.model

import com.google.gson.annotations.SerializedName

data class EmailLoginRequest(
    @SerializedName("email") val email: String,
    @SerializedName("password") val password: String
)
