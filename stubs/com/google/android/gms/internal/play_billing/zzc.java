/*
 * Stand-in for zzc of the Play Billing library's obfuscated log protos
 * (com.google.android.gms.internal.play_billing, shipped only inside the billing AAR, which stays
 * out: billing is a stand-in). zzm logs a message, zzo a message with its failure.
 */
package com.google.android.gms.internal.play_billing;

import android.util.Log;

public final class zzc {
    private zzc() {
    }

    public static void zzm(String tag, String message) {
        Log.v(tag, message);
    }

    public static void zzo(String tag, String message, Throwable failure) {
        Log.w(tag, message, failure);
    }
}
