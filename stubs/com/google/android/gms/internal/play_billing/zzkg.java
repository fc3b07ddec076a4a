/*
 * Stand-in for zzkg of the Play Billing library's obfuscated log protos
 * (com.google.android.gms.internal.play_billing, shipped only inside the billing AAR, which stays
 * out: billing is a stand-in). The log context: the last result code (zzc) and a timestamp (zze); zzq gives a builder (zzke) holding a copy.
 */
package com.google.android.gms.internal.play_billing;

public final class zzkg {
    final int code;
    final long timeMillis;

    zzkg(int code, long timeMillis) {
        this.code = code;
        this.timeMillis = timeMillis;
    }

    public zzke zzq() {
        return new zzke(code, timeMillis);
    }

    @Override
    public String toString() {
        return "context{code=" + code + " time=" + timeMillis + "}";
    }
}
