/*
 * Stand-in for zzkd of the Play Billing library's obfuscated log protos
 * (com.google.android.gms.internal.play_billing, shipped only inside the billing AAR, which stays
 * out: billing is a stand-in). A logged billing action; zza gives its builder (zzka).
 */
package com.google.android.gms.internal.play_billing;

public final class zzkd {
    private zzkd() {
    }

    public static zzka zza() {
        return new zzka();
    }
}
