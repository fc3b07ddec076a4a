/*
 * Stand-in for zzju of the Play Billing library's obfuscated log protos
 * (com.google.android.gms.internal.play_billing, shipped only inside the billing AAR, which stays
 * out: billing is a stand-in). A logged billing result; zza gives its builder (zzjq).
 */
package com.google.android.gms.internal.play_billing;

public final class zzju {
    private zzju() {
    }

    public static zzjq zza() {
        return new zzjq();
    }
}
