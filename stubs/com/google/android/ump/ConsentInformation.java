/*
 * Stand-in for com.google.android.ump.ConsentInformation of Google's User Messaging Platform
 * (consent) SDK (no registry serves it): what is known of the user's consent.
 */
package com.google.android.ump;

public interface ConsentInformation {
    /** Whether ads may be requested under the consent gathered so far. */
    boolean canRequestAds();
}
