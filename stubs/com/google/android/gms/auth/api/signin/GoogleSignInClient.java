/*
 * Stand-in for com.google.android.gms.auth.api.signin.GoogleSignInClient of Google sign-in (see GoogleSignIn for
 * where its answers come from). silentSignIn answers with the account signed in before, if any.
 */
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class GoogleSignInClient {
    private final Context context;
    private final GoogleSignInOptions options;

    GoogleSignInClient(Context context, GoogleSignInOptions options) {
        this.context = context;
        this.options = options;
        GoogleSignIn.appContext = context.getApplicationContext();
    }

    /** The intent of the sign-in screen; it carries the account that the setting names, if any. */
    public Intent getSignInIntent() {
        Intent intent = new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN")
                .setClassName(context, "com.google.android.gms.auth.api.signin.internal.SignInHubActivity");
        String email = System.getProperty(GoogleSignIn.ACCOUNT_SETTING);
        if (email != null && !email.isEmpty()) {
            intent.putExtra(GoogleSignIn.EXTRA_EMAIL, email);
        }
        if (options.serverClientId != null) intent.putExtra(GoogleSignIn.EXTRA_SERVER_CLIENT_ID, options.serverClientId);
        return intent;
    }

    public Task<GoogleSignInAccount> silentSignIn() {
        String email = GoogleSignIn.prefs(context).getString("email", null);
        if (email == null) return Tasks.forException(new ApiException(new Status(GoogleSignIn.SIGN_IN_REQUIRED, "Sign in required")));
        return Tasks.forResult(new GoogleSignInAccount(email, options));
    }

    public Task<Void> signOut() {
        GoogleSignIn.prefs(context).edit().clear().apply();
        return Tasks.forResult(null);
    }

    public Task<Void> revokeAccess() {
        return signOut();
    }
}
