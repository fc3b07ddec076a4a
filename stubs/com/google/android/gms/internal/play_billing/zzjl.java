/*
 * Stand-in for zzjl of the Play Billing library's obfuscated log protos
 * (com.google.android.gms.internal.play_billing, shipped only inside the billing AAR, which stays
 * out: billing is a stand-in). A logged billing event with its details (zze); zzq gives a builder (zzjj).
 */
package com.google.android.gms.internal.play_billing;

public final class zzjl {
    final zzko details;

    zzjl(zzko details) {
        this.details = details;
    }

    public zzko zze() {
        return details;
    }

    public zzjj zzq() {
        return new zzjj(details);
    }

    @Override
    public String toString() {
        return "event{" + details + "}";
    }
}
