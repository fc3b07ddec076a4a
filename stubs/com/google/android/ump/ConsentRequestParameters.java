/*
 * Stand-in for com.google.android.ump.ConsentRequestParameters of Google's User Messaging Platform
 * (consent) SDK (no registry serves it): the parameters of a consent info update. The app sets
 * none.
 */
package com.google.android.ump;

public final class ConsentRequestParameters {
    private ConsentRequestParameters() {
    }

    public static final class Builder {
        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
