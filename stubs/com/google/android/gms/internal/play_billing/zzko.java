/*
 * Stand-in for zzko of the Play Billing library's obfuscated log protos
 * (com.google.android.gms.internal.play_billing, shipped only inside the billing AAR, which stays
 * out: billing is a stand-in). An event's details, which are their own builder: zza sets whether the event came from a reconnect; zzq copies them.
 */
package com.google.android.gms.internal.play_billing;

public final class zzko {
    boolean flag;

    public zzko zza(boolean flag) {
        this.flag = flag;
        return this;
    }

    public zzko zzq() {
        return new zzko().zza(flag);
    }

    @Override
    public String toString() {
        return "details{flag=" + flag + "}";
    }
}
