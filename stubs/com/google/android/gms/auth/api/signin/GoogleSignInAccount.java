/*
 * Stand-in for com.google.android.gms.auth.api.signin.GoogleSignInAccount of Google sign-in: the signed-in account
 * (an email only, no real Google account) and, when the options asked for one, its ID token. The token is an
 * unsigned JWT ("alg":"none") whose claims name the email and the server client id (aud); nothing signs it here.
 */
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;
import android.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

public final class GoogleSignInAccount {
    private final String email;
    private final String idToken;

    GoogleSignInAccount(String email, GoogleSignInOptions options) {
        this.email = email;
        this.idToken = options.serverClientId == null ? null : idToken(email, options.serverClientId);
    }

    /** The stand-in's stable subject id for an email (Google's are decimal digits too). */
    static String subject(String email) {
        return Long.toUnsignedString(email.toLowerCase(java.util.Locale.ROOT).hashCode() * 1_000_003L + 100_000_000_000_000_000L);
    }

    private static String idToken(String email, String audience) {
        try {
            long now = System.currentTimeMillis() / 1000L;
            JSONObject claims = new JSONObject()
                    .put("iss", "https://accounts.google.com")
                    .put("aud", audience)
                    .put("sub", subject(email))
                    .put("email", email)
                    .put("email_verified", true)
                    .put("iat", now)
                    .put("exp", now + 3600L);
            return base64("{\"alg\":\"none\",\"typ\":\"JWT\"}") + "." + base64(claims.toString()) + ".";
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String base64(String text) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    }

    public String getEmail() {
        return email;
    }

    public String getIdToken() {
        return idToken;
    }

    public Account getAccount() {
        return new Account(email, "com.google");
    }
}
