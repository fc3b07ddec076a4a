/*
 * Stand-in for com.google.android.ump.UserMessagingPlatform of Google's User Messaging Platform
 * (consent) SDK (no registry serves it): the consent SDK's entry point.
 */
package com.google.android.ump;

import android.content.Context;

public final class UserMessagingPlatform {
    private static final ConsentInformation NOT_REQUIRED = () -> true;

    private UserMessagingPlatform() {
    }

    /**
     * The consent state of the app. No consent form applies where the stand-in runs (it knows of no
     * regulated region), so consent is not required and ads may be requested.
     */
    public static ConsentInformation getConsentInformation(Context context) {
        return NOT_REQUIRED;
    }
}
