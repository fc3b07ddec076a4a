/*
 * Stand-in for com.google.android.ump.ConsentForm of Google's User Messaging Platform (consent)
 * SDK (no registry serves it): a consent form. Only its dismissal listener is used.
 */
package com.google.android.ump;

public interface ConsentForm {
    /** Told when the form is closed; error is null when it closed without one. */
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError error);
    }
}
