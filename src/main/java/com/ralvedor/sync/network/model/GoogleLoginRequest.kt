package com.ralvedor.sync.network.model

import com.google.gson.annotations.SerializedName

/**
 * Body of POST login_with_google: the ID token from Google sign-in (written from its caller,
 * RecordRouteCallback, which passes GoogleSignInAccount.getIdToken()).
 */
data class GoogleLoginRequest(
    @SerializedName("id_token") val idToken: String
)
