/*
 * Stand-in for com.google.android.ump.ConsentInformation of Google's User Messaging Platform
 * (consent) SDK (no registry serves it): what is known of the user's consent, and the request that
 * brings it up to date.
 */
package com.google.android.ump;

import android.app.Activity;

public interface ConsentInformation {
    /** The consent status values of the SDK. */
    final class ConsentStatus {
        public static final int UNKNOWN = 0;
        public static final int NOT_REQUIRED = 1;
        public static final int REQUIRED = 2;
        public static final int OBTAINED = 3;

        private ConsentStatus() {
        }
    }

    /** Whether the app must offer a way to change the consent (a privacy-options entry). */
    enum PrivacyOptionsRequirementStatus {
        NOT_REQUIRED,
        REQUIRED,
        UNKNOWN
    }

    interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError error);
    }

    /** Whether ads may be requested under the consent gathered so far. */
    boolean canRequestAds();

    /** One of ConsentStatus. */
    int getConsentStatus();

    PrivacyOptionsRequirementStatus getPrivacyOptionsRequirementStatus();

    void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters parameters,
                                  OnConsentInfoUpdateSuccessListener onSuccess,
                                  OnConsentInfoUpdateFailureListener onFailure);
}
