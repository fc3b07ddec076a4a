/*
 * Stand-in for com.google.android.gms.auth.GoogleAuthUtil's token calls, part of the Google sign-in stand-in. The Drive
 * client's GoogleAccountCredential (google-api-client-android) asks this class for an OAuth2 token (getToken with
 * "oauth2:" and its scopes) and, after a 401, clears it. The real class, in the play-services-auth-base AAR that the
 * build keeps for GoogleAuthException and its kin, asks Google Play services for the token, which can't run here;
 * this file comes first on the class path and takes its place. It answers for the account that the system property
 * "standin.google.account" names (the one the sign-in stand-in signs in) with a plain token, not signed: the
 * account's email and the scopes, space-separated, in URL-safe Base64, which the Drive replacement
 * (com.rayo.stubserver.DriveFiles) reads. No other account is on this device.
 */
package com.google.android.gms.auth;

import android.content.Context;
import android.util.Base64;

import com.google.android.gms.auth.api.signin.GoogleSignIn;

import java.nio.charset.StandardCharsets;

public final class GoogleAuthUtil {
    private GoogleAuthUtil() {
    }

    public static String getToken(Context context, String accountName, String scope) throws GoogleAuthException {
        if (accountName == null || !accountName.equals(System.getProperty(GoogleSignIn.ACCOUNT_SETTING))) {
            throw new GoogleAuthException("BadUsername");
        }
        String grant = accountName + " " + scope.replaceFirst("^oauth2:", "");
        return Base64.encodeToString(grant.getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    }

    /** The token is worked out afresh on each request: nothing is kept to clear. */
    public static void clearToken(Context context, String token) {
    }
}
