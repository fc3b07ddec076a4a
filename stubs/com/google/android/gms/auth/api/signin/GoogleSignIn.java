/*
 * Stand-in for com.google.android.gms.auth.api.signin.GoogleSignIn of Google sign-in (play-services-auth). There is
 * no Google account here: the sign-in intent carries the account that the setting names (system property
 * "standin.google.account", an email), and the result of that intent, read by getSignedInAccountFromIntent, signs
 * that email in, so the app's sign-in flow runs to its result. With no account set (or no result data) it answers
 * that the sign-in was cancelled (ApiException, status 12501). The signed-in email is kept in the app's
 * SharedPreferences until signOut or revokeAccess.
 */
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignIn {
    /** The setting (a system property) that names the account the sign-in answers with. */
    public static final String ACCOUNT_SETTING = "standin.google.account";
    static final String EXTRA_EMAIL = "com.google.android.gms.auth.api.signin.standin.EMAIL";
    static final String EXTRA_SERVER_CLIENT_ID = "com.google.android.gms.auth.api.signin.standin.SERVER_CLIENT_ID";
    static final int SIGN_IN_CANCELLED = 12501;
    static final int SIGN_IN_REQUIRED = 4;
    private static final String PREFS = "com.google.android.gms.signin.standin";
    /** the app, from the last getClient: where a completed sign-in is kept */
    static volatile Context appContext;

    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient(activity, options);
    }

    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        return new GoogleSignInClient(context, options);
    }

    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        String email = prefs(context).getString("email", null);
        if (email == null) return null;
        GoogleSignInOptions.Builder options = new GoogleSignInOptions.Builder().requestEmail();
        String serverClientId = prefs(context).getString("serverClientId", null);
        if (serverClientId != null) options.requestIdToken(serverClientId);
        return new GoogleSignInAccount(email, options.build());
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        String email = data == null ? null : data.getStringExtra(EXTRA_EMAIL);
        if (email == null || email.isEmpty()) {
            return Tasks.forException(new ApiException(new Status(SIGN_IN_CANCELLED, "Sign in cancelled")));
        }
        GoogleSignInOptions.Builder options = new GoogleSignInOptions.Builder().requestEmail();
        String serverClientId = data.getStringExtra(EXTRA_SERVER_CLIENT_ID);
        if (serverClientId != null) options.requestIdToken(serverClientId);
        Context context = appContext;
        if (context != null) prefs(context).edit().putString("email", email).putString("serverClientId", serverClientId).apply();
        return Tasks.forResult(new GoogleSignInAccount(email, options.build()));
    }

    static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
