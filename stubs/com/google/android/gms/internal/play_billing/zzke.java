/*
 * Stand-in for zzke of the Play Billing library's obfuscated log protos
 * (com.google.android.gms.internal.play_billing, shipped only inside the billing AAR, which stays
 * out: billing is a stand-in). The builder of the log context (zzkg).
 */
package com.google.android.gms.internal.play_billing;

public final class zzke {
    private int code;
    private long timeMillis;

    zzke(int code, long timeMillis) {
        this.code = code;
        this.timeMillis = timeMillis;
    }

    public zzke zzc(int code) {
        this.code = code;
        return this;
    }

    public zzke zze(long timeMillis) {
        this.timeMillis = timeMillis;
        return this;
    }

    public zzkg zzi() {
        return new zzkg(code, timeMillis);
    }
}
