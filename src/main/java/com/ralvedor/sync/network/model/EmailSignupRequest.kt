/*
 * Body for signupWithEmail, in which all three fields are required non-null strings.
 */
package com.ralvedor.sync.network.model

import com.google.gson.annotations.SerializedName

data class EmailSignupRequest(
    @SerializedName("email") val email: String,
    @SerializedName("password") val password: String,
    @SerializedName("name") val name: String
)
