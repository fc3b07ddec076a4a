/*
 * Stand-in for com.google.android.gms.auth.api.signin.GoogleSignInOptions of Google sign-in (play-services-auth):
 * what a sign-in asks for (email, an ID token for a server client id, scopes).
 */
package com.google.android.gms.auth.api.signin;

import com.google.android.gms.common.api.Scope;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public final class GoogleSignInOptions {
    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new Builder().requestScopes(new Scope("openid")).build();

    final boolean email;
    final String serverClientId;
    final Set<Scope> scopes;

    private GoogleSignInOptions(boolean email, String serverClientId, Set<Scope> scopes) {
        this.email = email;
        this.serverClientId = serverClientId;
        this.scopes = Collections.unmodifiableSet(scopes);
    }

    public static final class Builder {
        private boolean email;
        private String serverClientId;
        private final Set<Scope> scopes = new LinkedHashSet<>();

        public Builder() {
        }

        public Builder(GoogleSignInOptions options) {
            email = options.email;
            serverClientId = options.serverClientId;
            scopes.addAll(options.scopes);
        }

        public Builder requestEmail() {
            email = true;
            return this;
        }

        public Builder requestIdToken(String serverClientId) {
            if (serverClientId == null || serverClientId.isEmpty()) throw new IllegalArgumentException("Given String is empty or null");
            // A later call with another id simply replaces the first here, where the real builder
            // throws IllegalArgumentException when given two different server client ids.
            this.serverClientId = serverClientId;
            return this;
        }

        public Builder requestScopes(Scope scope, Scope... more) {
            scopes.add(scope);
            Collections.addAll(scopes, more);
            return this;
        }

        public GoogleSignInOptions build() {
            return new GoogleSignInOptions(email, serverClientId, new LinkedHashSet<>(scopes));
        }
    }
}
