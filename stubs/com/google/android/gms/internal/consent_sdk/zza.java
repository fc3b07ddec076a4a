/*
 * Stand-in for the R8-named class `zza` of Google's User Messaging Platform (consent) SDK (no
 * registry serves it): the internals the app reaches for the privacy options form
 * (zza(context).zzc().zze(activity, listener)).
 */
package com.google.android.gms.internal.consent_sdk;

import android.app.Activity;
import android.content.Context;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

public final class zza {
    private static final zza INSTANCE = new zza();

    private zza() {
    }

    /** The SDK's component for a context. */
    public static zza zza(Context context) {
        return INSTANCE;
    }

    /** The consent form manager (the component itself here). */
    public zza zzc() {
        return this;
    }

    /**
     * Shows the privacy options form. None applies where the stand-in runs, so none is shown and the
     * listener is told at once, with the error the SDK gives when the form is not required.
     */
    public void zze(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        listener.onConsentFormDismissed(new FormError(3, "Privacy options form is not required."));
    }
}
