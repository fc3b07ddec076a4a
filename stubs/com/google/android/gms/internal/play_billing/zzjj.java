/*
 * Stand-in for zzjj of the Play Billing library's obfuscated log protos
 * (com.google.android.gms.internal.play_billing, shipped only inside the billing AAR, which stays
 * out: billing is a stand-in). The builder of a billing event (zzjl): zzd sets its details.
 */
package com.google.android.gms.internal.play_billing;

public final class zzjj {
    private zzko details;

    zzjj(zzko details) {
        this.details = details;
    }

    public zzjj zzd(zzko details) {
        this.details = details;
        return this;
    }

    public zzjl zzi() {
        return new zzjl(details);
    }
}
